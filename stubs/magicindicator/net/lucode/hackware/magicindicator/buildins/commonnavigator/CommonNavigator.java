// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, jitpack only; not served by any registry): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

import java.util.ArrayList;
import java.util.List;

import app.ui.indicator.ContentPositionListener;
import app.ui.indicator.IndicatorAdapter;
import app.ui.indicator.PageScrollListener;
import app.ui.indicator.model.PositionData;

/**
 * A horizontally scrolling strip of tab titles built by an adapter (the app's
 * {@code app.ui.indicator.IndicatorAdapter}, its copy of the library's navigator adapter). The
 * selected title is told onSelected, the others onDeselected, and the strip scrolls so the
 * selected title sits at the scroll pivot (a fraction of the strip's width).
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private final HorizontalScrollView scrollView;
    private final LinearLayout titleContainer;
    private final FrameLayout indicatorContainer;
    private IndicatorAdapter adapter;
    private PageScrollListener indicator;
    private float scrollPivotX = 0.5f;
    private int selectedIndex = 0;
    private boolean attached;
    private final List<PositionData> positions = new ArrayList<>();

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer = new FrameLayout(context);
        content.addView(titleContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(indicatorContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(IndicatorAdapter adapter) {
        if (this.adapter == adapter) return;
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        if (attached) rebuild();
    }

    /** Where in the strip (0 = left edge, 1 = right edge) the selected title is scrolled to. */
    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private void rebuild() {
        titleContainer.removeAllViews();
        indicatorContainer.removeAllViews();
        indicator = null;
        if (adapter == null) return;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            ContentPositionListener title = adapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                titleContainer.addView((View) title, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (selectedIndex >= count) selectedIndex = Math.max(0, count - 1);
        dispatchSelection();
        requestLayout();
    }

    private ContentPositionListener titleAt(int index) {
        View v = index >= 0 && index < titleContainer.getChildCount() ? titleContainer.getChildAt(index) : null;
        return v instanceof ContentPositionListener ? (ContentPositionListener) v : null;
    }

    private void dispatchSelection() {
        int total = count();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            ContentPositionListener title = titleAt(i);
            if (title == null) continue;
            if (i == selectedIndex) title.onSelected(i, total);
            else title.onDeselected(i, total);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            data.mContentLeft = data.mLeft;
            data.mContentTop = data.mTop;
            data.mContentRight = data.mRight;
            data.mContentBottom = data.mBottom;
            // Content bounds come from the measured text of any TextView and are the whole view
            // otherwise, whereas the library asks titles that implement its measurable-title
            // interface for them. Example: a title spanning 100 to 300 with text 80 px wide gives
            // textLeft 100 + (200 - 80) / 2 = 160, so the content runs from 160 to 240.
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                float textWidth = tv.getPaint().measureText(String.valueOf(tv.getText()));
                int textLeft = data.mLeft + (int) ((data.width() - textWidth) / 2);
                data.mContentLeft = Math.max(data.mLeft, textLeft);
                data.mContentRight = Math.min(data.mRight, (int) (textLeft + textWidth));
            }
            positions.add(data);
        }
        if (indicator != null) indicator.onPositionDataProvide(positions);
        scrollToTitle(selectedIndex, 0f, false);
    }

    /** Scrolls the strip so the title at index (plus offset towards the next) sits at the pivot. */
    private void scrollToTitle(int index, float offset, boolean smooth) {
        if (index < 0 || index >= titleContainer.getChildCount() || scrollView.getWidth() == 0) return;
        View current = titleContainer.getChildAt(index);
        float center = current.getLeft() + current.getWidth() / 2f;
        if (offset > 0 && index + 1 < titleContainer.getChildCount()) {
            View next = titleContainer.getChildAt(index + 1);
            center += ((next.getLeft() + next.getWidth() / 2f) - center) * offset;
        }
        int x = (int) (center - scrollView.getWidth() * scrollPivotX);
        if (smooth) scrollView.smoothScrollTo(x, 0);
        else scrollView.scrollTo(x, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        int total = count();
        ContentPositionListener leaving = titleAt(position);
        ContentPositionListener entering = titleAt(position + 1);
        // The leftToRight flag is always passed as true here, and leave and enter are fed straight
        // from position and positionOffset; the library routes these calls through its navigator
        // helper, which sets the flag from the direction the scroll actually moved.
        if (leaving != null) leaving.onLeave(position, total, positionOffset, true);
        if (entering != null && positionOffset > 0) entering.onEnter(position + 1, total, positionOffset, true);
        scrollToTitle(position, positionOffset, false);
    }

    @Override
    public void onPageSelected(int position) {
        if (indicator != null) indicator.onPageSelected(position);
        selectedIndex = position;
        dispatchSelection();
        scrollToTitle(position, 0f, true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        rebuild();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        attached = false;
    }
}
