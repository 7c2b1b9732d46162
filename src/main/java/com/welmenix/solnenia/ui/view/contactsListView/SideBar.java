/*
 * Draws the 27 entries of LETTERS in equal-height rows and maps touches to those rows.
 * onTouchEvent and onDraw share choose, the highlighted row: a touch sets it and calls invalidate,
 * the draw colours and bolds that row, and lifting or cancelling the touch resets it to -1. The
 * listener hears only of a change of row.
 */
package com.welmenix.solnenia.ui.view.contactsListView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index at the side of a contacts list: A to Z and "#", one above the other. Touching or
 * sliding over it reports the letter under the finger.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor = 0xff666666;
    private int selectedColor = 0xff04a7ec;
    /**
     * -1 means no row is highlighted; only 0 to 26 name a row.
     */
    private int choose = -1;
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            return;
        }
        // Each row gets an equal share of the padded height; a bar 540px high gives rows of 20px.
        float cell = height / (float) LETTERS.length;
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        // 12sp at most, smaller when the bar is too short for 27 such rows.
        paint.setTextSize(Math.min(12 * scaled, cell * 0.8f));
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Horizontal centre of the padded area; with the CENTER alignment set in the constructor,
        // drawText centres each letter on it.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? selectedColor : normalColor);
            paint.setFakeBoldText(i == choose);
            float centerY = getPaddingTop() + cell * i + cell / 2f;
            // ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down until the glyph is centred vertically on centerY.
            canvas.drawText(LETTERS[i], x, centerY - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // With no height there are no rows to hit, so the gesture is not taken.
        if (height <= 0) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            invalidate();
            // The touch is still consumed so that the view keeps receiving the gesture.
            return true;
        }
        // The offset into the padded height is scaled to a row: in a 540px bar, 100px down gives
        // 100 / 540 * 27 = 5, "F". The clamp keeps slides past either end on the first row or "#".
        int index = (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        // Moving within the same row neither redraws nor reports again.
        if (index != choose) {
            choose = index;
            invalidate();
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
        }
        return true;
    }
}
