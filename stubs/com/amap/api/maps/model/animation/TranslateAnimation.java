// Stand-in for AMap's marker translate animation.
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

public class TranslateAnimation extends Animation {

    final LatLng target;

    public TranslateAnimation(LatLng target) {
        this.target = target;
    }
}
