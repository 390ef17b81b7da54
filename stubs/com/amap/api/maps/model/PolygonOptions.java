// Stand-in for AMap's polygon options (nothing is drawn, so the outline and its look are not kept).
package com.amap.api.maps.model;

public class PolygonOptions {

    public PolygonOptions add(LatLng point) {
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        return this;
    }

    public PolygonOptions fillColor(int color) {
        return this;
    }
}
