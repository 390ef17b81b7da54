// Stand-in for AMap's marker icon: the drawable resource, or the hue of a default marker.
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    final int resourceId;
    final float hue;

    BitmapDescriptor(int resourceId, float hue) {
        this.resourceId = resourceId;
        this.hue = hue;
    }
}
