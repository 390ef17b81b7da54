/*
 * Stops the test server so a login request fails, then checks the failure handling: the progress
 * dialog shows while waiting, a toast reports the failure, the dialog is hidden again and the
 * login screen stays open.
 */
package move.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import move.car.ui.PersonalCenter.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The network layer's failure path. */
public class FoundationTest extends AppTestCase {

    @Test
    public void aFailedRequestHidesTheProgressAndSaysSo() {
        server.stop();
        LoginActivity login = tryLogin(PHONE, PASSWORD);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The failure arrives after the request gives up, so the toast is polled rather than read
        // at once.
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals("网络请求失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
    }
}
