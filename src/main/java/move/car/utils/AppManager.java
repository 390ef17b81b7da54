/*
 * A single shared instance holds activities in the order they were added. Callers add and remove
 * them, and finishAllActivity finishes each one and then empties the list.
 */
package move.car.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens so that they can all be closed at once.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public void finishAllActivity() {
        // Iterating over a copy keeps the loop valid even if a finishing activity removes itself
        // from mActivities while the loop runs.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        // Drops any entries that were not removed through removeActivity during the loop.
        mActivities.clear();
    }
}
