/*
 * Draws a row of short bars, one per page of an attached ViewPager, and paints the current page's
 * bar in the highlight colour. getTotalCount reads the page count from the pager's adapter on each
 * call, so onMeasure and onDraw both follow the adapter. With no pager or adapter, the view
 * measures zero wide and draws nothing. The page listener only redraws, so update must be called
 * when the count changes.
 */
package com.welmenix.solnenia.ui.view.index;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.solnenia.commonutil.DensityUtil;
import com.welmenix.solnenia.R;

public class ClassifyIndexTagView extends View {

    /**
     * Bar width, bar height and the space between bars, all in dp. Each is converted to pixels
     * where it is used.
     */
    private float widthDp = 18f;
    private float heightDp = 3f;
    private float gapDp = 2f;

    private ViewPager viewPager;

    /**
     * Index of the highlighted bar. It starts at 0 and is set by the page listener.
     */
    private int curPos = 0;

    public ClassifyIndexTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public ClassifyIndexTagView(Context context) {
        this(context,null);
    }

    public ClassifyIndexTagView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bar i starts at px(width + gap) * i and is px(width) wide. With 18 dp and 2 dp, bar 2
        // runs from px(20) * 2 to px(20) * 2 + px(18).
        for (int i = 0; i < getTotalCount(); i++) {
            Paint paint = new Paint();
            if (i == curPos) {
                paint.setColor(getContext().getResources().getColor(R.color.color04a7ec));
            } else {
                paint.setColor(getContext().getResources().getColor(R.color.colordbdbdb));
            }
            paint.setStrokeWidth(0);
            RectF rect = new RectF();
            rect.left = DensityUtil.dip2px(getContext(), widthDp + gapDp) * i;
            rect.top = 0;
            rect.bottom = DensityUtil.dip2px(getContext(), heightDp);
            rect.right = DensityUtil.dip2px(getContext(), widthDp + gapDp) * i + DensityUtil.dip2px(getContext(), widthDp);
            canvas.drawRect(rect, paint);
        }
    }

    /**
     * Call when the adapter's page count changes. It redraws and asks for a new layout, whose
     * measure pass sets the size from the new count.
     */
    public void update(){
        invalidate();
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width fits n bars and n - 1 gaps: px(width + gap) * (n - 1) + px(width). Three pages
        // give px(20) * 2 + px(18), and zero pages give zero. The parent's measure specs are
        // ignored.
        setMeasuredDimension(getTotalCount() > 0 ? DensityUtil.dip2px(getContext(), widthDp + gapDp) * (getTotalCount() - 1) + DensityUtil.dip2px(getContext(), widthDp) : 0, DensityUtil.dip2px(getContext(), heightDp));
    }

    public void setClassifyViewpager(ViewPager viewpager) {
        this.viewPager = viewpager;
        // Only onPageSelected acts. Dragging between pages does not move the highlight until a
        // page is selected.
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                curPos = position;
                invalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private int getTotalCount(){
        if(viewPager == null || viewPager.getAdapter() == null){
            return 0;
        }
        return viewPager.getAdapter().getCount();
    }

}
