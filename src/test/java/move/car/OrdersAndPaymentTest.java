/*
 * Robolectric tests that drive the app's order screens end to end. Each test logs in and makes
 * orders through the api() client. It moves orders along with server.advanceOrder or
 * server.notifyPaid, then opens screens and checks their text, toasts, dialogs and started
 * intents, plus the server's order state and balance. Screens are opened the way real callers open
 * them, through their actionStart from a plain Activity or by tapping through the home screen, and
 * results between screens are passed on by hand with receiveResult. The private helpers hold the
 * shared steps: paying an order a given way, reaching the pay screen, answering the pay password
 * popup, listing ticked coupon rows and reading the picture Glide was asked for.
 */
package move.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.request.GenericRequest;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import move.car.bean.ChooseCoupon;
import move.car.bean.CreateOrderBean;
import move.car.bean.OrderDetailsBean;
import move.car.databinding.FragmentCouponUsedBinding;
import move.car.ui.activity.ImageShowActivity;
import move.car.ui.activity.OrderDetailsActivity;
import move.car.ui.main.HomeActivity;
import move.car.ui.main.activity.AppraiseActivity;
import move.car.ui.main.activity.AppraiseDetailsActivity;
import move.car.ui.main.activity.ChooseCouponActivity;
import move.car.ui.main.activity.OrderPayActivity;
import move.car.ui.main.activity.ProjectMapActivity;
import move.car.utils.Constant;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My orders, order details and the map, paying, rating and the image viewer. */
public class OrdersAndPaymentTest extends AppTestCase {

    /** Lets the requests still running end, so no progress dialog outlives the test. */
    @After
    public void settle() {
        // Only a SweetAlertDialog of progress type that is still showing holds this up; other
        // dialogs and hidden ones do not. The wait's result is not asserted, so a dialog that
        // never closes does not fail the test here.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()
                && d instanceof SweetAlertDialog && ((SweetAlertDialog) d).getAlerType() == SweetAlertDialog.PROGRESS_TYPE));
    }

    /** An order paid from the balance (200 - 30), now waiting for a technician. */
    private CreateOrderBean.DataBean paidOrder() {
        CreateOrderBean.DataBean order = createOrder();
        // This pays with an empty coupon list and the pay password 123456. getIsSucess answers
        // with the string "true", not a boolean.
        assertEquals("true", api().updatePayRemain(order.getOrderNumber(), "", "123456").toBlocking().first().getIsSucess());
        return order;
    }

    /** An order paid by Alipay (1), WeChat (2) or the balance (3), now waiting for a technician. */
    private String paidBy(int way) {
        // Balance payment goes through paidOrder, so it also takes 30 from the balance. The WeChat
        // refund test expects the balance still at 200, since that way never touches it.
        if (way == 3) {
            return paidOrder().getId();
        }
        CreateOrderBean.DataBean order = createOrder();
        // Way 1 asks for an Alipay order by order id. Any other way reaching here asks for a
        // WeChat order by order number; way 3 has already returned above.
        assertEquals("true", way == 1 ? api().updateOrderInfoPay(order.getId(), "").toBlocking().first().getIsSucess()
                : api().weChatOrderPay("洗车", order.getOrderNumber(), "").toBlocking().first().getIsSucess());
        // Asking for a third-party order does not pay it. notifyPaid must succeed for this order
        // number before the order counts as paid.
        assertTrue(server.notifyPaid(order.getOrderNumber()));
        return order.getId();
    }

    /**
     * Reads the order back from the server. Tests compare its getOrderState: "1" while it awaits
     * payment, "2" once paid, "6" once cancelled and "4" after two advances of a paid order.
     */
    private static OrderDetailsBean.DataBean held(String orderId) {
        return api().updateOrderStatus(orderId).toBlocking().first().getData();
    }

    /**
     * Recharge total of user "1", the balance the tests compare: 200 before paying, 170 after a 30
     * balance payment.
     */
    private static double balance() {
        return api().updatePersonData("1").toBlocking().first().getData().getRechargeTotal();
    }

    private static boolean shows(Activity activity, int id, String text) {
        // Returns false while the view is not inflated yet, so waitFor can be given this before a
        // screen has loaded. Once found, the view must be a TextView or the cast throws.
        View view = activity.findViewById(id);
        return view != null && text.equals(((TextView) view).getText().toString());
    }

    private static String title(Activity activity) {
        // The right-hand title button's text names the action the screen offers for the order's
        // state, such as cancel, rate or view.
        return text(activity.getWindow().getDecorView(), R.id.title_right);
    }

    /** Starts a screen through its own actionStart from a plain screen, as a caller would. */
    private <T extends Activity> T start(Class<T> type, Consumer<Activity> actionStart) {
        // The caller is a bare Activity, so only the intent built by actionStart reaches the
        // screen.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        actionStart.accept(caller);
        return next(caller, type);
    }

    private OrderDetailsActivity details(String orderId, String state) {
        OrderDetailsActivity screen = start(OrderDetailsActivity.class, a -> OrderDetailsActivity.actionStart(a, orderId, 0));
        // Loading is asynchronous. The screen is returned only once its state line reads the
        // expected state; otherwise the assert fails the test.
        assertTrue(waitFor(() -> shows(screen, R.id.order_statue, "订单状态：" + state)));
        return screen;
    }

    /** The details screen of an order, started as the order list starts it; its controller ends it. */
    private static ActivityController<OrderDetailsActivity> detailsOf(String orderId) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        OrderDetailsActivity.actionStart(caller, orderId, 0);
        // Unlike start, this keeps the controller, so a test can pause, stop and destroy the
        // screen to make way for a fresh one.
        return Robolectric.buildActivity(OrderDetailsActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
    }

    /** The home screen's order tab, once it lists an order. */
    private static HomeActivity myOrders(HomeActivity home) {
        home.findViewById(R.id.home_order).performClick();
        // order_type exists only once a list row is bound, so waiting for it waits for the first
        // order to load.
        assertTrue(waitFor(() -> home.findViewById(R.id.order_type) != null));
        return home;
    }

    /** Taps the first order of the list, which opens its details; this one awaits payment. */
    private OrderDetailsActivity firstOrder(HomeActivity home) {
        tapRow((RecyclerView) home.findViewById(R.id.recycler_view), 0);
        OrderDetailsActivity details = next(home, OrderDetailsActivity.class);
        assertTrue(waitFor(() -> shows(details, R.id.order_statue, "订单状态：待支付")));
        return details;
    }

    /** The pay screen opened by the details' pay button, once it knows the user's coupons and pay password. */
    private OrderPayActivity payScreen(String orderId) {
        // The pay button is only offered while the order awaits payment, so the details screen
        // must first show that state.
        OrderDetailsActivity details = details(orderId, "待支付");
        details.findViewById(R.id.pay).performClick();
        OrderPayActivity pay = next(details, OrderPayActivity.class);
        // The amount is there on opening, 30.0 from the order itself. The unused-coupon count
        // needs a server answer, hence the wait.
        assertEquals("30.0元", text(pay.getWindow().getDecorView(), R.id.pay_amount));
        assertTrue(waitFor(() -> shows(pay, R.id.balance_amount, "您还有3张优惠券未使用")));
        return pay;
    }

    /** Taps pay until the screen has the Alipay order string it asks for on opening, then waits for Alipay's answer. */
    private void payByAlipay(OrderPayActivity pay, String answerToast) {
        // Alipay must be selected first because the pay button acts on the chosen way.
        pay.findViewById(R.id.order_ali_pay).performClick();
        assertTrue(waitFor(() -> {
            // Each try clears the last toast so the check below sees only this tap's answer. A try
            // ends when a toast or a started screen appears. The empty-order-info toast means the
            // Alipay order string has not arrived yet, so the tap is repeated.
            ShadowToast.reset();
            pay.findViewById(R.id.payment).performClick();
            return waitFor(() -> ShadowToast.getLatestToast() != null || shadowOf(pay).peekNextStartedActivity() != null)
                    && !"订单信息为空，请重新下单".equals(ShadowToast.getTextOfLatestToast());
        }));
        // Null skips the toast check. This is for an answer that starts a screen instead, such as
        // a paid order going home.
        if (answerToast != null) {
            assertEquals(answerToast, ShadowToast.getTextOfLatestToast());
        }
    }

    private void enterPayPassword(String password) {
        // The pay password popup is the latest popup the app opened. The text goes straight into
        // its field and config submits it. A five-digit password leaves the popup open for another
        // try, as the balance test shows.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.password)).setText(password);
        popup.findViewById(R.id.config).performClick();
    }

    /** The coupon picker of an order of 30 元, once its first page lists that many coupons. */
    private RecyclerView vouchers(String orderId, int coupons) {
        // The picker gets the order id, the amount as the string "30" and the request code it
        // answers with. Idling the looper runs posted work, such as adding the pages, before the
        // list is looked up.
        ChooseCouponActivity chooser = start(ChooseCouponActivity.class, a -> ChooseCouponActivity.actionStart(a, orderId, "30", Constant.CHOOSE_COUPON_REQUEST_CODE));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = chooser.findViewById(R.id.recycler_view);
        // The wait is needed because the coupons arrive from the server after the list exists.
        assertTrue(waitFor(() -> count(list) == coupons));
        return list;
    }

    /** The positions of the rows shown ticked. */
    private static List<Integer> ticked(RecyclerView list) {
        // Only rows attached to the list are checked, and each is mapped to its adapter position.
        // So a tick that a reused view kept from another coupon shows up as a wrong position.
        List<Integer> ticked = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((CheckBox) list.getChildAt(i).findViewById(R.id.submit)).isChecked()) {
                ticked.add(list.getChildAdapterPosition(list.getChildAt(i)));
            }
        }
        return ticked;
    }

    /** Picks a cancel reason on the screen; the server refuses the refund, and the screen says so and stays. */
    private static void refundRefused(Activity screen, int cancel) {
        // Clearing the toast first keeps an older toast from passing the wait.
        ShadowToast.reset();
        screen.findViewById(cancel).performClick();
        pick("不想洗了");
        assertTrue(waitFor(() -> "该订单不可退款".equals(ShadowToast.getTextOfLatestToast())));
        // A refused refund must not close the screen, unlike a granted one.
        assertFalse(screen.isFinishing());
    }

    /** The picture an image view was asked to show: Glide keeps its request as the view's tag. */
    private static Object picture(View image) throws ReflectiveOperationException {
        // Reflection reads GenericRequest's private model field, the source Glide was given, from
        // the request held in the view's tag. It throws if the tag is not such a request.
        Field model = GenericRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        return model.get(image.getTag());
    }

    @Test
    public void myOrdersListsTheOrdersAndOpensTheDetails() {
        login();
        CreateOrderBean.DataBean order = createOrder();
        HomeActivity home = myOrders(Robolectric.buildActivity(HomeActivity.class).setup().get());
        // Fields on the list row. The address and car expected here must match what createOrder
        // submits.
        assertEquals("待支付", text(home.getWindow().getDecorView(), R.id.order_type));
        assertEquals("订单编号：" + order.getOrderNumber(), text(home.getWindow().getDecorView(), R.id.order_number));
        assertEquals("订单位置：深圳市南山区科技园南路1号", text(home.getWindow().getDecorView(), R.id.order_address));
        assertEquals("车辆信息：粤B12345", text(home.getWindow().getDecorView(), R.id.order_car));

        OrderDetailsActivity details = firstOrder(home);
        // Details add the service item and the full car info. An unpaid order shows the pay button
        // and no staff line, since no one has taken it yet.
        assertEquals("服务项目：精致洗车", text(details.getWindow().getDecorView(), R.id.order_item));
        assertEquals("车辆信息：粤B12345-大众-白色-轿车", text(details.getWindow().getDecorView(), R.id.car_message));
        assertEquals(View.VISIBLE, details.findViewById(R.id.pay).getVisibility());
        assertFalse(words(details.findViewById(android.R.id.content)).contains("服务人员"));
    }

    // Pay a pending order by balance; a wrong pay password is refused by the server
    @Test
    public void payByBalanceWithThePayPasswordGoesHome() {
        login();
        CreateOrderBean.DataBean order = createOrder();
        OrderPayActivity pay = payScreen(order.getId());
        // Balance is picked, and the pay tap opens the password popup. Its amount must show the
        // full 30, since no coupon is used.
        pay.findViewById(R.id.order_balance_pay).performClick();
        pay.findViewById(R.id.payment).performClick();
        assertEquals("30.0元", text(shadowOf(app).getLatestPopupWindow().getContentView(), R.id.tv_money));
        enterPayPassword("12345");
        // Asserted at once without waiting, so a five-digit password is refused on the device
        // before any request is sent.
        assertEquals("请您输入完整的支付密码", ShadowToast.getTextOfLatestToast());
        enterPayPassword("654321");
        // A wrong six-digit password reaches the server, which refuses it, and the order stays in
        // state "1".
        assertTrue(waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("1", held(order.getId()).getOrderState());

        // The popup is opened again for the right password.
        pay.findViewById(R.id.payment).performClick();
        enterPayPassword("123456");
        // Success starts the home screen. The order moves to "2" and the balance drops from 200 to
        // 170.
        assertTrue(waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null));
        assertEquals(HomeActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2", held(order.getId()).getOrderState());
        assertEquals(170.0, balance(), 0.001);
    }

    // A coupon chosen in the picker lowers the amount, which Alipay then takes
    @Test
    public void aVoucherLowersTheAmountPaidByAlipay() {
        login();
        CreateOrderBean.DataBean order = createOrder();
        OrderPayActivity pay = payScreen(order.getId());
        pay.findViewById(R.id.balance_amount).performClick();
        ChooseCouponActivity chooser = next(pay, ChooseCouponActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = chooser.findViewById(R.id.recycler_view);
        // The first tab lists 2 of the 3 coupons the pay screen counted. The third is on the
        // second tab, as the next test shows.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup row = (ViewGroup) list.getLayoutManager().findViewByPosition(0);
        assertEquals("￥10.0", ((TextView) row.findViewById(R.id.money)).getText().toString());
        // Ticking a row does not finish the picker. The page's own submit button, reached through
        // its data binding, sends the choice back.
        row.findViewById(R.id.submit).performClick();
        View page = chooser.getSupportFragmentManager().getFragments().get(0).getView();
        ((FragmentCouponUsedBinding) DataBindingUtil.getBinding(page)).submit.performClick();
        assertTrue(chooser.isFinishing());
        // Robolectric does not pass results between activities by itself, so the picker's result
        // code and intent are handed to the pay screen here.
        shadowOf(pay).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // 30 less the 10 coupon gives 20, now printed without decimals. The coupon line counts the
        // one chosen.
        assertTrue(waitFor(() -> shows(pay, R.id.pay_amount, "20元")));
        assertEquals("共选用1张优惠券", text(pay.getWindow().getDecorView(), R.id.balance_amount));

        // With a coupon chosen, the balance way is refused at once by a toast.
        pay.findViewById(R.id.order_balance_pay).performClick();
        pay.findViewById(R.id.payment).performClick();
        assertEquals("余额支付不可用", ShadowToast.getTextOfLatestToast());

        // The next Alipay answer is set to 9000. The assertions below show it is taken as paid,
        // because the screen goes home.
        PayTask.setNextResult("9000");
        payByAlipay(pay, null);
        assertEquals(HomeActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // Going home is not enough for the server: notifyPaid must still arrive before the order
        // reaches state "2".
        assertTrue(server.notifyPaid(order.getOrderNumber()));
        assertEquals("2", held(order.getId()).getOrderState());
        // The used coupon is gone, so 3 less 1 leaves 2.
        assertEquals(2, api().updatePersonData("1").toBlocking().first().getData().getCouponsTotal());
    }

    // The picker refuses an empty choice; its second tab hands back a registration coupon
    @Test
    public void aRegistrationCouponFromTheSecondTabLowersTheAmount() {
        login();
        OrderPayActivity pay = payScreen(createOrder().getId());
        pay.findViewById(R.id.balance_amount).performClick();
        ChooseCouponActivity chooser = next(pay, ChooseCouponActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Both tab pages' fragments are fetched now. The second one's view is used after its tab
        // is selected.
        List<Fragment> pages = chooser.getSupportFragmentManager().getFragments();
        ((FragmentCouponUsedBinding) DataBindingUtil.getBinding(pages.get(0).getView())).submit.performClick();
        // Submitting with nothing ticked gives a toast and keeps the picker open.
        assertEquals("请选择优惠券", ShadowToast.getTextOfLatestToast());

        ((TabLayout) chooser.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // On the second tab, a single tap on the row picks the registration coupon and finishes
        // the picker, with no submit.
        RecyclerView list = pages.get(1).getView().findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1));
        tapRow(list, 0);
        assertTrue(chooser.isFinishing());
        shadowOf(pay).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // The registration coupon also takes 10 off the 30.
        assertTrue(waitFor(() -> shows(pay, R.id.pay_amount, "20元")));
    }

    // WeChat and Alipay answer unpaid here; the order stays pending
    @Test
    public void weChatAndAlipayLeaveTheOrderUnpaid() {
        login();
        CreateOrderBean.DataBean order = createOrder();
        OrderPayActivity pay = payScreen(order.getId());
        // No way is picked, so the pay tap uses the default one. Its request shows only as a
        // broadcast whose action ends in ACTION_HANDLE_APP_REGISTER.
        pay.findViewById(R.id.payment).performClick();
        assertTrue(waitFor(() -> shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> i.getAction().endsWith("ACTION_HANDLE_APP_REGISTER"))));
        // Alipay's answer here counts as cancelled: a toast, no screen started, and the order
        // still in state "1".
        payByAlipay(pay, "取消支付");
        assertTrue(shadowOf(pay).getNextStartedActivity() == null);
        assertEquals("1", held(order.getId()).getOrderState());
    }

    // A ticked coupon stays with its own row while the list scrolls and its rows are reused
    @Test
    public void aTickedCouponStaysWithItsRowWhileScrolling() {
        login();
        // Each paid recharge of 100 adds one coupon to the picker's first page, taking it from 2
        // to 7 rows, enough to scroll.
        for (int i = 0; i < 5; i++) {
            api().createRechargeOrder("1", "100").toBlocking().first();
            assertTrue(server.notifyPaid(server.lastBill()));
        }
        RecyclerView list = vouchers(createOrder().getId(), 7);
        row(list, 0).findViewById(R.id.submit).performClick();
        // Scrolling 40 pixels at a time makes the list reuse row views. At every step, any ticked
        // row on screen must be row 0.
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, 40);
            for (int ticked : ticked(list)) {
                assertEquals(0, ticked);
            }
        }
        // Back at the top, row 0 must be the one and only tick.
        while (list.canScrollVertically(-1)) {
            list.scrollBy(0, -40);
        }
        assertEquals(Arrays.asList(0), ticked(list));
    }

    // A pull on the picker ends, although by then no coupon is left to choose
    @Test
    public void thePickerStopsRefreshingWhenNoCouponIsLeft() {
        login();
        CreateOrderBean.DataBean order = createOrder();
        RecyclerView list = vouchers(order.getId(), 2);
        StringBuilder ids = new StringBuilder();
        // Every coupon the server lists for the order is spent by paying with all of them, so the
        // refresh finds none left. Each id is followed by a comma, the last one included.
        for (ChooseCoupon.DataBean coupon : api().udpateChooseCoupon(order.getId(), "3").toBlocking().first().getData()) {
            ids.append(coupon.getId()).append(',');
        }
        assertEquals("true", api().updatePayRemain(order.getOrderNumber(), ids.toString(), PASSWORD).toBlocking().first().getIsSucess());
        // The list's parent is the pull-to-refresh view. A 190 pull starts a refresh, shown by its
        // refreshing label, and the label must go once the empty answer arrives.
        View spring = (View) list.getParent();
        pull(spring, 190);
        assertTrue(words(spring).contains("正在刷新"));
        assertTrue(waitFor(() -> !words(spring).contains("正在刷新")));
    }

    // Cancel a pending order with a reason; the list shows it cancelled on return
    @Test
    public void cancelAPendingOrderWithAReason() {
        login();
        CreateOrderBean.DataBean order = createOrder();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = myOrders(controller.get());
        OrderDetailsActivity details = firstOrder(home);

        // Cancel asks for a reason through a picker. The chosen reason is sent, and the details
        // screen closes with a success toast and state "6".
        details.findViewById(R.id.cancel).performClick();
        pick("等待时间长");
        assertTrue(waitFor(details::isFinishing));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6", held(order.getId()).getOrderState());
        // Pausing and resuming the home screen reloads its order list, which now shows the order
        // as cancelled.
        controller.pause().resume();
        assertTrue(waitFor(() -> shows(home, R.id.order_type, "已取消")));
    }

    // A paid order not yet started is refunded to the balance
    @Test
    public void cancelAPaidOrderRefundsTheBalance() {
        login();
        String id = paidOrder().getId();
        // Paid from the balance, the order waits for a technician. Cancelling refunds the 30,
        // taking the balance from 170 back to 200, and a dialog confirms the refund before the
        // screen closes.
        OrderDetailsActivity details = details(id, "待接单");
        details.findViewById(R.id.cancel).performClick();
        pick("不想洗了");
        confirm("恭喜您，已成功退款");
        assertTrue(details.isFinishing());
        assertEquals("6", held(id).getOrderState());
        assertEquals(200.0, balance(), 0.001);
    }

    // The refund goes back the way the order was paid (WeChat here)
    @Test
    public void aWeChatPaidOrderIsRefundedThroughWeChat() {
        login();
        // Paid by WeChat, the balance was never charged and still reads 200 after the refund, so
        // the money did not go to it.
        String id = paidBy(2);
        OrderDetailsActivity details = details(id, "待接单");
        details.findViewById(R.id.cancel).performClick();
        pick("其他");
        confirm("恭喜您，已成功退款");
        assertEquals("6", held(id).getOrderState());
        assertEquals(200.0, balance(), 0.001);
    }

    // The order on a map: staff and state, a call to the staff, and an Alipay refund
    @Test
    public void theMapShowsTheStaffCallsThemAndRefundsByAlipay() {
        login();
        String id = paidBy(1);
        // One advance moves a paid order to accepted, with a staff member assigned.
        server.advanceOrder(id);
        ProjectMapActivity map = start(ProjectMapActivity.class, a -> ProjectMapActivity.actionStart(a, id));
        assertTrue(waitFor(() -> shows(map, R.id.order_statue, "订单状态：已接单")));
        assertEquals("服务人员：李师傅", text(map.getWindow().getDecorView(), R.id.service_name));
        assertEquals("取消", title(map));

        // The call needs the dialog confirmed first. Then an ACTION_CALL intent to the staff
        // number is started.
        map.findViewById(R.id.image_call).performClick();
        confirm("是否呼叫13900000012?");
        Intent call = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000012", call.getDataString());

        // On the map, the title button is the cancel action. As on the details screen, a reason
        // comes first, then a refund dialog, then the map closes.
        map.findViewById(R.id.title_right).performClick();
        pick("等待时间长");
        confirm("恭喜您，已成功退款");
        assertTrue(map.isFinishing());
        assertEquals("6", held(id).getOrderState());
    }

    // Once the work has begun the server refuses a refund, whichever way the order was paid; both screens say so
    @Test
    public void aRefusedRefundIsNotShownAsDone() {
        login();
        // Each of the three pay ways is tried on two orders: one on the details screen and one on
        // the map.
        for (int way = 1; way <= 3; way++) {
            String id = paidBy(way);
            ActivityController<OrderDetailsActivity> details = detailsOf(id);
            assertTrue(waitFor(() -> shows(details.get(), R.id.order_statue, "订单状态：待接单")));
            // The server moves on twice after the screen has loaded, so the screen still offers
            // cancel while the server already refuses it.
            server.advanceOrder(id);
            server.advanceOrder(id);
            refundRefused(details.get(), R.id.cancel);
            // The details screen is torn down so that the next round's screen is the only one
            // running.
            details.pause().stop().destroy();

            String onMap = paidBy(way);
            server.advanceOrder(onMap);
            ProjectMapActivity map = start(ProjectMapActivity.class, a -> ProjectMapActivity.actionStart(a, onMap));
            assertTrue(waitFor(() -> shows(map, R.id.order_statue, "订单状态：已接单")));
            // One advance happens before the map opens, so it shows accepted, and one after. The
            // state "4" follows from those two advances.
            server.advanceOrder(onMap);
            refundRefused(map, R.id.title_right);
            assertEquals("4", held(onMap).getOrderState());
        }
    }

    // Rate a finished order, then see the rating given
    @Test
    public void rateAFinishedOrderThenSeeTheRating() {
        login();
        String id = paidOrder().getId();
        // Three advances finish the order. The last two attach a before photo path and an after
        // photo path.
        server.advanceOrder(id);
        server.advanceOrder(id, "upload/before.png");
        server.advanceOrder(id, "upload/after.png");
        ActivityController<OrderDetailsActivity> first = detailsOf(id);
        OrderDetailsActivity details = first.get();
        // A finished order that has not been rated offers rating on its title button.
        assertTrue(waitFor(() -> "评价".equals(title(details))));
        details.findViewById(R.id.title_right).performClick();
        AppraiseActivity appraise = next(details, AppraiseActivity.class);
        RecyclerView phrases = appraise.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> phrases.getAdapter().getItemCount() > 1));
        // This taps the first phrase and the third speed star, leaving the rest as they are. The
        // detail screen later expects speed 3 and quality 5.
        tapRow(phrases, 0);
        ((ViewGroup) appraise.findViewById(R.id.rb_speed)).getChildAt(2).performClick();
        appraise.findViewById(R.id.title_right).performClick();
        assertTrue(waitFor(appraise::isFinishing));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        // The first details screen goes before reopening, so the second one loads the rated order
        // fresh and offers to view the rating.
        first.pause().stop().destroy();
        OrderDetailsActivity again = details(id, "已完成");
        assertEquals("查看", title(again));
        again.findViewById(R.id.title_right).performClick();
        AppraiseDetailsActivity rating = next(again, AppraiseDetailsActivity.class);
        // The rating text must equal the first phrase tapped above. The untouched quality bar
        // reads 5 stars.
        assertTrue(waitFor(() -> shows(rating, R.id.content, "洗得很干净")));
        assertEquals(3, ((move.car.view.RatingBarView) rating.findViewById(R.id.rb_speed)).getStarCount());
        assertEquals(5, ((move.car.view.RatingBarView) rating.findViewById(R.id.rb_quality)).getStarCount());
    }

    // The last entry opens the text field, whose text is sent; nothing chosen sends nothing
    @Test
    public void aRatingTakesTypedTextAndNeedsSomeText() {
        login();
        String id = paidOrder().getId();
        server.advanceOrder(id);
        server.advanceOrder(id);
        server.advanceOrder(id);
        // Three advances without photos finish the order, which start then opens for rating
        // directly.
        AppraiseActivity appraise = start(AppraiseActivity.class, a -> AppraiseActivity.actionStart(a, id));
        RecyclerView phrases = appraise.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> phrases.getAdapter().getItemCount() > 1));
        // Submitting with no phrase and no text gives the toast and sends nothing.
        appraise.findViewById(R.id.title_right).performClick();
        assertEquals("请选择或输入评价内容", ShadowToast.getTextOfLatestToast());

        // Tapping the last entry makes the text field visible.
        tapRow(phrases, phrases.getAdapter().getItemCount() - 1);
        EditText text = appraise.findViewById(R.id.evaluation_et);
        assertEquals(View.VISIBLE, text.getVisibility());
        text.setText("车洗得很亮");
        appraise.findViewById(R.id.title_right).performClick();
        assertTrue(waitFor(appraise::isFinishing));
        // A fresh rating detail screen shows the typed text, so the text was sent rather than a
        // phrase.
        AppraiseDetailsActivity rating = start(AppraiseDetailsActivity.class, a -> AppraiseDetailsActivity.actionStart(a, id));
        assertTrue(waitFor(() -> shows(rating, R.id.content, "车洗得很亮")));
    }

    // An order under way shows its staff and photos; a photo opens the image viewer at it
    @Test
    public void anOrderPhotoOpensTheImageViewer() throws Exception {
        login();
        String id = paidOrder().getId();
        server.advanceOrder(id);
        // The second advance puts the order under way with three before photos.
        server.advanceOrder(id, "upload/b1.png", "upload/b2.png", "upload/b3.png");
        OrderDetailsActivity details = details(id, "进行中");
        assertEquals("服务人员：李师傅", text(details.getWindow().getDecorView(), R.id.service_name));
        // The cancel area is hidden once the work is under way.
        assertEquals(View.GONE, details.findViewById(R.id.ll_cancel).getVisibility());
        // The second photo is tapped.
        tapRow((RecyclerView) details.findViewById(R.id.recycler_view_before), 1);
        ImageShowActivity viewer = next(details, ImageShowActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The pager is the banner's first child, and it holds all three photos.
        ViewPager pages = (ViewPager) ((ViewGroup) viewer.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        // The pager reports item 0, yet its first child view shows the tapped second photo and the
        // next child the third. Each picture is the server's base address joined with the relative
        // upload path.
        assertEquals(0, pages.getCurrentItem());
        assertEquals("https://api.carservice.example/upload/b2.png", picture(pages.getChildAt(0)));
        assertEquals("https://api.carservice.example/upload/b3.png", picture(pages.getChildAt(1)));
    }
}
