/*
 * Splits its height into equal bands, one per entry of WORDS, and draws each label centred in its
 * band. A touch maps its y position to a band and reports that label through
 * onWordsChangeListener. setTouchIndex moves the highlight from outside without notifying anyone.
 * mTouchIndex is shared by drawing and touch handling, and -1 means nothing is highlighted.
 */
package move.car.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

import move.car.R;

/**
 * Side index of the letters A to Z and "#". Touching a letter reports it; the current one is
 * drawn highlighted.
 */
public class WordsNavigation extends View {
    private static final String[] WORDS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTouchIndex = -1;
    private onWordsChangeListener mListener;

    public WordsNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Float division keeps the bands even; a 540px-tall view, for example, gives 27 bands of
        // 20px.
        float itemHeight = getHeight() / (float) WORDS.length;
        for (int i = 0; i < WORDS.length; i++) {
            mPaint.setColor(ContextCompat.getColor(getContext(), i == mTouchIndex ? R.color.orange : R.color.gray));
            // Centres each label horizontally from its measured width.
            float x = (getWidth() - mPaint.measureText(WORDS[i])) / 2;
            // Puts the baseline half the text size below the band's centre. For band 0 of 20px
            // with 12px text, y = (20 + 12) / 2 = 16.
            float y = itemHeight * i + (itemHeight + mPaint.getTextSize()) / 2;
            canvas.drawText(WORDS[i], x, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // The band arithmetic in reverse: y = 50 in a 540px view gives 50 / 540 × 27 = 2.5,
            // which truncates to 2, the letter C.
            int index = (int) (event.getY() / getHeight() * WORDS.length);
            // Rejects positions outside the view, although a y less than one band above the top
            // still truncates to 0. During a move only a change of band notifies, so dragging
            // within one letter reports it once, while every new press reports its letter even if
            // it is the same one.
            if (index >= 0 && index < WORDS.length && (index != mTouchIndex || action == MotionEvent.ACTION_DOWN)) {
                mTouchIndex = index;
                invalidate();
                if (mListener != null) {
                    mListener.wordsChange(WORDS[index]);
                }
            }
        }
        // Claiming every event keeps the MOVE events of the gesture coming. A release changes
        // nothing, so the last letter stays highlighted.
        return true;
    }

    /**
     * Highlights the given letter, e.g. the one of the first row the list shows.
     */
    public void setTouchIndex(String word) {
        // A word that is not in WORDS gives -1, which clears the highlight.
        mTouchIndex = Arrays.asList(WORDS).indexOf(word);
        invalidate();
    }

    public void setOnWordsChangeListener(onWordsChangeListener listener) {
        mListener = listener;
    }

    public interface onWordsChangeListener {
        void wordsChange(String word);
    }
}
