package move.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.services.geocoder.GeocodeSearch;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import move.car.api.ApiClient;
import move.car.api.ApiService;
import move.car.api.RetrofitManager;
import move.car.bean.CreateOrderBean;
import move.car.server.Server;
import move.car.ui.PersonalCenter.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs a test against the server replacement on 127.0.0.1, with the device placed in an open service area.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";
    protected Server server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = Server.start(0);
        System.setProperty("api.base.url", server.getBaseUrl());
        app = RuntimeEnvironment.getApplication();
        placeDevice(app, 22.54, 113.95, "广东省", "深圳市", "南山区", "科技园南路", "1号", "440305");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Gives Android's location manager a position and the Geocoder its address, as a device would have them. */
    public static void placeDevice(Context context, double latitude, double longitude, String province, String city,
                                   String district, String street, String number, String adCode) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.CHINA);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setAdminArea(province);
        address.setLocality(city);
        address.setSubLocality(district);
        address.setThoroughfare(street);
        address.setSubThoroughfare(number);
        address.setPostalCode(adCode);
        address.setAddressLine(0, province + city + district + street + number);
        shadowOf(GeocodeSearch.geocoder(context)).setFromLocation(Collections.singletonList(address));
    }

    /** Lets the main looper run what the network and timers post, with the clock moving on, until the condition holds (10 s at most). */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /** What a view shows, in reading order: each visible text, or a hint while its field is empty. */
    public static String words(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            return String.valueOf(text.length() > 0 || text.getHint() == null ? text.getText() : text.getHint());
        }
        StringBuilder shown = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown.append(words(((ViewGroup) view).getChildAt(i)));
        }
        return shown.toString();
    }

    /** The text of the view with the id under root, or null when there is none. */
    public static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** Waits for the screen the given one asks for, checks its type and starts it with the Intent it wrote. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        assertTrue(waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the result a finishing screen set back to the screen that started it. */
    public static void answer(Activity caller, Activity finished) {
        assertTrue(waitFor(finished::isFinishing));
        ShadowActivity shadow = shadowOf(finished);
        shadowOf(caller).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list to a row and gives its view once laid out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        assertTrue(waitFor(() -> list.getLayoutManager().findViewByPosition(position) != null));
        return list.getLayoutManager().findViewByPosition(position);
    }

    public static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Taps a RecyclerView row as a finger would, so its OnRecyclerItemClickListener sees the tap. */
    public static void tapRow(RecyclerView list, int position) {
        View row = row(list, position);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a row of a ListView, as a tap on it does. */
    public static void clickItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the confirm button of the shown dialog that says the text. */
    public static void confirm(String content) {
        Dialog[] found = new Dialog[1];
        assertTrue(content, waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && content.equals(text(dialog.getWindow().getDecorView(), cn.pedant.SweetAlert.R.id.content_text))) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        }));
        found[0].findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    public static ApiService api() {
        return ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object);
    }

    /** An order for 精致洗车 (30 元 for the 轿车 粤B12345), created as ConfirmOrderActivity creates it. */
    public static CreateOrderBean.DataBean createOrder() {
        CreateOrderBean bean = api().createOrder("113.95", "22.54", "深圳市南山区科技园南路1号", "粤B12345", "0", "",
                "101", "30", "1", "", "440305", "").toBlocking().first();
        assertEquals(bean.getMsg(), "true", bean.getIsSucess());
        return bean.getData();
    }

    /** Shows a fragment nothing hosts in a plain support FragmentActivity. */
    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** A finger's pull on the view: down (positive) or up (negative). */
    public static void pull(View view, float dy) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    public static void pick(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView menu = popup.getContentView().findViewById(R.id.menu_list);
        for (int i = 0; i < menu.getCount(); i++) {
            if (text.equals(menu.getItemAtPosition(i))) {
                clickItem(menu, i);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** Fills the app's login screen and taps its button. */
    public static LoginActivity tryLogin(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    /** Logs in through the app's own login screen. */
    protected void login(String phone, String password) {
        LoginActivity login = tryLogin(phone, password);
        if (!waitFor(login::isFinishing)) {
            throw new AssertionError("login did not finish");
        }
    }

    protected void login() {
        login(PHONE, PASSWORD);
    }
}
