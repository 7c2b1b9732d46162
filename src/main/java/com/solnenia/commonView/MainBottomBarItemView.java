package com.solnenia.commonView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One item of the main screen's bottom bar: an icon over a label. The item of the current page is
 * "disabled" with setBarEnable(false): it shows its selected icon and colour and takes no clicks;
 * the other items are enabled and show their normal look.
 * <p>
 * XML attributes (declare-styleable MainBottomBarItemView): mbb_icon, mbb_iconSelected, mbb_text,
 * mbb_textColor, mbb_textSelectedColor, mbb_textSize, mbb_iconSize. Without mbb_iconSelected the
 * icon gets the selected state, so a state-list drawable also works.
 */
public class MainBottomBarItemView extends LinearLayout {

    private final ImageView iconView;
    private final TextView textView;
    private Drawable icon;
    private Drawable iconSelected;
    private int textColor = 0xff999999;
    private int textSelectedColor = 0xff04a7ec;
    private boolean barEnable = true;

    public MainBottomBarItemView(Context context) {
        this(context, null);
    }

    public MainBottomBarItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainBottomBarItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        int iconSize = Math.round(24 * density);
        float textSize = 11;
        CharSequence text = null;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MainBottomBarItemView, defStyleAttr, 0);
            icon = ta.getDrawable(R.styleable.MainBottomBarItemView_mbb_icon);
            iconSelected = ta.getDrawable(R.styleable.MainBottomBarItemView_mbb_iconSelected);
            text = ta.getText(R.styleable.MainBottomBarItemView_mbb_text);
            textColor = ta.getColor(R.styleable.MainBottomBarItemView_mbb_textColor, textColor);
            textSelectedColor = ta.getColor(R.styleable.MainBottomBarItemView_mbb_textSelectedColor, textSelectedColor);
            iconSize = ta.getDimensionPixelSize(R.styleable.MainBottomBarItemView_mbb_iconSize, iconSize);
            float textSizePx = ta.getDimension(R.styleable.MainBottomBarItemView_mbb_textSize, 0);
            if (textSizePx > 0) {
                textSize = textSizePx / context.getResources().getDisplayMetrics().scaledDensity;
            }
            ta.recycle();
        }

        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(iconView, new LayoutParams(iconSize, iconSize));

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setText(text);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = Math.round(2 * density);
        addView(textView, textParams);

        updateLook();
    }

    /**
     * false marks this item as the current page's: selected look, no clicks. true is the normal,
     * clickable item.
     */
    public void setBarEnable(boolean enable) {
        this.barEnable = enable;
        setEnabled(enable);
        updateLook();
    }

    private void updateLook() {
        boolean selected = !barEnable;
        iconView.setSelected(selected);
        textView.setSelected(selected);
        if (selected && iconSelected != null) {
            iconView.setImageDrawable(iconSelected);
        } else {
            iconView.setImageDrawable(icon);
        }
        textView.setTextColor(selected ? textSelectedColor : textColor);
    }
}
