/*
 * Draws 1-pixel dividers for a RecyclerView. getItemOffsets reserves one pixel on each item's
 * right and bottom, and onDraw paints into those strips for every child currently attached.
 */
package move.car.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A 1px light line below and to the right of every item, for lists and grids alike.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private static final int SIZE = 1;
    private final Paint mPaint = new Paint();

    public DividerGridItemDecoration(Context context) {
        // Fixed opaque light grey, whatever the theme.
        mPaint.setColor(0xFFE5E5E5);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom line runs one pixel past the right edge, so it fills the corner square
            // where it meets the right-hand line.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + SIZE, child.getBottom() + SIZE, mPaint);
            // The right-hand line spans the child's full height.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + SIZE, child.getBottom(), mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reserving the pixels keeps the next item from covering the lines drawn in them.
        outRect.set(0, 0, SIZE, SIZE);
    }
}
