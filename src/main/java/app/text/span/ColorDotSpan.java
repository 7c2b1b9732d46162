/*
 * Replacement span that draws its text and then a small filled dot under each character. getSize
 * reserves the plain measured width. draw repaints the characters, applying per-character styles
 * when the text is a SpannableString, and then adds the dots. A color of -1 makes the dots take
 * the text paint's color.
 */
package app.text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ColorDotSpan extends ReplacementSpan {
    public static final String STYLE_POINT = "point";
    private @ColorInt int color;

    public ColorDotSpan(@ColorInt int color) {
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
        if (text instanceof SpannableString) {
            // For each character, a fresh copy of the paint gets every CharacterStyle covering
            // that character. The character is drawn at x plus the width of the preceding
            // characters and shifted by any baselineShift those styles set.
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
            // Other text types are drawn in one run with the given paint, so no inner styles
            // apply.
            canvas.drawText(text, start, end, x, y, paint);
        }
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Dots sit at baseline plus descent, the lowest point glyphs reach.
        float bottomY = y + fontMetricsInt.descent;
        Paint dotPaint = new Paint();
        if (color == -1) {
            dotPaint.setColor(paint.getColor());
        } else {
            dotPaint.setColor(color);
        }
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        for (int i = start; i < end; i++) {
            // Each dot is centered under its character with radius 2: widths 10 and 12 put dots at
            // x+5 and x+10+6=x+16.
            canvas.drawCircle(x + paint.measureText(text, i, i + 1) / 2.0f + paint.measureText(text, start, i), bottomY, 2, dotPaint);
        }
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text,
            int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Width is the plain measured text and fm is left unchanged, so the line height is not
        // altered.
        return (int) paint.measureText(text, start, end);
    }
}
