/*
 * A pager title whose text is full size when selected and shrunk to three quarters when not. The
 * full size is kept in sp, converted from the pixel size at construction, so both states scale
 * from the same base.
 */
package com.welmenix.solnenia.ui.view.studycentre;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HomeLessonTypeTitleView extends SimplePagerTitleView {
    private float unselectedScale = 0.75f;// 未被选中缩放到0.75倍
    private float textSize;//原始字号

    public HomeLessonTypeTitleView(Context context) {
        super(context);
        textSize = getTextSize() / getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        // Calls super.setTextSize so the override below does not store the reduced size; a 16 sp
        // title shows at 12 sp.
        super.setTextSize(textSize * unselectedScale);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        super.setTextSize(textSize);
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        textSize = size;
    }
}
