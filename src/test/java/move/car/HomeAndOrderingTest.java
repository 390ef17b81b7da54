/*
 * Drives the home page, service areas, package details and order screens under Robolectric against
 * the test server, then checks the rules that guard ordering. Tests build screens with start or
 * setup(), follow each screen they open with opened or next, and pass results back with answer.
 * Several order checks read the created order back through api() with a blocking call, so they
 * test stored data. Device location comes from placeDevice, and coarse location permission is
 * granted before every test.
 */
package move.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.jaiky.imagespickers.ImageSelectorActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;

import move.car.bean.ItemListBean.DataBean.FeaturesBean;
import move.car.bean.OrderDetailsBean;
import move.car.bean.OrderTimeBean;
import move.car.ui.PersonalCenter.LoginActivity;
import move.car.ui.PoiKeywordSearchActivity;
import move.car.ui.activity.ImageShowActivity;
import move.car.ui.activity.OrderConfirmActivity;
import move.car.ui.activity.OrderDetailsActivity;
import move.car.ui.activity.ProjectListActivity;
import move.car.ui.main.HomeActivity;
import move.car.ui.main.activity.AddCarActivity;
import move.car.ui.main.activity.BannerActivity;
import move.car.ui.main.activity.CarActivity;
import move.car.ui.main.activity.ConfirmOrderActivity;
import move.car.ui.main.activity.HeadLinesActivity;
import move.car.ui.main.activity.OpenAreaActivity;
import move.car.ui.main.activity.OrderPayActivity;
import move.car.ui.main.activity.ServiceUserActivity;
import move.car.ui.main.activity.ShowItemActivity;
import move.car.ui.main.activity.SubjectDetailsActivity;
import move.car.ui.main.fragment.HomePageChildFragment;
import move.car.view.AddressSelectPopWindow;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The home page, the service area, package details, placing an order on the map, service items
 * with photos, and the feature list; then the rules they rest on.
 */
public class HomeAndOrderingTest extends AppTestCase {

    /**
     * Runs before each test and grants coarse location, so screens that read the device's place
     * find the permission already granted.
     */
    @Before
    public void allowLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void homePageShowsTheServersContentAndItsTapsOpenThePages() {
        login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView items = home.findViewById(R.id.recycler_view);
        // The three item rows and the fourth entrance label arrive in separate replies, so both
        // are waited for together before anything is read.
        assertTrue(waitFor(() -> items.getChildCount() == 3 && "加盟合作".equals(text(home.getWindow().getDecorView(), R.id.four_tv_entrance))));
        assertEquals("广东省南山区科技园南路1号", text(home.getWindow().getDecorView(), R.id.address));
        assertEquals("30", text(items.getChildAt(0), R.id.car));
        assertEquals(View.VISIBLE, home.findViewById(R.id.meal_ll).getVisibility());
        tapRow(items, 1);
        // Each tap opens the package page with the tapped feature as its "mData" extra; checking
        // its item name shows which one was passed.
        assertEquals("内饰清洁", feature(opened(home, SubjectDetailsActivity.class)).getItemName());
        home.findViewById(R.id.meal_ll_c).performClick();
        assertEquals("尊享套餐", feature(opened(home, SubjectDetailsActivity.class)).getItemName());
        home.findViewById(R.id.second_entrance).performClick();
        assertEquals("新手指南", opened(home, ShowItemActivity.class).getStringExtra("showName"));
        ((ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals("http://h5.carwash.example/banner1.html", opened(home, BannerActivity.class).getStringExtra("mUrl"));
        home.findViewById(R.id.text_view).performClick();
        assertEquals("http://h5.carwash.example/notice1.html", opened(home, HeadLinesActivity.class).getStringExtra("mUrl"));
    }

    @Test
    public void withoutNetworkTheHomePageOffersARetry() {
        login();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be put back after the offline part of the test.
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View retry = home.findViewById(R.id.no_net);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // While offline a retry only toasts; once the network is restored the next retry hides the
        // retry view and loads the items.
        retry.performClick();
        assertEquals("当前网络无连接", ShadowToast.getTextOfLatestToast());
        shadowOf(manager).setActiveNetworkInfo(network);
        retry.performClick();
        assertEquals(View.GONE, retry.getVisibility());
        RecyclerView items = home.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> items.getChildCount() == 3));
    }

    @Test
    public void aChosenServiceAreaShowsAndItsItemsReload() {
        login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView items = home.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> items.getChildCount() == 3));
        home.findViewById(R.id.address).performClick();
        Activity areas = next(home, OpenAreaActivity.class);
        assertEquals("当前位置：广东省南山区科技园南路1号", text(areas.getWindow().getDecorView(), R.id.current));
        // Picking the second area returns it to the home page, which shows its name and reloads
        // items for it, giving two rows instead of three.
        tapRow(areas.findViewById(R.id.recycler_view), 1);
        answer(home, areas);
        assertEquals("深圳市福田区", text(home.getWindow().getDecorView(), R.id.address));
        assertTrue(waitFor(() -> items.getChildCount() == 2));
    }

    @Test
    public void packageDetailsShowPricesPicturesAndPagedComments() {
        login();
        // The first feature from the server's list is passed in as the package to show.
        Activity details = start(new Intent(app, SubjectDetailsActivity.class).putExtra("mData", features().get(0)));
        assertTrue(waitFor(() -> "车身外部全面清洗，约40分钟。".equals(text(details.getWindow().getDecorView(), R.id.content))));
        assertEquals("轿车:30元", text(details.getWindow().getDecorView(), R.id.car));
        ((ViewPager) ((ViewGroup) details.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0).performClick();
        // Tapping the first banner picture opens the viewer with both package pictures.
        assertEquals(2, opened(details, ImageShowActivity.class).getStringArrayListExtra("imglist").size());
        ((TabLayout) details.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // On the comments tab the order button is GONE.
        assertEquals(View.GONE, details.findViewById(R.id.config).getVisibility());
        RecyclerView comments = details.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> comments.getAdapter().getItemCount() == 10));
        assertEquals("洗得很干净，师傅很细心", text(comments.getChildAt(0), R.id.content));
        // The list is scrolled to its last row and polled until it cannot scroll further down, so
        // the following upward pull counts as load-more.
        comments.scrollToPosition(9);
        assertTrue(waitFor(() -> !comments.canScrollVertically(1)));
        // A negative pull at the bottom loads the next page, raising 10 comments to 12; a positive
        // pull at the top reloads the first page back to 10.
        pull(details.findViewById(R.id.spring_view), -200);
        assertTrue(waitFor(() -> comments.getAdapter().getItemCount() == 12));
        comments.scrollToPosition(0);
        assertTrue(waitFor(() -> !comments.canScrollVertically(-1)));
        pull(details.findViewById(R.id.spring_view), 200);
        assertTrue(waitFor(() -> comments.getAdapter().getItemCount() == 10));
        ((TabLayout) details.findViewById(R.id.tab_layout)).getTabAt(0).select();
        details.findViewById(R.id.config).performClick();
        assertEquals("精致洗车", feature(opened(details, ConfirmOrderActivity.class)).getItemName());
    }

    @Test
    public void anOrderIsPlacedWithTheChosenCarPlaceTechnicianAndTime() {
        login();
        Activity form = start(new Intent(app, ConfirmOrderActivity.class).putExtra("mData", features().get(0)));
        // The form shows the package price for the default car and the place from the device
        // location, both after replies arrive.
        assertTrue(waitFor(() -> "30".equals(text(form.getWindow().getDecorView(), R.id.money)) && "车辆位置：南山区科技园南路1号".equals(text(form.getWindow().getDecorView(), R.id.address))));
        form.findViewById(R.id.car_message).performClick();
        Activity cars = next(form, CarActivity.class);
        // Choosing the second car changes the price from 30 to 35, so the price follows the chosen
        // car.
        tapRow(cars.findViewById(R.id.recycler_view), 1);
        answer(form, cars);
        assertTrue(waitFor(() -> "35".equals(text(form.getWindow().getDecorView(), R.id.money))));
        form.findViewById(R.id.address).performClick();
        Activity places = next(form, PoiKeywordSearchActivity.class);
        tapRow(places.findViewById(R.id.recycler_view), 0);
        // The device place is set before the picker's answer reaches the form; the form's address
        // then shows the district, street and number given here.
        placeDevice(app, 22.53, 113.94, "广东省", "深圳市", "南山区", "深南大道", "9999号", "440305");
        answer(form, places);
        assertTrue(waitFor(() -> "车辆位置：南山区深南大道9999号".equals(text(form.getWindow().getDecorView(), R.id.address))));
        form.findViewById(R.id.service_user).performClick();
        Activity staff = next(form, ServiceUserActivity.class);
        tapRow(staff.findViewById(R.id.recycler_view), 0);
        answer(form, staff);
        form.findViewById(R.id.radio_appointment).performClick();
        form.findViewById(R.id.time).performClick();
        PopupWindow wheels = shadowOf(app).getLatestPopupWindow();
        String day = text(wheels.getContentView(), R.id.wheel_province);
        // The hour and minute wheels show "点" and "分" suffixes, which are stripped to compare with
        // the stored time.
        String hour = text(wheels.getContentView(), R.id.wheel_city).replace("点", "");
        String minute = text(wheels.getContentView(), R.id.wheel_county).replace("分", "");
        wheels.getContentView().findViewById(R.id.tv_config).performClick();
        form.findViewById(R.id.submit).performClick();
        Intent pay = opened(form, OrderPayActivity.class);
        // The created order is read back from the server with a blocking call, so the checks below
        // test what was saved.
        OrderDetailsBean.DataBean order = api().updateOrderStatus(pay.getStringExtra("mOrderId")).toBlocking().first().getData();
        assertEquals("粤B6789K", order.getCarNumber());
        assertEquals(35, order.getOrderTotal(), 0.001);
        assertEquals(text(form.getWindow().getDecorView(), R.id.service_user), "洗车技师：" + order.getDisplayUserName());
        // Only the first five characters of the day label are compared; a day shown as "01-02周三"
        // with "08点" and "30分" must end the stored time as "01-02 08:30".
        assertTrue(order.getAppointmenttime().endsWith(day.substring(0, 5) + " " + hour + ":" + minute));
        assertEquals("113.94", order.getLongitude());
    }

    @Test
    public void chosenServiceItemsWithPhotosMakeAnOrder() {
        login();
        Activity list = start(new Intent(app, ProjectListActivity.class).putExtra("Latitude", "22.54").putExtra("Longitude", "113.95")
                .putExtra("areaCode", "440305").putExtra("Address", "南山区科技园南路1号").putExtra("CarNumber", "粤B12345")
                .putExtra("OrderType", "0").putExtra("Appointmenttime", "").putExtra("OrderAccountID", "1").putExtra("userName", "张伟"));
        // Packages and single items sit in two separate lists, each expected to show three rows.
        RecyclerView packages = list.findViewById(R.id.recycler_view_common), single = list.findViewById(R.id.recycler_view_region);
        assertTrue(waitFor(() -> packages.getChildCount() == 3 && single.getChildCount() == 3));
        assertEquals("80", text(packages.getChildAt(0), R.id.price));
        list.findViewById(R.id.title_right).performClick();
        // Submitting before any item is ticked is refused with a toast.
        assertEquals("请至少选择一项服务", ShadowToast.getTextOfLatestToast());
        packages.getChildAt(0).findViewById(R.id.order_item_cb).performClick();
        single.getChildAt(0).findViewById(R.id.order_item_cb).performClick();
        ((EditText) list.findViewById(R.id.et_des)).setText("请带吸尘器");
        list.findViewById(R.id.ll_add_photo).performClick();
        Activity picker = next(list, ImageSelectorActivity.class);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // One small 40×30 PNG is encoded once, and its bytes back every picked photo.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        ClipData six = null;
        // Six content URIs are registered, each serving the same bytes; the first starts the clip
        // data and the rest are added to it.
        for (int i = 0; i < 6; i++) {
            Uri photo = Uri.parse("content://media/external/images/media/" + i);
            shadowOf(app.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
            if (six == null) {
                six = ClipData.newRawUri("", photo);
            } else {
                six.addItem(new ClipData.Item(photo));
            }
        }
        Intent picked = new Intent();
        picked.setClipData(six);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, picked);
        answer(list, picker);
        // Six photos are picked but only five are kept.
        assertEquals(5, ((RecyclerView) list.findViewById(R.id.recycler_photo)).getAdapter().getItemCount());
        list.findViewById(R.id.title_right).performClick();
        Activity confirm = next(list, OrderConfirmActivity.class);
        assertEquals(5, confirm.getIntent().getStringArrayListExtra("mImageList").size());
        // Photos are uploaded before the confirm page opens, so the paths it receives are server
        // paths under "upload/".
        assertTrue(confirm.getIntent().getStringArrayListExtra("mImageList").get(4).startsWith("upload/"));
        // The summary joins the chosen item names and shows their summed price, which arrives
        // after a reply.
        assertTrue(waitFor(() -> "清洗项目：洗车+内饰套餐 精致洗车 合计110.0元".equals(text(confirm.getWindow().getDecorView(), R.id.order_item))));
        assertEquals("备注：请带吸尘器", text(confirm.getWindow().getDecorView(), R.id.order_remarks));
        confirm.findViewById(R.id.determine_order_btn).performClick();
        Intent pay = opened(confirm, OrderPayActivity.class);
        OrderDetailsBean.DataBean order = api().updateOrderStatus(pay.getStringExtra("mOrderId")).toBlocking().first().getData();
        // The stored order joins the item names with "、".
        assertEquals("洗车+内饰套餐、精致洗车", order.getItemName());
        assertEquals(110, order.getOrderTotal(), 0.001);
    }

    @Test
    public void theFeatureListLoadsItsAreasFeaturesOnceShown() throws InterruptedException {
        // The fragment is marked hidden before it is hosted, so attaching it alone must not load
        // its list.
        HomePageChildFragment fragment = HomePageChildFragment.newInstance("1", "440304");
        fragment.setUserVisibleHint(false);
        host(fragment);
        RecyclerView rows = fragment.getView().findViewById(R.id.recycler_view);
        // Real time passes and the looper idles, giving any request started on attach time to
        // arrive; an empty adapter then shows none was made.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, rows.getAdapter().getItemCount());
        // Marking the fragment visible starts the load, which fills two rows for this area.
        fragment.setUserVisibleHint(true);
        assertTrue(waitFor(() -> rows.getChildCount() == 2));
        assertEquals("内饰清洁", text(rows.getChildAt(1), R.id.titile));
    }

    // ---- rules ----

    @Test
    public void anUnpaidOrderIsOfferedOnTheHomePage() {
        login();
        // Creating an order leaves it unpaid, so the home page offers it on opening and the
        // confirm step opens that order's details.
        String id = createOrder().getId();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        confirm("您当前存在未支付的订单，是否前往查看？");
        assertEquals(id, opened(home, OrderDetailsActivity.class).getStringExtra("mOrderId"));
    }

    @Test
    public void thePackageOrderButtonAsksForLoginACarAndNoUnpaidOrder() {
        Activity details = start(new Intent(app, SubjectDetailsActivity.class).putExtra("mData", features().get(0)));
        // Signed out, the order button first asks for login.
        details.findViewById(R.id.config).performClick();
        confirm("您还没有登录，是否前往登录?");
        opened(details, LoginActivity.class);
        // The second account has no car, so the same button then asks to add one.
        login("13800000002", PASSWORD);
        details.findViewById(R.id.config).performClick();
        confirm("您还没有添加车辆，是否前往添加?");
        opened(details, AddCarActivity.class);
        // Back on the main account with an unpaid order, the button offers that order instead of
        // ordering.
        login();
        String id = createOrder().getId();
        details.findViewById(R.id.config).performClick();
        confirm("您当前存在未支付的订单，是否前往查看？");
        assertEquals(id, opened(details, OrderDetailsActivity.class).getStringExtra("mOrderId"));
    }

    @Test
    public void anOrderIsRefusedOutsideTheAreaWithoutABookedTimeOrWithoutACar() {
        login();
        // The device is placed in an area the server does not serve, so the map note and the
        // submit toast both refuse it.
        placeDevice(app, 22.82, 108.37, "广西壮族自治区", "南宁市", "青秀区", "民族大道", "1号", "450103");
        Activity form = start(new Intent(app, ConfirmOrderActivity.class).putExtra("mData", features().get(0)));
        assertTrue(waitFor(() -> "车辆位置：青秀区民族大道1号".equals(text(form.getWindow().getDecorView(), R.id.address))
                && "当前区域暂未开通服务...".equals(text(form.findViewById(R.id.map_View), R.id.info_window_tv))));
        form.findViewById(R.id.submit).performClick();
        assertEquals("抱歉，当前地区暂未开通服务", ShadowToast.getTextOfLatestToast());
        placeDevice(app, 22.54, 113.95, "广东省", "深圳市", "南山区", "科技园南路", "1号", "440305");
        Activity later = start(new Intent(app, ConfirmOrderActivity.class).putExtra("mData", features().get(0)));
        assertTrue(waitFor(() -> "下单为您的爱车洗洗吧...".equals(text(later.findViewById(R.id.map_View), R.id.info_window_tv))));
        // Choosing appointment with no time picked is refused on submit.
        later.findViewById(R.id.radio_appointment).performClick();
        later.findViewById(R.id.submit).performClick();
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        // The third feature costs 88 at the default place.
        Activity moved = start(new Intent(app, ConfirmOrderActivity.class).putExtra("mData", features().get(2)));
        assertTrue(waitFor(() -> "88".equals(text(moved.getWindow().getDecorView(), R.id.money))
                && "车辆位置：南山区科技园南路1号".equals(text(moved.getWindow().getDecorView(), R.id.address))));
        // At least one second of wall time passes before the map is moved; waitFor's result is not
        // checked here.
        long answered = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > answered);
        ((MapView) moved.findViewById(R.id.map_View)).getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(22.54, 114.05)));
        assertTrue(waitFor(() -> "".equals(text(moved.getWindow().getDecorView(), R.id.money))));
        moved.findViewById(R.id.submit).performClick();
        assertEquals("网络不稳定，请稍后重试！", ShadowToast.getTextOfLatestToast());
        // The second account has no car, so submit is refused for an empty plate once the form has
        // loaded.
        login("13800000002", PASSWORD);
        Activity carless = start(new Intent(app, ConfirmOrderActivity.class).putExtra("mData", features().get(0)));
        assertTrue(waitFor(() -> text(carless.getWindow().getDecorView(), R.id.contacts).contains("13800000002")
                && "下单为您的爱车洗洗吧...".equals(text(carless.findViewById(R.id.map_View), R.id.info_window_tv))));
        carless.findViewById(R.id.submit).performClick();
        assertEquals("车牌号为空，前选择车辆", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHomePageTakesNoFixOnceLeftNorAFailedOne() {
        login();
        HomeActivity left = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Leaving the home page right away means no location result later opens a dialog; the
        // count of shown dialogs must not grow in the next two seconds.
        left.findViewById(R.id.home_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int shown = ShadowDialog.getShownDialogs().size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        // With no last known fix, the new home page keeps the placeholder address after two
        // seconds.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("选择地址", text(home.getWindow().getDecorView(), R.id.address));
    }

    @Test
    public void theTimeWheelsResetToTheFirstDaysHours() {
        // A plain activity hosts the wheels, so nothing but the popup reacts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Two days are given, each with its own hour and minute lists, matched by index.
        AddressSelectPopWindow wheels = new AddressSelectPopWindow(host, new Gson().fromJson("{days:['2030-01-01周二','2030-01-02周三'],"
                + "hours:[{array:['15点']},{array:['08点']}],minutes:[{array:['30分']},{array:['00分']}]}", OrderTimeBean.DataBean.class));
        String[] chosen = new String[1];
        // The listener keeps the hour and minute text it is given on confirm, for comparing with
        // the wheels.
        wheels.setWheelChangeListener((year, day, hour, minute) -> chosen[0] = hour + minute);
        wheels.showPopupWindow(host.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();
        View days = wheels.getContentView().findViewById(R.id.wheel_province);
        // Dragging the day wheel up by a tenth of its height, at least one pixel, moves it to the
        // second day.
        pull(days, -Math.max(1, days.getHeight() / 10));
        assertEquals("01-02周三", text(wheels.getContentView(), R.id.wheel_province));
        // After a reset, confirming must report the hour and minute the wheels show, so shown and
        // reported times agree.
        wheels.addressReset();
        wheels.getContentView().findViewById(R.id.tv_config).performClick();
        assertEquals(text(wheels.getContentView(), R.id.wheel_city) + text(wheels.getContentView(), R.id.wheel_county), chosen[0]);
    }

    // ---- helpers ----

    private static List<FeaturesBean> features() {
        // Fetches the home features for a fixed point with a blocking call, taking its first
        // reply.
        return api().updateHomePageChildList("113.95", "22.54").toBlocking().first().getData().getFeatures();
    }

    private static FeaturesBean feature(Intent intent) {
        // Screens pass a feature as the serializable "mData" extra.
        return (FeaturesBean) intent.getSerializableExtra("mData");
    }

    private static Activity start(Intent intent) {
        try {
            // Builds whichever activity class the intent names, so one helper starts any screen
            // with its extras.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            // An unknown class name fails the test rather than being passed up as a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /** The screen the activity opened next (of the given class, when one is given). */
    private static Intent opened(Activity from, Class<?> type) {
        // Waits until the activity has started a screen; getNextStartedActivity then takes it off
        // the queue, so the next call sees the following one.
        assertTrue(waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A null type skips the class check and only waits for some screen to open.
        if (type != null) {
            assertEquals(type.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }

}
