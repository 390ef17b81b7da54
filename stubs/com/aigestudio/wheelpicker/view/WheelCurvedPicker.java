// Replacement for aigestudio WheelPicker's curved wheel: the plain wheel of AbstractWheelPicker.
package com.aigestudio.wheelpicker.view;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.core.AbstractWheelPicker;

public class WheelCurvedPicker extends AbstractWheelPicker {

    public WheelCurvedPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
