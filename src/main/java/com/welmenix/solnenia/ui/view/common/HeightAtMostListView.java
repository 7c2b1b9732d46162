/*
 * List view measured against an effectively unlimited height, so it takes the full height of all
 * its rows instead of scrolling.
 */
package com.welmenix.solnenia.ui.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class HeightAtMostListView extends ListView {
    public HeightAtMostListView(Context context) {
        super(context);
    }

    public HeightAtMostListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeightAtMostListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 用尽可能大的 AT_MOST 高度测量，让列表完整显示所有条目
        int expandSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(Integer.MAX_VALUE >> 2), MeasureSpec.AT_MOST);
        // The incoming heightMeasureSpec is discarded; the AT_MOST size 536870911 fits the 30-bit
        // size field.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
