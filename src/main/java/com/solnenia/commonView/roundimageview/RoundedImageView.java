package com.solnenia.commonView.roundimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.solnenia.commonView.R;

/**
 * ImageView whose picture (and background) is clipped to a rounded rectangle or, with setOval(true),
 * to the oval inscribed in the view. An optional border is drawn along the same outline.
 * <p>
 * XML attributes (declare-styleable RoundedImageView): riv_corner_radius, riv_border_width,
 * riv_border_color, riv_oval.
 */
public class RoundedImageView extends AppCompatImageView {

    private float cornerRadius = 0f;
    private float borderWidth = 0f;
    private int borderColor = Color.BLACK;
    private boolean oval = false;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyleAttr, 0);
            cornerRadius = ta.getDimension(R.styleable.RoundedImageView_riv_corner_radius, cornerRadius);
            borderWidth = ta.getDimension(R.styleable.RoundedImageView_riv_border_width, borderWidth);
            borderColor = ta.getColor(R.styleable.RoundedImageView_riv_border_color, borderColor);
            oval = ta.getBoolean(R.styleable.RoundedImageView_riv_oval, oval);
            ta.recycle();
        }
        // Whatever the mask paint covers is erased from the layer (see draw).
        maskPaint.setColor(Color.BLACK);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setOval(boolean oval) {
        if (this.oval != oval) {
            this.oval = oval;
            invalidate();
        }
    }

    /**
     * Border width in pixels; 0 draws no border.
     */
    public void setBorderWidth(float width) {
        this.borderWidth = Math.max(0f, width);
        invalidate();
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0 || (!oval && cornerRadius <= 0f)) {
            super.draw(canvas);
            drawBorder(canvas, width, height);
            return;
        }
        // The background and the image are drawn into an offscreen layer, then everything outside
        // the outline is erased with an anti-aliased mask.
        int save = canvas.saveLayer(0, 0, width, height, null);
        super.draw(canvas);
        buildPath(width, height, 0f);
        // Filled inversely, the path covers everything outside the outline, and DST_OUT erases it.
        clipPath.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(clipPath, maskPaint);
        clipPath.setFillType(Path.FillType.WINDING);
        canvas.restoreToCount(save);
        drawBorder(canvas, width, height);
    }

    private void drawBorder(Canvas canvas, int width, int height) {
        if (borderWidth <= 0f || width <= 0 || height <= 0) {
            return;
        }
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        // The stroke is centred on the path, so it is inset by half its width to stay inside.
        buildPath(width, height, borderWidth / 2f);
        canvas.drawPath(clipPath, borderPaint);
    }

    private void buildPath(int width, int height, float inset) {
        clipPath.reset();
        bounds.set(inset, inset, width - inset, height - inset);
        if (oval) {
            clipPath.addOval(bounds, Path.Direction.CW);
        } else {
            float r = Math.max(0f, cornerRadius - inset);
            clipPath.addRoundRect(bounds, r, r, Path.Direction.CW);
        }
    }
}
