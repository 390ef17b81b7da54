package move.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.widget.EditText;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import move.car.ui.PersonalCenter.LoginActivity;
import move.car.utils.BitmapUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The network layer's failure path and the photo compression the uploads rest on. */
public class FoundationTest extends AppTestCase {

    @Test
    public void aFailedRequestHidesTheProgressAndSaysSo() {
        server.stop();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.login_password)).setText(PASSWORD);
        login.findViewById(R.id.login_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals("网络请求失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void photosAreCompressedInTheirOrderAndANonImageIsHandedBackAsItIs() throws Exception {
        File photo = new File(app.getFilesDir(), "photo.png");
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        ImageIO.write(new BufferedImage(3000, 2000, BufferedImage.TYPE_INT_RGB), "png", photo);
        File text = new File(app.getFilesDir(), "note.txt");
        Files.write(text.toPath(), "not a picture".getBytes("UTF-8"));
        List<String> result = new ArrayList<>();
        BitmapUtils.pictureCompression(app, Arrays.asList(photo.getPath(), text.getPath()), result::addAll);
        assertTrue(waitFor(() -> result.size() == 2));
        assertNotEquals(photo.getPath(), result.get(0));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(result.get(0), bounds);
        assertTrue(bounds.outWidth > 0 && bounds.outWidth <= 1280 && bounds.outHeight <= 1280);
        assertEquals(text.getPath(), result.get(1));
    }
}
