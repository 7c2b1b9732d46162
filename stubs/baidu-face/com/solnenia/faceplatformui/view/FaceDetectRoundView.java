// Stand-in for the face UI module's round preview mask (com.solnenia.faceplatformui.view; not served by any registry): only the members the face screens call.
package com.solnenia.faceplatformui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The round frame the face is to be put in. It shows its two tip lines, and in the liveness
 * check the actions done out of those asked for, as plain text; the frame's radius is a third of
 * the view's shorter side.
 */
public class FaceDetectRoundView extends TextView {

    private static final float RADIUS_RATIO = 0.33f;

    private String tipTopText = "";
    private String tipSecondText = "";
    private boolean activeLive;
    private int livenessDone;
    private int livenessTotal;
    private float round;

    public FaceDetectRoundView(Context context) {
        this(context, null);
    }

    public FaceDetectRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * The frame's square in preview coordinates: centred in the preview, its side twice the radius
     * that the frame has on a display of the given width, scaled to the preview's width.
     */
    public static Rect computeDetectRect(int displayWidth, int previewWidth, int previewHeight) {
        float scale = displayWidth > 0 ? (float) previewWidth / displayWidth : 1f;
        int radius = (int) (displayWidth * RADIUS_RATIO * scale);
        int centerX = previewWidth / 2;
        int centerY = previewHeight / 2;
        return new Rect(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        round = Math.min(w, h) * RADIUS_RATIO;
    }

    /** The frame's radius in pixels; 0 until the view has been laid out. */
    public float getRound() {
        return round;
    }

    /** True for the liveness check, which shows its action progress. */
    public void setIsActiveLive(boolean activeLive) {
        this.activeLive = activeLive;
        showTips();
    }

    public void setTipTopText(String text) {
        tipTopText = text == null ? "" : text;
        showTips();
    }

    public void setTipSecondText(String text) {
        tipSecondText = text == null ? "" : text;
        showTips();
    }

    public void updateProgress(int done, int total) {
        livenessDone = done;
        livenessTotal = total;
        showTips();
    }

    private void showTips() {
        StringBuilder text = new StringBuilder(tipTopText);
        if (!tipSecondText.isEmpty()) {
            text.append('\n').append(tipSecondText);
        }
        if (activeLive && livenessTotal > 0) {
            text.append('\n').append(livenessDone).append('/').append(livenessTotal);
        }
        setText(text);
    }
}
