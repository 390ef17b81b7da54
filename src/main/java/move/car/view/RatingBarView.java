/*
 * Builds five TextView stars in a horizontal row when constructed, and keeps mStarCount as the
 * only record of how many are filled. A tap calls setStar with that star's 1-based position, and
 * setStar clamps the count, stores it and redraws every star from it.
 */
package move.car.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import move.car.R;

/**
 * Five stars. While the view is clickable (the default) a tap on a star sets the count up to it;
 * setClickable(false) makes it read-only.
 */
public class RatingBarView extends LinearLayout {
    private static final int MAX = 5;
    private int mStarCount;

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setClickable(true);
        for (int i = 0; i < MAX; i++) {
            // Copied into a final local so each listener keeps its own position: the star at index
            // i sets a count of i + 1.
            final int count = i + 1;
            TextView star = new TextView(context);
            star.setTextSize(22);
            star.setPadding(4, 0, 4, 0);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked on every tap rather than when the listener is attached, so a later
                    // setClickable(false) turns taps off without removing the listeners.
                    if (isClickable()) {
                        setStar(count, true);
                    }
                }
            });
            addView(star);
        }
        // Gives every star its empty symbol and colour, since the TextViews have no text until
        // setStar runs.
        setStar(0, false);
    }

    public void setStar(float count, boolean animate) {
        // Rounds and then clamps to 0..MAX. For example, 3.5 becomes 4, 7 becomes 5 and -2 becomes
        // 0.
        mStarCount = Math.max(0, Math.min(MAX, Math.round(count)));
        for (int i = 0; i < MAX; i++) {
            TextView star = (TextView) getChildAt(i);
            // Star i is filled when i < mStarCount, so a count of 3 fills the stars at indexes 0,
            // 1 and 2.
            boolean on = i < mStarCount;
            star.setText(on ? "★" : "☆");
            star.setTextColor(ContextCompat.getColor(getContext(), on ? R.color.orange : R.color.gray));
        }
    }

    public int getStarCount() {
        return mStarCount;
    }
}
