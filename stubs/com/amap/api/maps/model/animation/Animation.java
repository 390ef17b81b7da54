// Stand-in for AMap's marker animation base (markers are not drawn, so duration and interpolator are not kept).
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {

    public void setDuration(long duration) {
    }

    public void setInterpolator(Interpolator interpolator) {
    }
}
