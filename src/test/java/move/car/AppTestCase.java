package move.car;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.geocoder.GeocodeSearch;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import move.car.server.Server;
import move.car.ui.PersonalCenter.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    /** Logs in through the app's own login screen. */
    protected void login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        if (!waitFor(login::isFinishing)) {
            throw new AssertionError("login did not finish");
        }
    }

    protected void login() {
        login(PHONE, PASSWORD);
    }
}
