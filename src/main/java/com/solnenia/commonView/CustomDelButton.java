/*
 * Draws a delete button entirely in code: a filled or outlined circle or rounded rectangle as the
 * background, then either a trash-can outline or an X stroked on top. The constructor reads every
 * shape, color and stroke setting from XML attributes once. draw() turns those settings into two
 * separate paints on each pass, so a changed field only shows on the next redraw. When the icon
 * color is fully transparent, the icon is drawn with CLEAR, so it erases the background and leaves
 * a see-through cut-out.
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

public class CustomDelButton extends View {

    private int backgroundColor;
    private int iconColor;
    private float backgroundCorner;
    private float iconCorner;
    private int cap;
    private int backgroundStyle;
    private int backgroundType;
    private int iconType;
    private float iconWidth;

    /**
     * Values for backgroundType, iconType and backgroundStyle as read from the XML enums. A value
     * matching none of them skips that shape, or leaves the Paint's default style.
     */
    public static final int TYPE_ROUND_RECT = 0;
    public static final int TYPE_CIRCLE = 1;
    public static final int ICON_TYPE_GRID = 0;
    public static final int ICON_TYPE_CROSS = 1;
    public static final int STYLE_STROKE = 0;
    public static final int STYLE_FILL = 1;

    /**
     * Stroke cap codes for the cDelCap attribute. The default 0 gives BUTT, and any other number
     * leaves the Paint's default cap.
     */
    private final int CAP_BUTT = 0;
    private final int CAP_ROUND = 1;
    private final int CAP_SQUARE = 2;

    private Paint paint;

    public CustomDelButton(Context context) {
        this(context, null);
    }

    public CustomDelButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomDelButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomDelButton);
        // The defaults are a transparent background, a white icon, zero corners and a 1px stroke
        // that both the background outline and the icon use.
        backgroundColor = typedArray.getColor(R.styleable.CustomDelButton_cDelBackgroundColor , Color.parseColor("#00000000"));
        iconColor = typedArray.getColor(R.styleable.CustomDelButton_cDelIconColor, Color.parseColor("#ffffffff"));
        backgroundCorner = typedArray.getDimension(R.styleable.CustomDelButton_cDelBackgroundCorner, 0);
        iconCorner = typedArray.getDimension(R.styleable.CustomDelButton_cDelIconCorner, 0);
        cap = typedArray.getInteger(R.styleable.CustomDelButton_cDelCap, 0);
        backgroundStyle = typedArray.getInt(R.styleable.CustomDelButton_cDelBackgroundStyle, STYLE_FILL);
        backgroundType = typedArray.getInt(R.styleable.CustomDelButton_cDelBackgroundType, TYPE_ROUND_RECT);
        iconType = typedArray.getInt(R.styleable.CustomDelButton_cDelIconType, ICON_TYPE_GRID);
        iconWidth = typedArray.getDimension(R.styleable.CustomDelButton_cDelIconWidth, 1);
        typedArray.recycle();

        // The view draws into its own offscreen bitmap, so the CLEAR mode used when iconColor is 0
        // erases only this view's background pixels.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // The measured size is used, so the drawing fills the view's full bounds and ignores
        // padding.
        float width = getMeasuredWidth();
        float height = getMeasuredHeight();
        float left = 0;
        float top = 0;
        float right = width;
        float bottom = height;

        //画背景
        paint = new Paint();
        if (cap == CAP_ROUND)
            paint.setStrokeCap(Paint.Cap.ROUND);
        else if (cap == CAP_SQUARE)
            paint.setStrokeCap(Paint.Cap.SQUARE);
        else if (cap == CAP_BUTT)
            paint.setStrokeCap(Paint.Cap.BUTT);
        // FILL_AND_STROKE widens the fill by half the stroke width on every side. The circle
        // radius below is reduced by that same amount.
        if (backgroundStyle == STYLE_FILL)
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        else if (backgroundStyle == STYLE_STROKE)
            paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(iconWidth);
        paint.setColor(backgroundColor);
        if (backgroundType == TYPE_CIRCLE) {
            // Example: a 100 by 80 view with iconWidth 4 gives radius 40 - 2 = 38 at (50, 40), so
            // the outer edge of the stroke lands exactly on the shorter side.
            float radius = Math.min(width, height) / 2;
            float cx = width / 2;
            float cy = height / 2;
            radius -= iconWidth / 2;
            canvas.drawCircle(cx, cy, radius, paint);
        }
        else if (backgroundType == TYPE_ROUND_RECT) {
            canvas.drawRoundRect(left, top, right, bottom, backgroundCorner, backgroundCorner, paint);
        }

        //画删除按钮
        paint = new Paint();
        // CornerPathEffect rounds the sharp joins of the path, such as the handle corners, by
        // iconCorner.
        paint.setPathEffect(new CornerPathEffect(iconCorner));
        if (cap == CAP_ROUND)
            paint.setStrokeCap(Paint.Cap.ROUND);
        else if (cap == CAP_SQUARE)
            paint.setStrokeCap(Paint.Cap.SQUARE);
        else if (cap == CAP_BUTT)
            paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStrokeWidth(iconWidth);
        paint.setColor(iconColor);
        paint.setStyle(Paint.Style.STROKE);
        // A color int of 0 is fully transparent, so CLEAR erases the background under the stroke
        // instead of painting over it.
        if (iconColor == 0)
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        if (iconType == ICON_TYPE_GRID) {
            // The trash can is confined to the middle three fifths of the view, with a one-fifth
            // margin on each side.
            left = width / 5;
            top = height / 5;
            right = width - left;
            bottom = height - top;

            float x = left;
            float y = top;

            // For a 100 by 100 view: the icon box spans 20 to 80, the lid height is 7.5, the
            // handle width is 20, the side inset is about 8.57, the body width is about 42.86, the
            // line margin is (60 - 7.5) / 7 = 7.5, and the cell width is about 10.71.
            float newWidth = width - left * 2;
            float newHeight = height - top * 2;
            float gridHeight = newHeight / 8;
            float gridWidth = newWidth / 3;
            float gridWidthSmall = newWidth / 7;
            float bodyWidth = newWidth - gridWidthSmall * 2;
            float lineMargin = (newHeight - gridHeight) / 7;
            float cellWidth = bodyWidth / 4;

            Path path = new Path();
            //桶盖
            path.moveTo(x, y + gridHeight);
            path.lineTo(right, y + gridHeight);

            //把手
            path.moveTo(x + gridWidth, y + gridHeight);
            // The handle rises from the lid line to the top of the icon box across the middle
            // third, which is x 40 to 60 in the example.
            path.lineTo(x + gridWidth, y);
            path.lineTo(x + gridWidth + gridWidth, y);
            path.lineTo(x + gridWidth + gridWidth, y + gridHeight);

            //桶身
            path.moveTo(x + gridWidthSmall, y + gridHeight);
            // The body is an open U hanging from the lid, spanning x of about 28.57 to 71.43 down
            // to the box bottom. The lid line closes its top.
            path.lineTo(x + gridWidthSmall, bottom);
            path.lineTo(x + gridWidthSmall + bodyWidth, bottom);
            path.lineTo(x + gridWidthSmall + bodyWidth, y + gridHeight);

            //桶身上的三条竖线
            path.moveTo(x + gridWidthSmall + cellWidth, y + gridHeight + lineMargin);
            // Three vertical lines split the body into four equal cells and are inset by
            // lineMargin at top and bottom. In the example they sit at x of about 39.29, 50 and
            // 60.71, running from y 35 to 72.5.
            path.lineTo(x + gridWidthSmall + cellWidth, bottom - lineMargin);
            path.moveTo(x + gridWidthSmall + cellWidth * 2, y + gridHeight + lineMargin);
            path.lineTo(x + gridWidthSmall + cellWidth * 2, bottom - lineMargin);
            path.moveTo(x + gridWidthSmall + cellWidth * 3, y + gridHeight + lineMargin);
            path.lineTo(x + gridWidthSmall + cellWidth * 3, bottom - lineMargin);

            canvas.drawPath(path, paint);
        }
        else if (iconType == ICON_TYPE_CROSS) {
            Path path = new Path();

            // The rectangle cross spans the middle half of the view, inset by a further iconWidth
            // / 2. At 100 by 100 with iconWidth 4, it runs from 27 to 73 on both axes.
            if (backgroundType == TYPE_ROUND_RECT) {
                float marginWidth = width / 4;
                float marginHeight = height / 4;
                path.moveTo(marginWidth + iconWidth / 2, marginHeight + iconWidth / 2);
                path.lineTo(width - marginWidth - iconWidth / 2, height - marginHeight - iconWidth / 2);
                path.moveTo(width - marginWidth - iconWidth / 2, marginHeight + iconWidth / 2);
                path.lineTo(marginWidth + iconWidth / 2, height - marginHeight - iconWidth / 2);
            }
            else if (backgroundType == TYPE_CIRCLE) {
                // radius holds the shorter side minus the stroke width, so newRadius is half the
                // side of a square inscribed in a circle of three quarters that diameter. At 100
                // by 100 with iconWidth 4, that is 96 * 0.75 / 1.414 / 2 ≈ 25.46, so the strokes
                // run from about 26.5 to 73.5.
                float radius = Math.min(width, height) - iconWidth;
                float newRadius = (float) (radius * 3 / 4 / Math.sqrt(2)) / 2;
                float cx = width / 2;
                float cy = height / 2;

                float l = (float) (cx - newRadius);
                float t = (float) (cy - newRadius);
                float r = (float) (cx + newRadius);
                float b = (float) (cy + newRadius);

                path.moveTo(l + iconWidth / 2, t + iconWidth / 2);
                path.lineTo(r - iconWidth / 2, b - iconWidth / 2);
                path.moveTo(r - iconWidth / 2, t + iconWidth / 2);
                path.lineTo(l + iconWidth / 2, b - iconWidth / 2);
            }
            canvas.drawPath(path, paint);
        }
    }
}
