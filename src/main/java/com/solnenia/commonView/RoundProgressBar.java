/*
 * The constructor reads the XML attributes over the defaults. setMax and setProgress clamp their
 * input and call refresh, and onDraw then works out the ring from the current padded size on every
 * draw. max stays above zero throughout, so the sweep and percentage divisions in onDraw are
 * always defined. refresh picks invalidate or postInvalidate by thread, so the progress setters
 * can be driven from a worker thread.
 */
package com.solnenia.commonView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circular progress: a full ring in the circle colour, and over it an arc in the progress colour
 * that starts at twelve o'clock and runs clockwise over progress/max of the circle. Optionally the
 * percentage is written in the middle.
 * <p>
 * XML attributes (declare-styleable RoundProgressBar): rpb_circleColor, rpb_progressColor,
 * rpb_roundWidth, rpb_textColor, rpb_textSize, rpb_max, rpb_textIsDisplayable.
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private int circleColor = 0xffe0e0e0;
    private int progressColor = 0xff2afadf;
    private int textColor = 0xff333333;
    /**
     * Both sizes are in pixels; the defaults of 12sp and 3dp are converted in the constructor.
     */
    private float textSize;
    private float roundWidth;
    /**
     * Kept above zero by the constructor and by setMax.
     */
    private int max = 100;
    private int progress = 0;
    private boolean textIsDisplayable = false;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        roundWidth = 3 * density;
        textSize = 12 * context.getResources().getDisplayMetrics().scaledDensity;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar, defStyleAttr, 0);
            circleColor = ta.getColor(R.styleable.RoundProgressBar_rpb_circleColor, circleColor);
            progressColor = ta.getColor(R.styleable.RoundProgressBar_rpb_progressColor, progressColor);
            textColor = ta.getColor(R.styleable.RoundProgressBar_rpb_textColor, textColor);
            textSize = ta.getDimension(R.styleable.RoundProgressBar_rpb_textSize, textSize);
            roundWidth = ta.getDimension(R.styleable.RoundProgressBar_rpb_roundWidth, roundWidth);
            max = ta.getInteger(R.styleable.RoundProgressBar_rpb_max, max);
            textIsDisplayable = ta.getBoolean(R.styleable.RoundProgressBar_rpb_textIsDisplayable, textIsDisplayable);
            ta.recycle();
        }
        // An rpb_max of 0 or less in XML falls back to 100.
        if (max <= 0) {
            max = 100;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content gives a 40dp ring.
        int preferred = Math.round(40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(preferred, widthMeasureSpec), resolveSize(preferred, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // The ring is drawn inside the view: its outer edge touches the shorter side.
        float radius = Math.min(width, height) / 2f - roundWidth / 2f;
        // A stroke at least as wide as the shorter side leaves no room for the ring, so nothing is
        // drawn.
        if (radius <= 0) {
            return;
        }

        // The one Paint is set to FILL for the text further down, so its stroke settings are set
        // again at the start of each draw.
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setStrokeCap(Paint.Cap.BUTT);
        // A fully transparent circle colour skips the background ring entirely.
        if (Color.alpha(circleColor) != 0) {
            paint.setColor(circleColor);
            canvas.drawCircle(cx, cy, radius, paint);
        }

        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Example: progress 25 of max 100 gives a 90 degree sweep, which starts at -90 degrees
        // (twelve o'clock) and ends at three o'clock.
        float sweep = 360f * progress / max;
        if (sweep > 0) {
            paint.setColor(progressColor);
            canvas.drawArc(oval, -90f, sweep, false, paint);
        }

        if (textIsDisplayable) {
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            // The cast truncates: progress 1 of max 3 shows 33%.
            int percent = (int) (100f * progress / max);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // ascent is negative, so this centres the text's glyph box vertically on the ring's
            // centre.
            float baseline = cy - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(percent + "%", cx, baseline, paint);
        }
    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * A value of 0 or less is ignored.
     */
    public synchronized void setMax(int max) {
        if (max <= 0) {
            return;
        }
        this.max = max;
        // Lowering max below the current progress pulls progress down with it, keeping progress no
        // greater than max.
        if (progress > max) {
            progress = max;
        }
        refresh();
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * Clamped to 0..max. May be called from any thread.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }
        // The clamp uses the current max: with max 50, setProgress(80) stores 50.
        if (progress > max) {
            progress = max;
        }
        this.progress = progress;
        refresh();
    }

    /**
     * Colour of the full background ring; a transparent colour leaves only the progress arc.
     */
    public void setCricleColor(int color) {
        this.circleColor = color;
        refresh();
    }

    private void refresh() {
        // invalidate runs directly on the main thread; from any other thread postInvalidate queues
        // the redraw instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }
}
