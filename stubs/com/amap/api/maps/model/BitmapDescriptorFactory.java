// Stand-in for AMap's marker icon factory.
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {

    /**
     * Ignores the resource id, whereas AMap loads that image.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor();
    }
}
