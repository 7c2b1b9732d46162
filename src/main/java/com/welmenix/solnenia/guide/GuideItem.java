package com.welmenix.solnenia.guide;

/**
 * One page of a guide overlay: the image it shows (a drawable id; negative: the page is skipped).
 */
public class GuideItem {
    private final int imageRes;

    public GuideItem(int imageRes) {
        this.imageRes = imageRes;
    }

    public int getImageRes() {
        return imageRes;
    }
}
