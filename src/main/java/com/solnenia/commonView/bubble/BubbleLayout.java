package com.solnenia.commonView.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame drawn as a speech bubble: a rounded box with a small arrow on its top edge, pointing at
 * what the bubble tells about. g sets the arrow's offset from its position, e its position.
 */
public class BubbleLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float arrowSize;
    private final float radius;
    private int arrowOffset;
    private BubbleArrowPosition arrowPosition = BubbleArrowPosition.TOP_CENTER;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        arrowSize = 6 * density;
        radius = 4 * density;
        paint.setColor(Color.parseColor("#CC000000"));
        setWillNotDraw(false);
        setPadding((int) (8 * density), (int) (arrowSize + 6 * density), (int) (8 * density), (int) (6 * density));
    }

    /** The arrow's offset in pixels from its position (negative: to the left). */
    public BubbleLayout g(int offset) {
        arrowOffset = offset;
        invalidate();
        return this;
    }

    /** The arrow's position on the top edge. */
    public BubbleLayout e(BubbleArrowPosition position) {
        arrowPosition = position;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        float x;
        if (arrowPosition == BubbleArrowPosition.TOP_LEFT) {
            x = radius + arrowSize;
        } else if (arrowPosition == BubbleArrowPosition.TOP_RIGHT) {
            x = w - radius - arrowSize;
        } else {
            x = w / 2f;
        }
        x += arrowOffset;
        path.reset();
        path.addRoundRect(new RectF(0, arrowSize, w, getHeight()), radius, radius, Path.Direction.CW);
        path.moveTo(x - arrowSize, arrowSize);
        path.lineTo(x, 0);
        path.lineTo(x + arrowSize, arrowSize);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
