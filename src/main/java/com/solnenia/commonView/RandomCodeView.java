/*
 * refresh draws every random choice at once: the code and its per-character angles, offsets and
 * colours, and the noise lines, dots and their colours. onDraw only reads these arrays, so redraws
 * show the same picture until the next refresh. Positions are kept as fractions from 0 to 1 of the
 * width and height and are scaled when drawn, so the picture fits any size. verify reads the code
 * from the latest refresh.
 */
package com.solnenia.commonView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.security.SecureRandom;

/**
 * A picture verification code: four random letters and digits drawn in random colours and angles
 * over noise lines and dots. A tap draws a new code. verify() compares the user's input with the
 * code shown, ignoring case.
 */
public class RandomCodeView extends View {

    /**
     * Letters and digits that cannot be mistaken for one another (no 0/O, 1/I/l).
     */
    private static final char[] CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz".toCharArray();
    /**
     * CODE_LENGTH sizes the per-character arrays and the number of text cells in onDraw.
     */
    private static final int CODE_LENGTH = 4;
    private static final int LINE_COUNT = 4;
    private static final int DOT_COUNT = 60;

    private final SecureRandom random = new SecureRandom();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private String code;
    private float[] charAngles = new float[CODE_LENGTH];
    private float[] charOffsets = new float[CODE_LENGTH];
    private int[] charColors = new int[CODE_LENGTH];
    /**
     * Each line takes four fractions: start x, start y, end x, end y.
     */
    private float[] lines = new float[LINE_COUNT * 4];
    private int[] lineColors = new int[LINE_COUNT];
    /**
     * Each dot takes an x and a y fraction.
     */
    private float[] dots = new float[DOT_COUNT * 2];

    public RandomCodeView(Context context) {
        this(context, null);
    }

    public RandomCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RandomCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(v -> refresh());
        // Calling refresh here means code is never null after construction, so onDraw and verify
        // have a code to use from the start.
        refresh();
    }

    /**
     * Draws a new random code.
     */
    public void refresh() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            builder.append(CHARS[random.nextInt(CHARS.length)]);
            // nextInt(41) gives 0..40, so each character tilts between -20 and +20 degrees.
            charAngles[i] = random.nextInt(41) - 20;
            // The offset is in -0.5..0.5, and onDraw multiplies it by 0.2 of the height, so a
            // character moves at most 10% of the height up or down.
            charOffsets[i] = random.nextFloat() - 0.5f;
            // Character channels fall in 40..159, darker than the noise (100..219) and the light
            // grey background.
            charColors[i] = randomColor(40, 160);
        }
        code = builder.toString();
        for (int i = 0; i < lines.length; i++) {
            lines[i] = random.nextFloat();
        }
        for (int i = 0; i < LINE_COUNT; i++) {
            lineColors[i] = randomColor(100, 220);
        }
        for (int i = 0; i < dots.length; i++) {
            dots[i] = random.nextFloat();
        }
        invalidate();
    }

    /**
     * True when input equals the code shown, ignoring case and surrounding blanks.
     */
    public boolean verify(String input) {
        return input != null && code != null && code.equalsIgnoreCase(input.trim());
    }

    private int randomColor(int min, int max) {
        // nextInt(max - min) yields min..max-1 for each channel, so max must be greater than min.
        return Color.rgb(min + random.nextInt(max - min), min + random.nextInt(max - min), min + random.nextInt(max - min));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // wrap_content gives 90dp x 36dp.
        setMeasuredDimension(resolveSize(Math.round(90 * density), widthMeasureSpec),
                resolveSize(Math.round(36 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0 || code == null) {
            return;
        }
        canvas.drawColor(0xfff0f0f0);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < DOT_COUNT; i++) {
            // There are no separate dot colours: dot i uses line colour i % LINE_COUNT.
            paint.setColor(lineColors[i % LINE_COUNT]);
            canvas.drawPoint(dots[i * 2] * width, dots[i * 2 + 1] * height, paint);
        }

        // The text fills most of the height, but each character keeps to its own cell.
        float cell = width / (float) CODE_LENGTH;
        // Example: 90dp x 36dp at density 3 is 270 x 108 px, so a cell is 67.5 px and the size is
        // min(75.6, 60.75) = 60.75.
        paint.setTextSize(Math.min(height * 0.7f, cell * 0.9f));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(true);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so this baseline puts the glyph box's middle at half the height.
        float baseline = height / 2f - (fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < CODE_LENGTH; i++) {
            float x = cell * i + cell / 2f;
            float y = baseline + charOffsets[i] * height * 0.2f;
            canvas.save();
            // Each character turns about its cell centre at mid-height; save and restore stop the
            // turns from adding up across characters.
            canvas.rotate(charAngles[i], x, height / 2f);
            paint.setColor(charColors[i]);
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
            canvas.restore();
        }
        paint.setFakeBoldText(false);

        // The lines are drawn last, thinner than the dots, so they cross over the characters.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(lineColors[i]);
            canvas.drawLine(lines[i * 4] * width, lines[i * 4 + 1] * height,
                    lines[i * 4 + 2] * width, lines[i * 4 + 3] * height, paint);
        }
    }
}
