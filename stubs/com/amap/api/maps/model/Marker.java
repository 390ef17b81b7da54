// Stand-in for an AMap marker: keeps its position, geographic or fixed on screen by pixels.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

public class Marker {

    private final AMap map;
    private LatLng position;
    private Point pixels;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return pixels != null ? map.getProjection().fromScreenLocation(pixels) : position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        pixels = null;
    }

    public void setPositionByPixels(int x, int y) {
        pixels = new Point(x, y);
    }

    public float getRotateAngle() {
        return 0;
    }

    public void setAnimation(Animation animation) {
    }

    public void startAnimation() {
        // Nothing is drawn, so the animation has no course to run.
    }

    public void showInfoWindow() {
        map.showInfoWindow(this, true);
    }

    public void hideInfoWindow() {
        map.showInfoWindow(this, false);
    }

    public void destroy() {
        map.removeMarker(this);
    }
}
