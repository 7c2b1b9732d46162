/*
 * Expandable list that ignores its parent's height limit, so it measures tall enough to show every
 * group and child row.
 */
package com.welmenix.solnenia.ui.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class HeightAtMostExpandableListView extends ExpandableListView {
    public HeightAtMostExpandableListView(Context context) {
        super(context);
    }

    public HeightAtMostExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeightAtMostExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 用尽可能大的 AT_MOST 高度测量，让列表完整展开所有条目
        int expandSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(
                Integer.MAX_VALUE >> 2), Integer.MIN_VALUE);
        // Integer.MIN_VALUE has the same bits as MeasureSpec.AT_MOST, and the size is 536870911
        // (Integer.MAX_VALUE >> 2, unchanged by getSize), so heightMeasureSpec is never used.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
