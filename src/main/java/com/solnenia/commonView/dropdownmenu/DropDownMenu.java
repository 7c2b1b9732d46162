/*
 * Builds a vertical layout of a tab row, a thin underline, and a container that stacks the
 * content, a mask and a frame holding every menu view. setDropDownMenu fills the tabs and menus.
 * Each tab tap goes through switchMenu, which shows only the matching child of the menu frame,
 * caps its height and shows the mask; closeMenu hides them again. The shared state is
 * currentTabPosition (-1 while closed) and the per-tab highlighted flags. updateTabLook reads both
 * to colour each tab's text and arrow.
 */
package com.solnenia.commonView.dropdownmenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnenia.commonView.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of filter tabs over a content view. Tapping a tab drops its menu view down over the content
 * (which is dimmed by a mask); tapping the tab again, the mask, or closeMenu() closes it. Tab i opens
 * popup view i of the list given to setDropDownMenu.
 * <p>
 * XML attributes (declare-styleable DropDownMenu): ddm_textSelectedColor, ddm_textUnselectedColor,
 * ddm_dividerColor, ddm_underlineColor, ddm_maskColor, ddm_menuTextSize, ddm_menuBackgroundColor,
 * ddm_menuHeightPercent.
 */
public class DropDownMenu extends LinearLayout {

    /**
     * Holds tabs and dividers alternately, so a child index here is not a tab index; the tabs list
     * is kept for that.
     */
    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    /**
     * Holds every menu view in the order given, so child i is the menu of tab i; switchMenu relies
     * on that.
     */
    private final FrameLayout popupMenuViews;
    /**
     * Covers the content while a menu is open; a tap on it closes the menu.
     */
    private final View maskView;

    /**
     * Parallel to highlighted: both are filled by addTab and cleared by setDropDownMenu, so index
     * i in either is tab i.
     */
    private final List<TextView> tabs = new ArrayList<>();
    private final List<Boolean> highlighted = new ArrayList<>();
    /**
     * -1 while no menu is open, otherwise the index of the open tab.
     */
    private int currentTabPosition = -1;

    private int textSelectedColor = 0xff04a7ec;
    private int textUnselectedColor = 0xff333333;
    private int dividerColor = 0xffe0e0e0;
    private int maskColor = 0x88888888;
    /**
     * In sp, since addTab passes it with COMPLEX_UNIT_SP.
     */
    private float menuTextSize = 14;
    /**
     * Fraction of the container's height that an open menu may take.
     */
    private float menuHeightPercent = 0.6f;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        // These two colours are used only while building, so they stay local.
        int underlineColor = 0xffe0e0e0;
        int menuBackgroundColor = 0xffffffff;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu, defStyleAttr, 0);
            textSelectedColor = ta.getColor(R.styleable.DropDownMenu_ddm_textSelectedColor, textSelectedColor);
            textUnselectedColor = ta.getColor(R.styleable.DropDownMenu_ddm_textUnselectedColor, textUnselectedColor);
            dividerColor = ta.getColor(R.styleable.DropDownMenu_ddm_dividerColor, dividerColor);
            underlineColor = ta.getColor(R.styleable.DropDownMenu_ddm_underlineColor, underlineColor);
            maskColor = ta.getColor(R.styleable.DropDownMenu_ddm_maskColor, maskColor);
            menuBackgroundColor = ta.getColor(R.styleable.DropDownMenu_ddm_menuBackgroundColor, menuBackgroundColor);
            // getDimension returns pixels; dividing by scaledDensity turns them back into sp. For
            // example, 28 px at scaledDensity 2 gives 14 sp. A missing or zero value keeps the
            // default.
            float sizePx = ta.getDimension(R.styleable.DropDownMenu_ddm_menuTextSize, 0);
            if (sizePx > 0) {
                menuTextSize = sizePx / context.getResources().getDisplayMetrics().scaledDensity;
            }
            menuHeightPercent = ta.getFloat(R.styleable.DropDownMenu_ddm_menuHeightPercent, menuHeightPercent);
            ta.recycle();
        }

        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(menuBackgroundColor);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(44 * density)));

        View underline = new View(context);
        underline.setBackgroundColor(underlineColor);
        // At least 1 px, so the line still shows where half a dp rounds to 0, e.g. density 0.75
        // gives round(0.375) = 0.
        addView(underline, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, Math.round(0.5f * density))));

        containerView = new FrameLayout(context);
        // Height 0 with weight 1 gives the container all the height left under the tab row and
        // underline.
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        maskView = new View(context);
        maskView.setBackgroundColor(maskColor);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(v -> closeMenu());

        popupMenuViews = new FrameLayout(context);
        popupMenuViews.setVisibility(GONE);
        // Clickable so taps on the menu frame stop there instead of reaching the mask or content
        // under it.
        popupMenuViews.setClickable(true);
    }

    /**
     * Builds the tabs from tabTexts, with popupViews[i] as the menu of tab i, over contentView.
     * Both lists must have the same size.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Tab i opens menu child i, so a size mismatch would leave tabs without menus or menus
        // without tabs.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        // Clearing first lets a second call replace the earlier tabs and menus instead of
        // appending.
        tabMenuView.removeAllViews();
        tabs.clear();
        highlighted.clear();
        for (int i = 0; i < tabTexts.size(); i++) {
            // The last flag keeps addTab from putting a divider after the final tab.
            addTab(tabTexts.get(i), i, i == tabTexts.size() - 1);
        }

        containerView.removeAllViews();
        popupMenuViews.removeAllViews();
        if (contentView != null) {
            // A view may have only one parent, and addView throws if it already has one, so the
            // view is detached first.
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            containerView.addView(contentView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        // Adding order sets the drawing order: content at the bottom, the mask over it, the menus
        // on top.
        containerView.addView(maskView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        for (View popup : popupViews) {
            if (popup.getParent() instanceof ViewGroup) {
                ((ViewGroup) popup.getParent()).removeView(popup);
            }
            popup.setVisibility(GONE);
            popupMenuViews.addView(popup, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        // The old menus are gone, so the state returns to closed.
        currentTabPosition = -1;
    }

    private void addTab(String text, int index, boolean last) {
        float density = getResources().getDisplayMetrics().density;
        TextView tab = new TextView(getContext());
        tab.setSingleLine(true);
        tab.setEllipsize(android.text.TextUtils.TruncateAt.END);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, menuTextSize);
        int padding = Math.round(8 * density);
        tab.setPadding(padding, 0, padding, 0);
        tab.setText(text);
        // The arrow goes in the end (right) slot, index 2 of getCompoundDrawables, where
        // updateTabLook looks for it.
        ArrowDrawable arrow = new ArrowDrawable(Math.round(8 * density), Math.round(5 * density));
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
        tab.setCompoundDrawablePadding(Math.round(4 * density));
        tab.setOnClickListener(v -> switchMenu(index));

        // Width 0 with weight 1 splits the row equally among the tabs.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
        tabMenuView.addView(tab, params);
        tabs.add(tab);
        highlighted.add(false);
        // Gives the new tab the colour and arrow direction that match the current state.
        updateTabLook(index);

        if (!last) {
            View divider = new View(getContext());
            divider.setBackgroundColor(dividerColor);
            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                    Math.max(1, Math.round(0.5f * density)), LayoutParams.MATCH_PARENT);
            // Insets each divider 12 dp from the row's top and bottom.
            int margin = Math.round(12 * density);
            dividerParams.topMargin = margin;
            dividerParams.bottomMargin = margin;
            tabMenuView.addView(divider, dividerParams);
        }
    }

    private void switchMenu(int index) {
        // Tapping the tab whose menu is open closes it.
        if (currentTabPosition == index) {
            closeMenu();
            return;
        }
        int previous = currentTabPosition;
        currentTabPosition = index;
        // Runs after currentTabPosition changes, so the previous tab is redrawn as closed.
        if (previous >= 0) {
            updateTabLook(previous);
        }
        for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
            popupMenuViews.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        // The open menu takes at most menuHeightPercent of the area under the tabs.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) popupMenuViews.getLayoutParams();
        // The height is 0 before the first layout; the cap is then skipped and the menu simply
        // wraps its content.
        int available = containerView.getHeight();
        // Reset each time so a cap set for an earlier tab does not carry over to this one.
        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        if (available > 0 && index < popupMenuViews.getChildCount()) {
            View popup = popupMenuViews.getChildAt(index);
            // Measures the menu at the container's exact width and up to its full height to get
            // its natural height. For example, with 1000 px available and 0.6, max is 600: an 800
            // px menu is cut to 600, a 400 px one keeps wrapping.
            popup.measure(MeasureSpec.makeMeasureSpec(containerView.getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST));
            int max = Math.round(available * menuHeightPercent);
            if (popup.getMeasuredHeight() > max) {
                lp.height = max;
            }
        }
        popupMenuViews.setLayoutParams(lp);
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        // Now that index is current, the tab gets the selected colour and an upward arrow.
        updateTabLook(index);
    }

    /**
     * Closes the open menu, if any.
     */
    public void closeMenu() {
        // Nothing is open, so repeated calls do nothing.
        if (currentTabPosition < 0) {
            return;
        }
        int closed = currentTabPosition;
        // Cleared before updateTabLook, so the closed tab loses its open look and keeps the
        // selected colour only if highlighted.
        currentTabPosition = -1;
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
            popupMenuViews.getChildAt(i).setVisibility(GONE);
        }
        updateTabLook(closed);
    }

    /**
     * Sets the text of the open tab; does nothing while no menu is open.
     */
    public void setTabText(String text) {
        // Also guards against a position beyond the current tabs.
        if (currentTabPosition >= 0 && currentTabPosition < tabs.size()) {
            tabs.get(currentTabPosition).setText(text);
        }
    }

    /**
     * Sets tab index's text whether or not its menu is open; an out-of-range index is ignored.
     */
    public void setTabTextAt(String text, int index) {
        if (index >= 0 && index < tabs.size()) {
            tabs.get(index).setText(text);
        }
    }

    /**
     * A highlighted tab keeps the selected colour while its menu is closed (e.g. a filter in use).
     */
    public void setTabHighlight(boolean highlight, int index) {
        if (index >= 0 && index < tabs.size()) {
            // The flag outlives opening and closing, because updateTabLook combines it with the
            // open state.
            highlighted.set(index, highlight);
            updateTabLook(index);
        }
    }

    private void updateTabLook(int index) {
        TextView tab = tabs.get(index);
        boolean open = index == currentTabPosition;
        // For example, a highlighted closed tab gets the selected colour with a downward arrow; an
        // unhighlighted closed one gets the unselected colour.
        int color = open || highlighted.get(index) ? textSelectedColor : textUnselectedColor;
        tab.setTextColor(color);
        Drawable[] drawables = tab.getCompoundDrawables();
        if (drawables[2] instanceof ArrowDrawable) {
            ArrowDrawable arrow = (ArrowDrawable) drawables[2];
            arrow.setColor(color);
            arrow.setPointingUp(open);
        }
    }

    /**
     * The small triangle after a tab's text: down while closed, up while open.
     */
    private static class ArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int width;
        private final int height;
        /**
         * False draws the triangle pointing down.
         */
        private boolean pointingUp;

        ArrowDrawable(int width, int height) {
            this.width = width;
            this.height = height;
            paint.setStyle(Paint.Style.FILL);
        }

        void setColor(int color) {
            paint.setColor(color);
            // invalidateSelf asks the host tab to redraw with the new colour or direction.
            invalidateSelf();
        }

        void setPointingUp(boolean up) {
            pointingUp = up;
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            android.graphics.Rect b = getBounds();
            path.reset();
            // Up puts the base along the bottom edge and the tip at the top centre; down mirrors
            // it. The bounds come from the intrinsic 8 by 5 dp size.
            if (pointingUp) {
                path.moveTo(b.left, b.bottom);
                path.lineTo(b.right, b.bottom);
                path.lineTo(b.exactCenterX(), b.top);
            } else {
                path.moveTo(b.left, b.top);
                path.lineTo(b.right, b.top);
                path.lineTo(b.exactCenterX(), b.bottom);
            }
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return width;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent, because the triangle leaves part of its bounds empty.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
