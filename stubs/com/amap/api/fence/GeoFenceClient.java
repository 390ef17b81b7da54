// Stand-in for AMap's geofence client: the code only sets which fence events (in 1, out 2, stayed 4) it would be told of; no fences are added to it.
package com.amap.api.fence;

import android.content.Context;

public class GeoFenceClient {

    private final Context context;
    private int activateAction = 1;

    public GeoFenceClient(Context context) {
        this.context = context;
    }

    public void setActivateAction(int action) {
        activateAction = action;
    }
}
