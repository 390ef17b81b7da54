// Replacement for aigestudio WheelPicker's wheel: shows the current item; a vertical drag turns it by one item per 1/itemCount of its height and reports the item chosen.
package com.aigestudio.wheelpicker.core;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractWheelPicker extends TextView {

    public interface OnWheelChangeListener {
        void onWheelSelected(int index, String data);
    }

    public static class SimpleWheelChangeListener implements OnWheelChangeListener {
        @Override
        public void onWheelSelected(int index, String data) {
        }
    }

    private List<String> data = new ArrayList<>();
    private int itemIndex;
    private int itemCount = 7;
    private OnWheelChangeListener listener;
    private float downY;
    private int downIndex;

    public AbstractWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setTextSize(int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setItemCount(int count) {
        itemCount = count;
    }

    public void setData(List<String> data) {
        this.data = data;
        setItemIndex(Math.min(itemIndex, data.size() - 1));
    }

    public void setItemIndex(int index) {
        itemIndex = Math.max(0, index);
        setText(itemIndex < data.size() ? data.get(itemIndex) : "");
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downIndex = itemIndex;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Dragging up brings the later items in.
                float itemHeight = Math.max(1f, (float) getHeight() / itemCount);
                int index = downIndex + Math.round((downY - event.getY()) / itemHeight);
                setItemIndex(Math.min(index, data.size() - 1));
                if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null && !data.isEmpty()) {
                    listener.onWheelSelected(itemIndex, data.get(itemIndex));
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
