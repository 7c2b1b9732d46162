/*
 * Strokes a check mark centered in the view, sized to the largest square that fits. Its color,
 * stroke width, corner rounding and cap are read once from XML. A fully transparent icon color
 * switches the paint to CLEAR, which, on the software layer set in the constructor, erases
 * whatever the view's background drew under the stroke.
 */
package com.solnenia.commonView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

public class CustomHookButton extends View {

    private int iconColor;
    private float iconCorner;
    private float iconWidth;
    private int cap;

    private Paint paint;
    private final int CAP_BUTT = 0;
    private final int CAP_ROUND = 1;
    private final int CAP_SQUARE = 2;

    public CustomHookButton(Context context) {
        this(context, null);
    }

    public CustomHookButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHookButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomHookButton);
        iconColor = typedArray.getColor(R.styleable.CustomHookButton_cHookIconColor, Color.parseColor("#ffffffff"));
        iconCorner = typedArray.getDimension(R.styleable.CustomHookButton_cHookIconCorner, 0);
        cap = typedArray.getInteger(R.styleable.CustomHookButton_cHookCap, 0);
        iconWidth = typedArray.getDimension(R.styleable.CustomHookButton_cHookIconWidth, 1);
        typedArray.recycle();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        float width = getMeasuredWidth();
        float height = getMeasuredHeight();

        //画√
        float size = Math.min(width, height);
        float y = (height - size) / 2 + 0;
        float x = (width - size) / 2 + 0;
        Path path = new Path();
        // The points touching the square's right, bottom and left edges are pulled in by iconWidth
        // / 2, so the stroke's width stays inside the square.
        path.moveTo(x + size - iconWidth / 2, y + size / 5);
        path.lineTo(size * 0.4f + x, y + size - iconWidth / 2);
        path.lineTo(x + iconWidth / 2, y + size * 4 / 5);

        paint = new Paint();
        if (cap == CAP_ROUND)
            paint.setStrokeCap(Paint.Cap.ROUND);
        else if (cap == CAP_SQUARE)
            paint.setStrokeCap(Paint.Cap.SQUARE);
        else if (cap == CAP_BUTT)
            paint.setStrokeCap(Paint.Cap.BUTT);

        // CornerPathEffect rounds the bottom vertex of the mark by iconCorner.
        paint.setPathEffect(new CornerPathEffect(iconCorner));
        paint.setStrokeWidth(iconWidth);
        paint.setColor(iconColor);
        paint.setStyle(Paint.Style.STROKE);
        if (iconColor == 0)
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        canvas.drawPath(path, paint);
    }
}
