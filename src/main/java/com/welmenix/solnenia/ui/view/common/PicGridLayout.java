/*
 * Arranges visible children in a grid of colNum equal-width columns separated by horGap and
 * verGap. onMeasure gives each child a square spec no wider than one column and adds up row
 * heights; onLayout places children row by row, starting each row below the tallest child of the
 * previous one. GONE children take no cell. The setters only store values, so they take effect on
 * the next measure and layout.
 */
package com.welmenix.solnenia.ui.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class PicGridLayout extends ViewGroup {

    private int colNum = 1;

    private int horGap = 0;

    private int verGap = 0;

    public PicGridLayout(Context context) {
        super(context);
    }

    public PicGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PicGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int stepX = getPaddingLeft();
        int stepY = getPaddingTop();
        int width = r - l - getPaddingLeft() - getPaddingRight();
        // Example: 320 px inner width, 3 columns and horGap 10 give (320 - 20) / 3 = 100 px per
        // column; any integer remainder stays as unused space on the right.
        int blockWidth = (width - (colNum - 1) * horGap) / colNum;
        int rowTop = stepY;
        int rowIndex = -1;
        int visibleIndex = 0;
        for (int index = 0; index < getChildCount(); index++) {
            final View child = getChildAt(index);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = Math.min(child.getMeasuredWidth(), blockWidth);
            int childHeight = child.getMeasuredHeight();
            int childRowNum = visibleIndex / colNum;
            // First child of a new row: add verGap below the previous row's bottom (stepY) and
            // start the row there.
            if (childRowNum > rowIndex) {
                if (childRowNum > 0) stepY += verGap;
                rowTop = stepY;
                rowIndex = childRowNum;
            }
            int stepB = rowTop + childHeight;

            int stepR = stepX + childWidth;

            //stepY记录已排布内容的最底部
            stepY = Math.max(stepY, stepB);
            child.layout(stepX, rowTop, stepR, stepB);

            stepX += (blockWidth + horGap);
            if (visibleIndex % colNum == colNum - 1) {
                //一行排满后回到行首
                stepX = getPaddingLeft();
            }

            visibleIndex++;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize with a desired size of 0 keeps the spec size only in EXACTLY mode, so the
        // grid needs an exact width to get any columns.
        int widthSize = View.resolveSize(0, widthMeasureSpec);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        int width = widthSize - paddingLeft - paddingRight;
        int blockWidth = (width - (colNum - 1) * horGap) / colNum;
        int rowTop = 0;
        int totalLen = 0;
        int rowIndex = -1;
        int visibleIndex = 0;
        for (int count = 0; count < getChildCount(); count++) {
            final View child = getChildAt(count);
            final LayoutParams lp = child.getLayoutParams();
            final int childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight, lp.width);
            final int childModeSpec = MeasureSpec.getMode(childWidthMeasureSpec);
            final int childSize = Math.min(blockWidth, MeasureSpec.getSize(childWidthMeasureSpec));
            final int childWidth = MeasureSpec.makeMeasureSpec(childSize, childModeSpec);
            // The height spec equals the width spec, so cells are measured square; rows here count
            // childSize as their height, while onLayout places each child at its measured height.
            final int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(childSize, childModeSpec);
            child.measure(childWidth, childHeightMeasureSpec);
            if (child.getVisibility() != GONE) {
                int childRowNum = visibleIndex / colNum;
                if (childRowNum > rowIndex) {
                    // Example: 4 visible children in 3 columns of 100 px with verGap 10 give 100 +
                    // 10 + 100 = 210 before padding.
                    if (childRowNum > 0) totalLen += verGap;
                    rowIndex = childRowNum;
                    rowTop = totalLen;
                }
                totalLen = Math.max(totalLen, rowTop + childSize);

                visibleIndex += 1;
            }


        }

        setMeasuredDimension(widthSize, paddingTop + paddingBottom + Math.max(totalLen, rowTop));
    }

    public void setColNum(int colNum) {
        // Non-positive counts are ignored because colNum is the divisor for both the column width
        // and the row index.
        if (colNum <= 0) {
            return;
        }
        this.colNum = colNum;
    }

    public void setHorGap(int horGap) {
        this.horGap = horGap;
    }

    public void setVerGap(int verGap) {
        this.verGap = verGap;
    }
}
