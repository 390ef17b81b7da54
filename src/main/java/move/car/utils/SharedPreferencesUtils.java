/*
 * Reads and writes values in the private "move_car" preferences file. A Boolean value or default
 * goes through putBoolean/getBoolean, and everything else through the String methods.
 */
package move.car.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Boolean and String values in one preferences file; the type follows the value or default given.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "move_car";

    public static void setParam(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any value that is not a Boolean is cast to String, so an Integer, for example,
            // throws ClassCastException. A null value removes the key.
            editor.putString(key, (String) value);
        }
        // apply writes to disk in the background, but getParam sees the new value at once.
        editor.apply();
    }

    public static Object getParam(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        // A null default also takes this branch, so a missing key then yields null.
        return sp.getString(key, (String) defaultValue);
    }
}
