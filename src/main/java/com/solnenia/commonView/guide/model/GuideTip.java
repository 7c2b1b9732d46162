package com.solnenia.commonView.guide.model;

/**
 * A tip shown next to a highlight: a layout resource, the side of the highlight it goes on, and
 * the gap between the two in dp.
 * <p>
 * The side is a combination of LEFT, TOP, RIGHT and BOTTOM. TOP or BOTTOM puts the tip above or
 * below the highlight; with it, LEFT lets the tip extend to the left of the highlight (right edges
 * aligned), RIGHT to the right (left edges aligned), and both or neither centre it. LEFT or RIGHT
 * alone puts the tip beside the highlight, vertically centred; LEFT | RIGHT alone centres it below.
 * A tip that does not fit on its side goes to the opposite side, and is kept inside the overlay.
 */
public class GuideTip {

    public static final int LEFT = 1;
    public static final int TOP = 2;
    public static final int RIGHT = 4;
    public static final int BOTTOM = 8;

    private final int layoutRes;
    private final int gravity;
    private final int offset;

    public GuideTip(int layoutRes, int gravity, int offset) {
        this.layoutRes = layoutRes;
        this.gravity = gravity;
        this.offset = offset;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public int getGravity() {
        return gravity;
    }

    /**
     * Gap between highlight and tip, in dp.
     */
    public int getOffset() {
        return offset;
    }
}
