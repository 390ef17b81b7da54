// Stand-in for AMap's marker rotate animation.
package com.amap.api.maps.model.animation;

public class RotateAnimation extends Animation {

    public RotateAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY, float pivotZ) {
    }
}
