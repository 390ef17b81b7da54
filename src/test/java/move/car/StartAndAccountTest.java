/*
 * Drives the app's start, account and settings screens end to end under Robolectric, against the
 * test server and helpers inherited from AppTestCase. Each test builds its first screen and uses
 * next to get the screen of the given class that the previous one started. Answers arrive
 * asynchronously, so each test polls with waitFor before it asserts on views, toasts, dialogs or
 * the server's records. Toasts and dialogs are read from Robolectric's shadows, which keep earlier
 * ones, so helpers such as toastAfterLogin reset the toast record before acting. The test that
 * replaces the JVM-wide security manager restores it in a finally block.
 */
package move.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.concurrent.TimeUnit;

import move.car.service.DownloadService;
import move.car.service.RegisterCodeTimerService;
import move.car.ui.PersonalCenter.LoginActivity;
import move.car.ui.Settings.ReplacePhoneActivity;
import move.car.ui.Settings.ServiceModelActivity;
import move.car.ui.activity.SetPwActivity;
import move.car.ui.activity.SmsVerificationActivity;
import move.car.ui.guide.FirstActivity;
import move.car.ui.guide.FlashActivity;
import move.car.ui.guide.GuideActivity;
import move.car.ui.main.HomeActivity;
import move.car.ui.main.activity.BannerActivity;
import move.car.ui.main.activity.EditPersonActivity;
import move.car.ui.main.activity.HeadLinesActivity;
import move.car.ui.main.activity.SetPayPasswordActivity;
import move.car.ui.main.activity.ShowItemActivity;
import move.car.ui.main.activity.UserAgreementActivity;
import move.car.ui.main.fragment.HomePageFragment;
import move.car.ui.main.fragment.MeFragment;
import move.car.ui.main.fragment.MyOrderFragment;
import move.car.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Launch, log in, update, tabs, the me tab, passwords, phone and the web pages. */
public class StartAndAccountTest extends AppTestCase {

    @Test
    public void launchShowsTheGuideOnceThenTheSplashBothLeadingHome() {
        // Location is granted before FirstActivity is built from the launcher intent, so the whole
        // launch runs with that permission in place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // On the first launch FirstActivity must route to GuideActivity, and the guide's start
        // button then leads to HomeActivity.
        Activity guide = next(Robolectric.buildActivity(FirstActivity.class, launcher).setup().get(), GuideActivity.class);
        guide.findViewById(R.id.guide_start).performClick();
        Activity home = next(guide, HomeActivity.class);
        assertTrue(((RadioButton) home.findViewById(R.id.home_page)).isChecked());
        assertTrue(frame(home) instanceof HomePageFragment);
        // the app's own version 1.0 is the server's: no update prompt once the check has answered
        assertTrue(waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        // Building FirstActivity again from the same launcher intent now leads to FlashActivity,
        // so the guide shows only on the first launch; the splash also ends at HomeActivity.
        Activity flash = next(Robolectric.buildActivity(FirstActivity.class, launcher).setup().get(), FlashActivity.class);
        next(flash, HomeActivity.class);
    }

    @Test
    public void loginRefusesAnEmptyFieldAndAWrongPasswordThenKeepsTheUser() {
        // Before any login the stored user id is the empty string; after the good login it is 1,
        // the id the server gives PHONE.
        assertEquals("", UserUtils.getUserId(app));
        // An empty password and a wrong one each give their own toast, and toastAfterLogin also
        // checks that the login screen stays open both times.
        assertEquals("请输入密码", toastAfterLogin(PHONE, ""));
        assertEquals("密码错误", toastAfterLogin(PHONE, "111111"));
        login(PHONE, PASSWORD);
        assertEquals("1", UserUtils.getUserId(app));
    }

    @Test
    public void aNewVersionPromptsAndItsButtonDownloadsThePackage() throws Exception {
        // The server now offers version 1.1 with a change note, newer than the app's 1.0, so
        // HomeActivity's check must raise the update dialog.
        server.publishApk("AndroidClient", "1.1", "修复若干问题");
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The check answers asynchronously, so the test polls until the latest dialog is a
        // SweetAlertDialog with the update title.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && "版本更新".equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText())));
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复若干问题", dialog.getContentText());
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Robolectric records a started service instead of running it, so the test takes the
        // recorded intent and builds DownloadService itself, delivering one start command with
        // flags 0 and start id 1.
        Intent start = shadowOf(app).getNextStartedService();
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        // The download is done once the service stops itself; the file is named from the version,
        // here carwash-1.1.apk, and its bytes must equal what the server published, which the
        // assertion shows is the version text.
        assertTrue(waitFor(() -> shadowOf(service.get()).isStoppedBySelf()));
        assertEquals("1.1", new String(Files.readAllBytes(new File(app.getFilesDir(), "carwash-1.1.apk").toPath()), "UTF-8"));
    }

    @Test
    public void tabsSwapTheirPagesAndBackTwiceWithinTwoSecondsExits() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Each tab click swaps the fragment in main_frame, and frame idles the looper so the swap
        // is committed before the lookup.
        home.findViewById(R.id.home_order).performClick();
        assertTrue(frame(home) instanceof MyOrderFragment);
        home.findViewById(R.id.home_me).performClick();
        assertTrue(frame(home) instanceof MeFragment);
        home.findViewById(R.id.home_page).performClick();
        assertTrue(frame(home) instanceof HomePageFragment);
        // The replacement manager makes System.exit observable by turning checkExit into a
        // SecurityException that carries the status. It allows every other permission, so the rest
        // of the test, including restoring the old manager, is not blocked.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            back(home);
            // The first Back only warns with a toast and opens the two-second window.
            assertEquals("再按一次退出该程序", ShadowToast.getTextOfLatestToast());
            // 2100 ms is past the two-second window, so the next Back counts as a first press
            // again and the screen stays open.
            Thread.sleep(2100);
            back(home);
            assertFalse(home.isFinishing());
            // 1000 ms falls inside the window opened by the previous Back, so this Back exits: the
            // exit(0) call becomes an exception with the message exit 0, and the activity is left
            // finishing.
            Thread.sleep(1000);
            try {
                back(home);
                // Reaching this line means no exit was attempted.
                throw new AssertionError("the second back did not exit");
            } catch (SecurityException exit) {
                assertEquals("exit 0", exit.getMessage());
            }
            assertTrue(home.isFinishing());
        } finally {
            // The manager is JVM-wide, so it is restored even when an assertion fails; otherwise
            // every later exit in the run would keep throwing.
            System.setSecurityManager(before);
        }
    }

    @Test
    public void meTabShowsTheUserAndTheProfileSavedInTheEditor() {
        // The default user is logged in first so the me tab has a profile to fetch, and host gives
        // the FragmentActivity that holds the fragment.
        login();
        MeFragment me = MeFragment.newInstance();
        FragmentActivity host = host(me);
        TextView name = me.getView().findViewById(R.id.name);
        // The profile arrives asynchronously, so the name is polled until the server's value
        // shows.
        assertTrue(waitFor(() -> "张伟".equals(name.getText().toString())));
        assertEquals(PHONE, ((TextView) me.getView().findViewById(R.id.phone)).getText().toString());
        me.getView().findViewById(R.id.person).performClick();
        // The editor is built from the recorded start intent so it gets the same extras the me tab
        // sent.
        Intent edit = shadowOf(host).getNextStartedActivity();
        EditPersonActivity editor = Robolectric.buildActivity(EditPersonActivity.class, edit).setup().get();
        EditText nameEt = editor.findViewById(R.id.name_et);
        assertTrue(waitFor(() -> "张伟".equals(nameEt.getText().toString())));
        // The text gathered from the editor's content must end with the submit label.
        assertTrue(words(editor.findViewById(android.R.id.content)).endsWith("提交"));
        nameEt.setText("张大伟");
        editor.findViewById(R.id.submit).performClick();
        // Submitting saves the new name on the server, and the editor finishes only once that
        // answers.
        assertTrue(waitFor(editor::isFinishing));
        // Robolectric does not pass a result back by itself, so the editor's result code and
        // intent are handed to the host together with the recorded start intent, as the framework
        // would when the editor finishes.
        shadowOf(host).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertTrue(waitFor(() -> "张大伟".equals(name.getText().toString())));
    }

    @Test
    public void aNewPasswordSetAfterTheSmsCodeReplacesTheOldOne() {
        // A bare Activity is the starting point, so the intent from actionStart can be followed
        // with next.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SmsVerificationActivity.actionStart(host, PHONE);
        Activity sms = next(host, SmsVerificationActivity.class);
        assertTrue(words(sms.findViewById(android.R.id.content)).endsWith("获取验证码验证码下一步"));
        TextView getMsg = sms.findViewById(R.id.get_msg);
        // Requesting a code starts RegisterCodeTimerService asynchronously; the test waits until
        // the start is recorded, then creates and starts the service itself.
        getMsg.performClick();
        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedService() != null));
        Robolectric.buildService(RegisterCodeTimerService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // One second of main-looper time moves the countdown from 60 to 59s, and the button stays
        // disabled while it runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(getMsg.isEnabled());
        assertEquals("59s", getMsg.getText().toString());
        ((EditText) sms.findViewById(R.id.msg_code)).setText("000000x");
        sms.findViewById(R.id.next).performClick();
        Activity setPw = next(sms, SetPwActivity.class);
        assertTrue(words(setPw.findViewById(android.R.id.content)).endsWith("新密码提交"));
        assertTrue(((EditText) setPw.findViewById(R.id.edit_account)).getTransformationMethod() instanceof PasswordTransformationMethod);
        ((EditText) setPw.findViewById(R.id.edit_account)).setText("12345");
        setPw.findViewById(R.id.submit).performClick();
        assertEquals("密码不能小于六位", ShadowToast.getTextOfLatestToast());
        ((EditText) setPw.findViewById(R.id.edit_account)).setText("abc12345");
        setPw.findViewById(R.id.submit).performClick();
        assertTrue(waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(setPw.isFinishing());
        // Sixty more seconds end the countdown, which re-enables the button with its first label.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(getMsg.isEnabled());
        assertEquals("获取验证码", getMsg.getText().toString());
        SmsVerificationActivity.actionStart(host, PHONE);
        Activity again = next(host, SmsVerificationActivity.class);
        ((EditText) again.findViewById(R.id.msg_code)).setText(server.smsCode(PHONE));
        again.findViewById(R.id.next).performClick();
        setPw = next(again, SetPwActivity.class);
        ((EditText) setPw.findViewById(R.id.edit_account)).setText("abc12345");
        setPw.findViewById(R.id.submit).performClick();
        // A successful change leads to LoginActivity; after that the old PASSWORD is refused and
        // the new one logs in.
        next(setPw, LoginActivity.class);
        assertEquals("密码错误", toastAfterLogin(PHONE, PASSWORD));
        login(PHONE, "abc12345");
        // The access log entries are joined, and the leading and trailing .* let the pattern find
        // the new password or a Code= parameter anywhere in them; neither may appear.
        assertFalse(String.join(" ", server.accessLog()).matches(".*(abc12345|Code=).*"));
    }

    @Test
    public void changingThePhoneAfterTheNewNumbersCodeMovesTheAccount() {
        login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReplacePhoneActivity.actionStart(host);
        Activity replace = next(host, ReplacePhoneActivity.class);
        assertTrue(words(replace.findViewById(android.R.id.content)).endsWith("获取验证码新手机号验证码确定"));
        ((EditText) replace.findViewById(R.id.login_username_et)).setText("13900000009");
        TextView getCode = replace.findViewById(R.id.register_verification_code);
        getCode.performClick();
        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedService() != null));
        Robolectric.buildService(RegisterCodeTimerService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        assertFalse(getCode.isEnabled());
        // The confirm button is already enabled while the countdown runs.
        assertTrue(replace.findViewById(R.id.login_btn).isEnabled());
        ((EditText) replace.findViewById(R.id.register_code_et)).setText(server.smsCode("13900000009"));
        replace.findViewById(R.id.login_btn).performClick();
        assertTrue(waitFor(replace::isFinishing));
        assertEquals("手机号更换成功", ShadowToast.getTextOfLatestToast());
        // The account now logs in under the new number with its unchanged password.
        login("13900000009", PASSWORD);
        assertFalse(String.join(" ", server.accessLog()).contains("Code="));
    }

    @Test
    public void payPasswordIsRefusedWhenTheEntriesDifferThenSet() {
        // This user has no pay password yet, and settle gives the screen's first requests 500 ms
        // before its text is read.
        login("13800000002", "123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SetPayPasswordActivity.actionStart(host);
        Activity pay = next(host, SetPayPasswordActivity.class);
        settle();
        assertTrue(words(pay.findViewById(android.R.id.content)).endsWith("验证码获取验证码支付密码确认支付密码提交"));
        pay.findViewById(R.id.btn_code).performClick();
        // The form is filled with the code only after the server has recorded sending it.
        assertTrue(waitFor(() -> server.smsCode("13800000002") != null));
        ((EditText) pay.findViewById(R.id.edit_code)).setText(server.smsCode("13800000002"));
        ((EditText) pay.findViewById(R.id.password)).setText("246810");
        ((EditText) pay.findViewById(R.id.config_password)).setText("246811");
        // The two entries, 246810 and 246811, differ in the last digit, so the screen refuses with
        // a toast.
        pay.findViewById(R.id.submit).performClick();
        assertEquals("两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        ((EditText) pay.findViewById(R.id.config_password)).setText("246810");
        pay.findViewById(R.id.submit).performClick();
        // With matching entries the request succeeds and the screen finishes.
        assertTrue(waitFor(pay::isFinishing));
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
        assertFalse(String.join(" ", server.accessLog()).matches(".*(246810|Code=).*"));
    }

    @Test
    public void payPasswordScreenSaysSoWhenTheProfileCannotBeHad() {
        login("13800000002", "123456");
        // The server is stopped before the screen opens, so the profile request it makes on
        // opening fails, and the network-failure toast is expected.
        server.stop();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SetPayPasswordActivity.actionStart(host);
        next(host, SetPayPasswordActivity.class);
        assertTrue(waitFor(() -> "网络请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void webPagesLoadTheirUrlUnderTheirTitle() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Each page is started by its actionStart or by an explicit intent; page then checks the
        // URL its web view was asked to load and the text of its title bar.
        UserAgreementActivity.actionStart(host);
        page(host, UserAgreementActivity.class, "http://h5.carapp.example/UserRegistrationAgreement.html", "用户协议");
        host.startActivity(new Intent(host, ServiceModelActivity.class));
        page(host, ServiceModelActivity.class, "http://h5.vehicle-service.example/VehicleType.html", "服务车型");
        BannerActivity.actionStart(host, "http://h5.carwash.example/banner1.html");
        page(host, BannerActivity.class, "http://h5.carwash.example/banner1.html", "活动详情");
        HeadLinesActivity.actionStart(host, "http://h5.carwash.example/notice1.html");
        page(host, HeadLinesActivity.class, "http://h5.carwash.example/notice1.html", "头条");
        // ShowItemActivity is the only page here whose actionStart is given a title as well as a
        // URL.
        ShowItemActivity.actionStart(host, "http://h5.carwash.example/guide.html", "新手指南");
        page(host, ShowItemActivity.class, "http://h5.carwash.example/guide.html", "新手指南");
    }

    private void page(Activity host, Class<? extends Activity> type, String url, String title) {
        Activity page = next(host, type);
        // Robolectric's WebView fetches nothing; its shadow only records the last URL it was asked
        // to load.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(title, ((TextView) page.findViewById(R.id.title_text)).getText().toString());
    }

    private static Fragment frame(Activity home) {
        // Fragment transactions are committed on the main looper, so it is idled first; otherwise
        // the lookup could still return the previous tab's fragment.
        ShadowLooper.idleMainLooper();
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    private static void back(Activity activity) {
        // Only a key-down for Back is dispatched, with no key-up after it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Lets the screen's first requests answer. */
    private static void settle() {
        // The deadline is fixed before polling starts, and waitFor keeps checking until the clock
        // passes it, which gives the screen about 500 ms.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Tries a login and returns the toast the login screen shows. */
    private static String toastAfterLogin(String phone, String password) {
        // Clearing earlier toasts keeps a toast from a previous attempt from satisfying the wait
        // below.
        ShadowToast.reset();
        LoginActivity login = tryLogin(phone, password);
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        // A refused login leaves the login screen open, and this is checked before the toast text
        // is returned.
        assertFalse(login.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }
}
