/*
 * Shows a list of titles in a PopupWindow next to an anchor view. The popup content is a root
 * frame holding a rounded card, which holds a ListView fed by an inner adapter over the items
 * list. The constructor chooses one of two setups. In the first, a full-window dimmed popup is
 * shown at once, and the card is positioned inside it afterwards by margins. In the second, a
 * wrap-content popup is measured and positioned in screen coordinates before it is shown. Both use
 * the placement's alignRight and below flags against the anchor, then clamp into the window. Item
 * and selection changes all go through the shared list and notifyDataSetChanged.
 */
package com.solnenia.commonView.powermenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup list anchored to a view. Rows are {@link PowerMenuItem}s; a tapped row is reported to the
 * {@link OnMenuItemClickListener} with its position. Built with {@link Builder}.
 * <p>
 * With showBackground (the default) the popup covers the whole window with a black layer of
 * backgroundAlpha; a tap on that layer dismisses the menu. Without it, a tap outside the menu
 * dismisses it.
 */
public class PowerMenu {

    private final Context context;
    private final PopupWindow popupWindow;
    private final FrameLayout rootLayout;
    private final FrameLayout menuCard;
    private final ListView listView;
    private final MenuAdapter adapter;
    /**
     * Backs both the adapter and the click handler, so a row's position is its index in this list.
     */
    private final List<PowerMenuItem> items = new ArrayList<>();

    private final PowerMenuPlacement placement;
    private final int width;
    private final int height;
    private final int menuMargin;
    private final boolean showBackground;

    private final int textColor;
    private final int selectedTextColor;
    private final int selectedMenuColor;
    private final float textSize;
    private final int textGravity;
    private final Typeface textTypeface;

    /**
     * Read when a row is clicked, so the listener can be set or replaced after the menu is shown.
     */
    private OnMenuItemClickListener menuItemClickListener;

    private PowerMenu(Builder builder) {
        this.context = builder.context;
        this.placement = builder.placement;
        this.width = builder.width;
        this.height = builder.height;
        this.menuMargin = builder.menuMargin;
        this.showBackground = builder.showBackground;
        this.textColor = builder.textColor;
        this.selectedTextColor = builder.selectedTextColor;
        this.selectedMenuColor = builder.selectedMenuColor;
        this.textSize = builder.textSize;
        this.textGravity = builder.textGravity;
        this.textTypeface = builder.textTypeface;

        listView = new ListView(context);
        listView.setVerticalScrollBarEnabled(false);
        // A transparent selector leaves the selected-row colour set in getView as the only row
        // highlight.
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setCacheColorHint(Color.TRANSPARENT);
        if (builder.showDivider) {
            listView.setDivider(new ColorDrawable(builder.dividerColor));
            // When dividers are shown, a height of 0 or less becomes 1 px.
            listView.setDividerHeight(Math.max(1, builder.dividerHeight));
        } else {
            listView.setDivider(null);
            listView.setDividerHeight(0);
        }
        adapter = new MenuAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The range check keeps items.get from throwing. A click leaves the menu open.
            if (menuItemClickListener != null && position >= 0 && position < items.size()) {
                menuItemClickListener.onItemClick(position, items.get(position));
            }
        });

        GradientDrawable cardBackground = new GradientDrawable();
        cardBackground.setColor(builder.menuColor);
        cardBackground.setCornerRadius(builder.menuRadius);
        menuCard = new FrameLayout(context);
        menuCard.setBackground(cardBackground);
        // Clips the rows to the card background's rounded outline, so a coloured selected row does
        // not poke out at the corners.
        menuCard.setClipToOutline(true);
        menuCard.setElevation(builder.menuShadow);
        menuCard.setPadding(builder.menuPadding, builder.menuPadding, builder.menuPadding, builder.menuPadding);
        menuCard.addView(listView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        rootLayout = new FrameLayout(context);
        if (showBackground) {
            // The alpha is clamped to 0..1 and then scaled. For example, 0.5 gives round(127.5) =
            // 128, 1.5 gives 255 and -0.2 gives 0.
            int alpha = Math.round(Math.max(0f, Math.min(1f, builder.backgroundAlpha)) * 255);
            rootLayout.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
            rootLayout.setOnClickListener(v -> dismiss());
            // Taps on the card itself must not reach the dismissing background.
            menuCard.setClickable(true);
            // The card starts at the frame's top-left with its own size; placeCardInBackground
            // moves it under the anchor after the popup is shown.
            rootLayout.addView(menuCard, new FrameLayout.LayoutParams(cardWidth(), cardHeight()));
            // Focusable, so the popup takes focus from the window below while it is open.
            popupWindow = new PopupWindow(rootLayout,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        } else {
            // A little room around the card, so that its shadow is not cut off by the popup.
            int inset = (int) Math.ceil(builder.menuShadow);
            rootLayout.setPadding(inset, inset, inset, inset);
            rootLayout.addView(menuCard, new FrameLayout.LayoutParams(cardWidth(), cardHeight()));
            popupWindow = new PopupWindow(rootLayout,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // Together with the focusable flag and a background drawable, a touch outside the
            // popup dismisses it.
            popupWindow.setOutsideTouchable(true);
        }
        // A background that draws nothing, so the popup's look comes only from rootLayout.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Keeps the popup window within the screen bounds.
        popupWindow.setClippingEnabled(true);
    }

    /**
     * A width of 0 or less means the card wraps its content. The same rule holds for cardHeight.
     */
    private int cardWidth() {
        return width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private int cardHeight() {
        return height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void addItem(PowerMenuItem item) {
        items.add(item);
        adapter.notifyDataSetChanged();
    }

    public void addItemList(List<PowerMenuItem> list) {
        if (list != null) {
            items.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Marks the row at position as the only selected one; an out-of-range position clears the
     * selection.
     */
    public void setSelectedPosition(int position) {
        // Selection is stored on the items themselves. A position of -1, or one past the end,
        // leaves every item unselected.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setIsSelected(i == position);
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    /**
     * Sees every touch on the popup window before it is dispatched, in the popup window's
     * coordinates; returning true consumes it.
     */
    public void setTouchInterceptor(View.OnTouchListener listener) {
        popupWindow.setTouchInterceptor(listener);
    }

    public ListView getListView() {
        return listView;
    }

    /**
     * Opens the menu next to anchor, as the placement says. Does nothing while already showing or
     * when the anchor is not attached to a window.
     */
    public void showAsDropDown(View anchor) {
        // The window-token check skips anchors that are not attached, since the popup needs the
        // anchor's window in order to show.
        if (anchor == null || popupWindow.isShowing() || anchor.getWindowToken() == null) {
            return;
        }
        int[] anchorOnScreen = new int[2];
        anchor.getLocationOnScreen(anchorOnScreen);
        if (showBackground) {
            // The card is placed once the full-window popup knows where it sits on the screen.
            menuCard.setVisibility(View.INVISIBLE);
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
            // Posted so that it runs after the popup's layout pass, when rootLayout's screen
            // position and the card's size are known.
            rootLayout.post(() -> placeCardInBackground(anchor));
        } else {
            View window = anchor.getRootView();
            int[] windowOnScreen = new int[2];
            window.getLocationOnScreen(windowOnScreen);
            // Measured up front, because x and y depend on the popup's size and the popup is not
            // yet on screen.
            rootLayout.measure(
                    View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.AT_MOST));
            int popupWidth = rootLayout.getMeasuredWidth();
            int popupHeight = rootLayout.getMeasuredHeight();
            // The padding is the shadow room. Shifting by it lines up the card's edge, not the
            // padded edge, with the anchor. Example with alignRight: anchor x 600 and width 100,
            // popupWidth 310, inset 5 gives x = 395, so the card spans 400 to 700.
            int inset = rootLayout.getPaddingLeft();
            int x = placement.alignRight
                    ? anchorOnScreen[0] + anchor.getWidth() - popupWidth + inset
                    : anchorOnScreen[0] - inset;
            // The inset is subtracted below and added above, so the card edge, not the padded
            // popup edge, sits menuMargin from the anchor.
            int y = placement.below
                    ? anchorOnScreen[1] + anchor.getHeight() + menuMargin - inset
                    : anchorOnScreen[1] - menuMargin - popupHeight + inset;
            // Keeps the popup inside the anchor's root view on screen.
            x = clamp(x, windowOnScreen[0], windowOnScreen[0] + window.getWidth() - popupWidth);
            y = clamp(y, windowOnScreen[1], windowOnScreen[1] + window.getHeight() - popupHeight);
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        }
    }

    private void placeCardInBackground(View anchor) {
        // The popup may have been dismissed before this posted call runs.
        if (!popupWindow.isShowing()) {
            return;
        }
        int[] rootOnScreen = new int[2];
        rootLayout.getLocationOnScreen(rootOnScreen);
        int[] anchorOnScreen = new int[2];
        anchor.getLocationOnScreen(anchorOnScreen);
        // The anchor's position in rootLayout's coordinates, which are the card's margin
        // coordinates.
        int anchorLeft = anchorOnScreen[0] - rootOnScreen[0];
        int anchorTop = anchorOnScreen[1] - rootOnScreen[1];

        int cardW = menuCard.getWidth();
        int cardH = menuCard.getHeight();
        // Example with alignRight: anchorLeft 600, anchor width 100, card width 300 gives left
        // 400.
        int left = placement.alignRight ? anchorLeft + anchor.getWidth() - cardW : anchorLeft;
        int top = placement.below ? anchorTop + anchor.getHeight() + menuMargin : anchorTop - menuMargin - cardH;
        left = clamp(left, 0, rootLayout.getWidth() - cardW);
        top = clamp(top, 0, rootLayout.getHeight() - cardH);

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) menuCard.getLayoutParams();
        // Top-start gravity makes the margins count from the frame's top-left corner.
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.leftMargin = left;
        lp.topMargin = top;
        menuCard.setLayoutParams(lp);
        menuCard.setVisibility(View.VISIBLE);
    }

    private static int clamp(int value, int min, int max) {
        // A card or popup larger than the space pins to the left or top edge instead of going
        // negative.
        if (max < min) {
            return min;
        }
        return Math.max(min, Math.min(max, value));
    }

    public void dismiss() {
        // Guarded so that a second dismiss, or one before show, does nothing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private class MenuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView;
            // A reused TextView keeps the padding, size and font set when it was created. Those
            // settings are the same for every row, so only the text and colours are rebound.
            if (convertView instanceof TextView) {
                textView = (TextView) convertView;
            } else {
                textView = new TextView(context);
                float density = context.getResources().getDisplayMetrics().density;
                // Example at density 3: 36 px side padding, 24 px top and bottom, and a 108 px
                // minimum height.
                int horizontal = Math.round(12 * density);
                int vertical = Math.round(8 * density);
                textView.setPadding(horizontal, vertical, horizontal, vertical);
                textView.setMinHeight(Math.round(36 * density));
                textView.setSingleLine(true);
                textView.setGravity(textGravity);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                if (textTypeface != null) {
                    textView.setTypeface(textTypeface);
                }
            }
            PowerMenuItem item = items.get(position);
            textView.setText(item.getTitle());
            // Both colour and background are set on every bind, since a reused view still carries
            // the previous row's state.
            if (item.isSelected()) {
                textView.setTextColor(selectedTextColor);
                textView.setBackgroundColor(selectedMenuColor);
            } else {
                textView.setTextColor(textColor);
                textView.setBackgroundColor(Color.TRANSPARENT);
            }
            return textView;
        }
    }

    /**
     * Collects the look and placement of a menu; {@link #build()} makes it. Sizes are in pixels,
     * the text size in sp.
     */
    public static class Builder {
        private final Context context;
        private PowerMenuPlacement placement = PowerMenuPlacement.SHOWUP_TOP_LEFT;
        private int width = 0;
        private int height = 0;
        private int menuMargin = 0;
        private int menuPadding = 0;
        /**
         * Radius and shadow are in px; by default each is 5.
         */
        private float menuRadius = 5f;
        private float menuShadow = 5f;
        private int menuColor = Color.WHITE;
        private int textColor = 0xff333333;
        private int selectedTextColor = 0xff333333;
        private int selectedMenuColor = Color.WHITE;
        private float textSize = 14f;
        private int textGravity = Gravity.START | Gravity.CENTER_VERTICAL;
        private Typeface textTypeface;
        private boolean showDivider = false;
        private int dividerColor = 0xffe0e0e0;
        private int dividerHeight = 1;
        private boolean showBackground = true;
        private float backgroundAlpha = 0.5f;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPlacement(PowerMenuPlacement placement) {
            if (placement != null) {
                this.placement = placement;
            }
            return this;
        }

        /**
         * Same as setPlacement: the menu grows out of the named anchor corner.
         */
        public Builder setAnimation(PowerMenuPlacement placement) {
            // Only sets the placement; no animation is applied anywhere in this class.
            return setPlacement(placement);
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * Gap between the anchor and the menu.
         */
        public Builder setMenuMargin(int margin) {
            this.menuMargin = margin;
            return this;
        }

        public Builder setMenuPadding(int padding) {
            this.menuPadding = padding;
            return this;
        }

        public Builder setMenuRadius(float radius) {
            this.menuRadius = radius;
            return this;
        }

        public Builder setMenuShadow(float shadow) {
            this.menuShadow = shadow;
            return this;
        }

        public Builder setMenuColor(int color) {
            this.menuColor = color;
            return this;
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder setSelectedTextColor(int color) {
            this.selectedTextColor = color;
            return this;
        }

        public Builder setSelectedMenuColor(int color) {
            this.selectedMenuColor = color;
            return this;
        }

        public Builder setTextSize(float sp) {
            this.textSize = sp;
            return this;
        }

        public Builder setTextGravity(int gravity) {
            this.textGravity = gravity;
            return this;
        }

        public Builder setTextTypeface(Typeface typeface) {
            this.textTypeface = typeface;
            return this;
        }

        public Builder setShowDivider(boolean show) {
            this.showDivider = show;
            return this;
        }

        public Builder setDividerColor(int color) {
            this.dividerColor = color;
            return this;
        }

        public Builder setShowBackground(boolean show) {
            this.showBackground = show;
            return this;
        }

        /**
         * Opacity of the black background layer, 0 (clear) to 1.
         */
        public Builder setBackgroundAlpha(float alpha) {
            this.backgroundAlpha = alpha;
            return this;
        }

        public PowerMenu build() {
            return new PowerMenu(this);
        }
    }
}
