// Stand-in for AMap's geofence client: the code only sets which fence events (in 1, out 2, stayed 4) it would be told of; no fences are added to it, so nothing is kept.
package com.amap.api.fence;

import android.content.Context;

public class GeoFenceClient {

    public GeoFenceClient(Context context) {
    }

    public void setActivateAction(int action) {
    }
}
