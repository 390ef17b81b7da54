/*
 * Wraps a layout resource in a full-width PopupWindow that callers show at the bottom of a
 * parent's window. Subclasses reach the inflated views through getWindowRootView and the activity
 * through mContext.
 */
package move.car.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A full-width popup of the given layout that rises from the bottom of the screen.
 */
public class AddPopWindow extends PopupWindow {
    protected Activity mContext;
    private final View mRootView;

    public AddPopWindow(Activity context, int layoutResId) {
        super(context);
        mContext = context;
        // Inflated with no parent, so the root's layout params are ignored; the window's width and
        // height are set below instead.
        mRootView = LayoutInflater.from(context).inflate(layoutResId, null);
        setContentView(mRootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable plus outside-touchable lets the back key and a touch outside the window
        // dismiss it. The transparent background leaves the layout's own look unchanged.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public View getWindowRootView() {
        return mRootView;
    }

    public void showPopupWindow(View parent) {
        // parent only identifies the window to attach to. Gravity.BOTTOM with zero offsets places
        // the popup flush with that window's bottom edge.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
