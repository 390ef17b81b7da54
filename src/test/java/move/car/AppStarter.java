/*
 * Walks through the app's screens the way a launch would. It resolves the launcher activity,
 * builds it, waits for it to start another activity, and follows that Intent until a screen starts
 * nothing. If a screen does not move on by itself, its first visible Button is clicked and the
 * wait repeated. The visible texts of each visited screen are printed. The walk runs twice within
 * one test, so the second run meets whatever state the first left in the same application.
 */
package move.car;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android would, against the server replacement: the manifest's launcher Activity, then
 * each screen it opens, printing each screen's visible texts. Run it with the command in README.
 */
public class AppStarter extends AppTestCase {

    @Test
    public void start() throws Exception {
        // Granted up front so that screens checking this permission find it already given.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first activity answering MAIN/LAUNCHER in this package is taken as the starting
        // screen.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // An explicit component is needed because follow reads getComponent to choose the class to
        // build.
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        System.out.println("== First launch");
        follow(launcher);
        System.out.println("== Later launch");
        follow(launcher);
    }

    private static void follow(Intent intent) throws Exception {
        // An Intent with no explicit component ends the walk, just as a null one does.
        while (intent != null && intent.getComponent() != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through creation to resumed and visible, so its views
            // exist before the wait.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Activity activity = controller.get();
            Intent next = null;
            // At most two rounds. Each round waits for a started activity and, if there is none,
            // clicks the first shown button. A click made in the second round is not waited on.
            for (int i = 0; i < 2 && next == null; i++) {
                // The result of waitFor is ignored: after a timeout the take below simply returns
                // null.
                waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
                // Unlike the peek inside the wait, this removes the Intent from the queue.
                next = shadowOf(activity).getNextStartedActivity();
                // A button is only searched for when nothing has been started yet.
                Button button = next == null ? firstButton(activity.getWindow().getDecorView()) : null;
                if (button != null) {
                    button.performClick();
                }
            }
            System.out.println("-- " + type.getSimpleName());
            print(activity.getWindow().getDecorView());
            // The started Intent, if any, becomes the next screen to build; null ends the loop.
            intent = next;
        }
    }

    private static Button firstButton(View view) {
        // Depth-first search that returns the first shown Button in child order.
        if (view instanceof Button && view.isShown()) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button button = firstButton(((ViewGroup) view).getChildAt(i));
            if (button != null) {
                return button;
            }
        }
        return null;
    }

    private static void print(View view) {
        // Buttons are TextViews too, so their labels are printed as well. Only shown, non-empty
        // text is printed, indented under the screen's heading.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
