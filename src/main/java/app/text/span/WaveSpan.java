/*
 * Replacement span that draws its text and then a wavy line along the baseline across the full
 * text width. Text drawing matches the dot span: styled characters one by one for a
 * SpannableString, else one plain run. The wave is built from four quadratic segments per
 * character, alternating above and below the baseline. A color of -1 makes the wave take the text
 * paint's color.
 */
package app.text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WaveSpan extends ReplacementSpan {
    public static final String STYLE_WAVE = "wave";
    private @ColorInt int color;

    public WaveSpan(@ColorInt int color) {
        super();
        this.color = color;
    }

    public @ColorInt int getColor() {
        return color;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
            int start, int end, float x, int top, int y,
            int bottom, @NonNull Paint paint) {
        // Measured with the base paint before any styles, so the wave covers the same width
        // getSize reports.
        float textWidth = paint.measureText(text, start, end);
        if (text instanceof SpannableString) {
            for (int i = start; i < end; i++) {
                TextPaint textPaint = new TextPaint();
                textPaint.set(paint);
                CharacterStyle[] characterStyles = ((SpannableString) text).getSpans(i, i + 1, CharacterStyle.class);
                for (int j = 0; j < characterStyles.length; j++) {
                    characterStyles[j].updateDrawState(textPaint);
                }
                canvas.drawText(text, i, i + 1, x + textPaint.measureText(text, start, i), y + textPaint.baselineShift, textPaint);
            }
        } else {
            canvas.drawText(text, start, end, x, y, paint);
        }
        // Segment width is a quarter of the average character width. For 3 characters over 60,
        // size is 5, giving 12 segments that end at x+60. With an empty range, size becomes NaN,
        // but recordCount is 0 and no segment is added.
        int count = end - start;
        float size = textWidth / count / 4;
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Integer halving truncates, so a descent of 7 gives 3. Control points sit maxHeight off
        // the baseline, so each bump peaks at about half that.
        int maxHeight = fontMetricsInt.descent / 2;
        int recordCount = count * 4;
        Paint wavePaint = new Paint();
        if (color == -1) {
            wavePaint.setColor(paint.getColor());
        } else {
            wavePaint.setColor(color);
        }
        wavePaint.setStrokeWidth(2);
        wavePaint.setStyle(Paint.Style.STROKE);
        Path path = new Path();
        path.moveTo(x, y);
        for (int i = 0; i < recordCount; i++) {
            // Even segments bend upward and odd ones downward, with each control point at the
            // segment's middle and each end point back on the baseline.
            path.quadTo(x + i * size + (size / 2.0f), (i % 2 == 0 ? y - maxHeight : y + maxHeight), x + i * size + size, y);
        }
        canvas.drawPath(path, wavePaint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text,
            int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Width is the plain measured text, matching textWidth in draw, and fm is left unchanged.
        return (int) paint.measureText(text, start, end);
    }
}
