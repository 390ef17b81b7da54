/*
 * Gives the display width from the context's current display metrics.
 */
package move.car.util;

import android.content.Context;

public class ScreenUtils {
    /**
     * In pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
