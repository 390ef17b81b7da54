/*
 * Reports the kind of network the device is using right now, read from the system
 * ConnectivityManager.
 */
package move.car.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {
    /**
     * Returned in place of a ConnectivityManager type constant when there is no usable connection.
     */
    public static final int NETWORK_NONE = -1;

    /**
     * The connected network's type (ConnectivityManager.TYPE_WIFI, TYPE_MOBILE...), or -1 without
     * a connection.
     */
    public static int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that exists but is still connecting, or has dropped, counts as no connection.
        if (info != null && info.isConnected()) {
            return info.getType();
        }
        return NETWORK_NONE;
    }
}
