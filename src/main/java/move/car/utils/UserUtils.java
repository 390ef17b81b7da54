package move.car.utils;

import android.content.Context;

/**
 * The logged-in user's id, kept in the shared preferences.
 */
public class UserUtils {
    private static final String USER_ID = "userId";

    /**
     * "" when nobody is logged in.
     */
    public static String getUserId(Context context) {
        return (String) SharedPreferencesUtils.getParam(context, USER_ID, "");
    }

    public static void setUserId(Context context, String userId) {
        SharedPreferencesUtils.setParam(context, USER_ID, userId);
    }
}
