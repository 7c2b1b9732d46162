package com.solnenia.commonView.guide.model;

import android.graphics.RectF;
import android.view.View;

/**
 * A view cut out of a guide page's dimmed background, in one of the shapes below, grown by padding
 * on every side. round is the corner radius of ROUND_RECTANGLE. Both are in dp.
 */
public class Highlight {

    public enum Shape {
        CIRCLE,
        OVAL,
        RECTANGLE,
        ROUND_RECTANGLE
    }

    private final View target;
    private final Shape shape;
    private final int round;
    private final int padding;
    private final GuideComponent component;

    public Highlight(View target, Shape shape, int round, int padding, GuideComponent component) {
        this.target = target;
        this.shape = shape == null ? Shape.RECTANGLE : shape;
        this.round = round;
        this.padding = padding;
        this.component = component;
    }

    public View getTarget() {
        return target;
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }

    public int getPadding() {
        return padding;
    }

    public GuideComponent getComponent() {
        return component;
    }

    /**
     * The area to cut out, in the coordinates of host (the overlay), padding included. A CIRCLE is
     * returned as the square around the circle centred on the target. Empty when the target is
     * gone or not laid out.
     */
    public RectF getRect(View host) {
        RectF rect = new RectF();
        if (target == null || host == null || target.getWidth() == 0 || target.getHeight() == 0
                || !target.isShown()) {
            return rect;
        }
        int[] targetInWindow = new int[2];
        int[] hostInWindow = new int[2];
        target.getLocationInWindow(targetInWindow);
        host.getLocationInWindow(hostInWindow);
        float left = targetInWindow[0] - hostInWindow[0];
        float top = targetInWindow[1] - hostInWindow[1];
        float pad = padding * host.getResources().getDisplayMetrics().density;
        rect.set(left - pad, top - pad, left + target.getWidth() + pad, top + target.getHeight() + pad);
        if (shape == Shape.CIRCLE) {
            float radius = Math.max(target.getWidth(), target.getHeight()) / 2f + pad;
            float cx = rect.centerX();
            float cy = rect.centerY();
            rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        }
        return rect;
    }
}
