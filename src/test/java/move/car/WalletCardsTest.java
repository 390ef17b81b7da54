/*
 * Checks the wallet, recharge, times-card and referral screens end to end against the test server
 * from AppTestCase. Small helpers chain the usual paths, from RechargeActivity's price panels to
 * PayActivity and from CardActivity's cards on sale to their pay popup, and each returns the
 * screen or view it reached. An Alipay outcome is queued with PayTask.setNextResult before the pay
 * button is pressed. Where a test expects a record, a card or a referral to follow from a payment,
 * it also reports the order paid with server.notifyPaid after the client-side payment.
 */
package move.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import java.time.Duration;
import java.time.LocalDate;

import move.car.databinding.ActivityRechargeBinding;
import move.car.ui.activity.CardActivity;
import move.car.ui.activity.MyCardActivity;
import move.car.ui.activity.MyReferrerActivity;
import move.car.ui.activity.PayActivity;
import move.car.ui.main.activity.BannerActivity;
import move.car.ui.main.activity.ConsumptionActivity;
import move.car.ui.main.activity.RechargeActivity;
import move.car.ui.main.activity.RechargeRcordActivity;
import move.car.ui.main.activity.SetPayPasswordActivity;
import move.car.ui.main.activity.TheWalletActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet, recharges and their records, times cards, referrals. */
public class WalletCardsTest extends AppTestCase {

    private static String opened(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call reports the next
        // screen started and later calls do not see it again.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Opens RechargeActivity and taps a panel once the panels are shown. */
    static RechargeActivity recharge(int panel) {
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        RecyclerView panels = recharge.findViewById(R.id.recycler_view);
        // The four panels arrive from the server, so the test waits for them before tapping one.
        assertTrue(waitFor(() -> count(panels) == 4));
        tapRow(panels, panel);
        return recharge;
    }

    static PayActivity pay(RechargeActivity recharge) {
        recharge.findViewById(R.id.payment).performClick();
        return next(recharge, PayActivity.class);
    }

    /** CardActivity, once it shows the cards on sale. */
    private static CardActivity cards() {
        CardActivity cards = Robolectric.buildActivity(CardActivity.class).setup().get();
        AdapterView<?> grid = cards.findViewById(R.id.gd_card_list);
        // The adapter is set only once the cards arrive, so the test polls for both the adapter
        // and a count of three.
        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getCount() == 3));
        return cards;
    }

    /** Picks the first card and confirms it; gives the pay popup that opens. */
    private View payPopup(CardActivity cards) {
        clickItem(cards.findViewById(R.id.gd_card_list), 0);
        cards.findViewById(R.id.btn_determine).performClick();
        // The pay choice opens as a popup window rather than an activity, so it is read from
        // Robolectric's latest popup.
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /** Buys the first card with Alipay, which the user pays; then Alipay tells the server. */
    private void buyCardPaid() {
        // The next Alipay call answers with this queued result, and the app must then show its
        // paid toast.
        PayTask.setNextResult("9000");
        View popup = payPopup(cards());
        popup.findViewById(R.id.rl_alipay).performClick();
        popup.findViewById(R.id.btn_pay).performClick();
        assertTrue(waitFor(() -> "成功支付".equals(ShadowToast.getTextOfLatestToast())));
        // The server is then told that the last bill is paid, and it must accept this for the
        // purchase to count.
        assertTrue(server.notifyPaid(server.lastBill()));
    }

    /** Opens the screen; it says what failed and takes its progress dialog down. */
    private static void saysSo(Class<? extends Activity> screen, String failure) {
        // Toasts are cleared so that an identical message from an earlier screen cannot satisfy
        // the wait.
        ShadowToast.reset();
        Robolectric.buildActivity(screen).setup();
        assertTrue(waitFor(() -> failure.equals(ShadowToast.getTextOfLatestToast())));
        // The latest dialog is the screen's progress dialog, and it must be dismissed after the
        // failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void walletShowsTheBalanceAndOpensItsScreens() {
        login();
        TheWalletActivity wallet = Robolectric.buildActivity(TheWalletActivity.class).setup().get();
        // The default user's balance is 200.0 and arrives from the server, so it is polled.
        assertTrue(waitFor(() -> "200.0".equals(text(wallet.getWindow().getDecorView(), R.id.money))));
        // The three arrays are matched by index: each view must show the label and open the screen
        // at its own index.
        int[] views = {R.id.chong, R.id.recharge, R.id.consumption, R.id.password};
        Class<?>[] screens = {RechargeActivity.class, RechargeRcordActivity.class, ConsumptionActivity.class, SetPayPasswordActivity.class};
        String[] labels = {"充值", "充值记录", "消费记录", "支付密码"};
        for (int i = 0; i < views.length; i++) {
            assertEquals(labels[i], text(wallet.getWindow().getDecorView(), views[i]));
            wallet.findViewById(views[i]).performClick();
            assertEquals(screens[i].getName(), opened(wallet));
        }
    }

    @Test
    public void rechargeWithoutPayPasswordAsksToSetOne() {
        login("13800000002", "123456");
        TheWalletActivity wallet = Robolectric.buildActivity(TheWalletActivity.class).setup().get();
        assertTrue(waitFor(() -> "0.0".equals(text(wallet.getWindow().getDecorView(), R.id.money))));
        wallet.findViewById(R.id.chong).performClick();
        // With no pay password, the recharge button starts nothing and asks in a dialog instead;
        // confirming the dialog opens SetPayPasswordActivity.
        assertNull(shadowOf(wallet).peekNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(SetPayPasswordActivity.class.getName(), opened(wallet));
    }

    @Test
    public void rechargeGoesToPayActivityAndStaysUnpaid() {
        login();
        RechargeActivity recharge = recharge(3);
        // The amount field is reached through the data binding of the payment button's layout, and
        // panel 3 leaves it empty.
        TextView money = DataBindingUtil.<ActivityRechargeBinding>findBinding(recharge.findViewById(R.id.payment)).money;
        assertEquals("", money.getText().toString());
        recharge.findViewById(R.id.payment).performClick();
        // Paying with no amount gives the wrong-amount toast; after that 66 is typed and WeChat is
        // picked.
        assertTrue(waitFor(() -> "请输入正确的充值金额".equals(ShadowToast.getTextOfLatestToast())));
        money.setText("66");
        recharge.findViewById(R.id.recharge_wx_pay).performClick();
        PayActivity pay = pay(recharge);
        assertEquals("共计:66元", text(pay.getWindow().getDecorView(), R.id.total));
        pay.findViewById(R.id.payment).performClick();
        // A broadcast whose action ends in ACTION_HANDLE_APP_REGISTER shows that the WeChat path
        // was taken, but no payment completes.
        assertTrue(waitFor(() -> shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> i.getAction().endsWith("ACTION_HANDLE_APP_REGISTER"))));
        ((RadioButton) pay.findViewById(R.id.radio_ali_pay)).setChecked(true);
        // No Alipay result is queued this time, so the screen reports a cancelled payment.
        pay.findViewById(R.id.payment).performClick();
        assertTrue(waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast())));
        TheWalletActivity wallet = Robolectric.buildActivity(TheWalletActivity.class).setup().get();
        // The balance is still 200.0 because nothing was paid.
        assertTrue(waitFor(() -> "200.0".equals(text(wallet.getWindow().getDecorView(), R.id.money))));
    }

    @Test
    public void aPaidRechargeIsListedInTheRecords() {
        login();
        PayActivity pay = pay(recharge(0));
        PayTask.setNextResult("9000");
        pay.findViewById(R.id.payment).performClick();
        // After a paid result PayActivity starts its next screen, and the order number it was
        // opened with is then reported paid.
        assertTrue(waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null));
        assertTrue(server.notifyPaid(pay.getIntent().getStringExtra("orderNumber")));

        RechargeRcordActivity records = Robolectric.buildActivity(RechargeRcordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> count(list) == 1));
        // Panel 0 is a 100.0 recharge, which is listed with its coupon-bonus status.
        assertEquals("+100.0", text(row(list, 0), R.id.money));
        assertEquals("充值成功，赠送20元优惠券", text(row(list, 0), R.id.statue));
    }

    @Test
    public void aBoughtCardIsListedWithItsTimesAndAsSpending() {
        login();
        buyCardPaid();
        MyCardActivity mine = Robolectric.buildActivity(MyCardActivity.class).setup().get();
        ListView list = mine.findViewById(R.id.lv_my_card_list);
        // The user already owns one card, so the bought card is the second of two rows.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getCount() == 2));
        // getView with no convert view builds each row fresh, without waiting for the list's
        // layout.
        View old = list.getAdapter().getView(0, null, list), bought = list.getAdapter().getView(1, null, list);
        assertEquals("3次", text(old, R.id.tv_Number));
        assertEquals("精致洗车5次卡", text(bought, R.id.tv_name));
        assertEquals("5次", text(bought, R.id.tv_Number));
        // The bought card is valid for 180 days from today, in the yyyy-MM-dd form of
        // LocalDate.toString.
        assertEquals(LocalDate.now().plusDays(180).toString(), text(bought, R.id.tv_Validity));
        ConsumptionActivity spent = Robolectric.buildActivity(ConsumptionActivity.class).setup().get();
        RecyclerView items = spent.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> count(items) == 1));
        assertEquals("精致洗车5次卡", text(row(items, 0), R.id.name));
        // The card's 128.0 price appears as spending, with a timestamp to the second.
        assertEquals("-128.0", text(row(items, 0), R.id.money));
        assertTrue(text(row(items, 0), R.id.time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void aCardNeedsACardAndAWayThenWeChatTakesItsRequest() {
        login();
        CardActivity cards = cards();
        View root = cards.getWindow().getDecorView();
        assertEquals("深圳市南山区", text(root, R.id.tv_Place_of_Use));
        cards.findViewById(R.id.btn_determine).performClick();
        // Confirming before a card is picked is refused with a toast.
        assertEquals("请选择要购买的次卡!", ShadowToast.getTextOfLatestToast());
        assertTrue(words(((AdapterView<?>) cards.findViewById(R.id.gd_card_list)).getChildAt(0)).endsWith("(有效期180天)"));
        View popup = payPopup(cards);
        // After the first card is picked, the screen's total is that card's price.
        assertEquals("128.0元", text(root, R.id.tv_eventually_price));
        assertEquals("精致洗车5次卡", text(popup, R.id.tv_name));
        popup.findViewById(R.id.btn_pay).performClick();
        // Paying before Alipay or WeChat is chosen is refused.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        popup.findViewById(R.id.rl_wx).performClick();
        popup.findViewById(R.id.btn_pay).performClick();
        assertTrue(waitFor(() -> shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> i.getAction().endsWith("ACTION_HANDLE_APP_REGISTER"))));
    }

    @Test
    public void cardScreensSayWhenTheNetworkOrTheLocationFails() {
        login();
        server.stop();
        saysSo(MyCardActivity.class, "网络请求失败，请稍后重试");
        saysSo(CardActivity.class, "网络请求失败，请稍后重试");
        // A null last known GPS location makes CardActivity's locating fail, and it reports that
        // failure even though the server is still stopped.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        saysSo(CardActivity.class, "定位失败,请打开网络或者定位权限");
    }

    @Test
    public void aCardScreenLeftAtOnceLocatesNoMore() {
        login();
        ActivityController<CardActivity> left = Robolectric.buildActivity(CardActivity.class).setup();
        // The screen is torn down at once, then two seconds of main-looper time let any delayed
        // locating work run.
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        cards();
        // A fresh CardActivity loads its cards, but the destroyed one never received an adapter.
        assertNull(((AdapterView<?>) left.get().findViewById(R.id.gd_card_list)).getAdapter());
    }

    @Test
    public void referralsCountedAndEffectiveOnesAreThoseWhoPaid() {
        login("13800000003", "654321");
        // A referred user buys a card and pays for it, which must make them an effective referral.
        buyCardPaid();
        login();
        MyReferrerActivity referrals = Robolectric.buildActivity(MyReferrerActivity.class).setup().get();
        View root = referrals.getWindow().getDecorView();
        // The default user has referred two users, and only the one who paid counts as effective.
        assertTrue(waitFor(() -> "2人".equals(text(root, R.id.tv_userNumber))));
        assertEquals("1人", text(root, R.id.tv_userNumberEffective));
        referrals.findViewById(R.id.tv_right_txt).performClick();
        // The right-hand title text starts BannerActivity, which is built from the recorded intent
        // to check the page it loads.
        BannerActivity page = Robolectric.buildActivity(BannerActivity.class, shadowOf(referrals).getNextStartedActivity()).setup().get();
        assertEquals("http://h5.carwash.example/banner2.html", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
