package move.car.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class DataConversionByShen {
    /**
     * The app's versionName; current (or "") when the package manager has none.
     */
    public static String getVersionName(Context context, String current) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) {
                return info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // falls through to current
        }
        return current == null ? "" : current;
    }
}
