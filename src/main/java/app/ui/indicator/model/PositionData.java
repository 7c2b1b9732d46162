package app.ui.indicator.model;

/**
 * Where one tab title sits inside the tab strip, in pixels: the title view's bounds and the bounds
 * of its text. A page indicator gets one per title (PageScrollListener.onPositionDataProvide) and
 * draws between them while the pages scroll.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int height() {
        return mBottom - mTop;
    }

    public int contentWidth() {
        return mContentRight - mContentLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
