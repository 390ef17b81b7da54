/*
 * Checks the three coupon lists and the profile editor against the test server. The coupon
 * fragments are hosted in activities and their lists polled; one test also proves a paid recharge
 * adds an unused coupon that shows after a pull-to-refresh. The unused list doubles as a picker
 * that returns a chosen coupon only when built with an order price. The profile tests edit fields,
 * upload a generated head picture and read the saved account back from the server with a plain
 * HTTP request, so they check stored data rather than only the screen.
 */
package move.car;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaiky.imagespickers.ImageSelectorActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import javax.imageio.ImageIO;

import move.car.ui.main.activity.EditPersonActivity;
import move.car.ui.main.fragment.CouponTimeoutFragment;
import move.car.ui.main.fragment.CouponUnusedFragment;
import move.car.ui.main.fragment.CouponUsedFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The coupon lists and the profile. */
public class CouponsProfileTest extends AppTestCase {

    /**
     * The fragment's view exists only after it is attached, so it is hosted before its list is
     * looked up.
     */
    private static RecyclerView list(Fragment fragment) {
        host(fragment);
        return fragment.getView().findViewById(R.id.recycler_view);
    }

    /**
     * Reads the stored account straight from the server's JSON endpoint and returns its "data"
     * object, so checks see what was saved rather than what the screen shows.
     */
    private JsonObject profile(String id) throws Exception {
        try (InputStream in = new URL(server.getBaseUrl() + "api/Account/GetAccountInfo?id=" + id).openStream()) {
            return new Gson().fromJson(new InputStreamReader(in, UTF_8), JsonObject.class).getAsJsonObject("data");
        }
    }

    /**
     * Opens the profile editor and returns only once the nickname field is filled, which marks the
     * server's profile reply as applied.
     */
    private EditPersonActivity editPerson() {
        EditPersonActivity edit = Robolectric.buildActivity(EditPersonActivity.class,
                new Intent(app, EditPersonActivity.class)).setup().get();
        assertTrue(waitFor(() -> text(edit.getWindow().getDecorView(), R.id.nick_name_et).length() > 0));
        return edit;
    }

    @Test
    public void eachCouponListShowsItsStateAndRefreshes() throws Exception {
        login();
        // Both arguments "0" open the unused list for browsing, with no order to fit.
        CouponUnusedFragment unusedPage = CouponUnusedFragment.newInstance("0", "0");
        RecyclerView unused = list(unusedPage);
        RecyclerView used = list(CouponUsedFragment.newInstance());
        RecyclerView expired = list(CouponTimeoutFragment.newInstance());
        // All three lists load separately, so the single poll waits for the three expected counts
        // together.
        assertTrue(waitFor(() -> count(unused) == 3 && count(used) == 1 && count(expired) == 1));
        assertEquals("洗车抵扣券", text(row(unused, 0), R.id.title));
        assertEquals("未使用", text(row(unused, 0), R.id.submit));
        assertEquals("护理抵扣券", text(row(used, 0), R.id.title));
        assertEquals("已使用", text(row(used, 0), R.id.submit));
        assertEquals("￥15.0", text(row(expired, 0), R.id.money));

        // a paid recharge of 100 brings a coupon; pulling the unused list down shows it
        server.notifyPaid(WalletCardsTest.pay(WalletCardsTest.recharge(0)).getIntent().getStringExtra("orderNumber"));
        // A downward pull of 190 pixels on the spring view triggers the refresh; the new coupon
        // then shows as the fourth row.
        pull(unusedPage.getView().findViewById(R.id.spring_view), 190);
        assertTrue(waitFor(() -> count(unused) == 4));
        assertEquals("充100送20", text(row(unused, 3), R.id.title));
    }

    @Test
    public void unusedCouponIsHandedBackOnlyWhenAnOrderPriceIsGiven() {
        login();
        CouponUnusedFragment browse = CouponUnusedFragment.newInstance("0", "0");
        RecyclerView list = list(browse);
        assertTrue(waitFor(() -> count(list) == 3));
        // In browse mode a tap does nothing that closes the host.
        tapRow(list, 0);
        assertFalse(browse.getActivity().isFinishing());

        // With arguments "10" and "101" the list narrows to the one coupon that fits, and tapping
        // it ends the host with that coupon.
        CouponUnusedFragment pick = CouponUnusedFragment.newInstance("10", "101");
        RecyclerView cheaper = list(pick);
        assertTrue(waitFor(() -> count(cheaper) == 1));
        tapRow(cheaper, 0);
        ShadowActivity host = shadowOf(pick.getActivity());
        assertTrue(pick.getActivity().isFinishing());
        assertEquals(Activity.RESULT_OK, host.getResultCode());
        assertEquals("洗车抵扣券", host.getResultIntent().getStringExtra("name"));
        // The coupon's value comes back as a double extra; 0 is the default that would show if it
        // were absent.
        assertEquals(5.0, host.getResultIntent().getDoubleExtra("money", 0), 0);
    }

    @Test
    public void profileSavedWithANewHeadPicture() throws Exception {
        login();
        EditPersonActivity edit = editPerson();
        assertEquals("张伟", text(edit.getWindow().getDecorView(), R.id.name_et));
        // The loaded account is a man, so the later switch to woman is a real change.
        assertTrue(((RadioButton) edit.findViewById(R.id.man)).isChecked());

        edit.findViewById(R.id.set_head_photo).performClick();
        ImageSelectorActivity picker = next(edit, ImageSelectorActivity.class);
        // A blank 1600×1200 PNG is written into the app's cache, giving the picker a real file to
        // return.
        File image = new File(app.getCacheDir(), "head.png");
        ImageIO.write(new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB), "png", image);
        // The picker starts its own activity for a result; feeding RESULT_OK with the file's URI
        // to that request makes the picker report the image.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The latest dialog is remembered so the poll below can spot a new progress dialog for the
        // upload and wait until it closes.
        Dialog before = ShadowDialog.getLatestDialog();
        answer(edit, picker);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != before && !ShadowDialog.getLatestDialog().isShowing()));

        ((TextView) edit.findViewById(R.id.nick_name_et)).setText("小伟");
        edit.findViewById(R.id.woman).performClick();
        edit.findViewById(R.id.submit).performClick();
        assertTrue(waitFor(edit::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        JsonObject saved = profile("1");
        assertEquals("小伟", saved.get("displayName").getAsString());
        // Choosing woman is stored as sex "0".
        assertEquals("0", saved.get("sex").getAsString());
        String head = saved.get("headPicture").getAsString();
        // The stored head path is asserted to start with "upload/2" and is then fetched from the
        // server; reading one byte proves the file was stored.
        assertTrue(head, head.startsWith("upload/2"));
        try (InputStream in = new URL(server.getBaseUrl() + head).openStream()) {
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void profileRefusesEmptyFieldsAndKeepsAWomanAsSheIs() throws Exception {
        login();
        EditPersonActivity edit = editPerson();
        View root = edit.getWindow().getDecorView();
        ((TextView) root.findViewById(R.id.name_et)).setText("");
        edit.findViewById(R.id.submit).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) root.findViewById(R.id.name_et)).setText("张伟");
        ((TextView) root.findViewById(R.id.nick_name_et)).setText("");
        edit.findViewById(R.id.submit).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        ((TextView) root.findViewById(R.id.nick_name_et)).setText("阿伟");
        edit.findViewById(R.id.woman).performClick();
        edit.findViewById(R.id.submit).performClick();
        assertTrue(waitFor(edit::isFinishing));
        // Reopening the editor and saving without touching gender must keep "0", so the screen has
        // to load the stored woman as checked.
        EditPersonActivity again = editPerson();
        again.findViewById(R.id.submit).performClick();
        assertTrue(waitFor(again::isFinishing));
        assertEquals("0", profile("1").get("sex").getAsString());
    }
}
