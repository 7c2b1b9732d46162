/*
 * Wraps an inflated label and a divider view and switches both between a normal and a selected
 * color pair. Colors and text size come from XML, falling back to built-in gray and blue defaults.
 * updateSelection picks the pair, and the constructor applies the unselected state once the layout
 * is inflated.
 */
package com.solnenia.commonView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LinkTextView extends RelativeLayout {

    private int textNormalColor = 0xffa2a2a2;
    private int textSelectedColor = 0xff04a7ec;
    private int gapNormalColor = 0xffa2a2a2;
    private int gapSelectedColor = 0xff04a7ec;

    public LinkTextView(Context context) {
        this(context, null);
    }

    public LinkTextView(Context context, AttributeSet attribute) {
        this(context, attribute, 0);
    }

    View divider;
    TextView infoText;
    private int textSize;
    public LinkTextView(Context context, AttributeSet attribute, int defStyle) {
        super(context, attribute, defStyle);

        // The default text size is 14sp converted to pixels with rounding, so it matches the pixel
        // value that text_size returns. For example, scaledDensity 2.625 gives 36.75 + 0.5,
        // truncated to 37.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        textSize = (int) (fontScale * 14 + 0.5f);

        TypedArray ta = context.getTheme().obtainStyledAttributes(attribute, R.styleable.LinkTextView, defStyle, 0);
        textNormalColor = ta.getColor(R.styleable.LinkTextView_color_text_normal, textNormalColor);
        textSelectedColor = ta.getColor(R.styleable.LinkTextView_color_text_selected, textSelectedColor);
        gapNormalColor = ta.getColor(R.styleable.LinkTextView_color_gap_normal, gapNormalColor);
        gapSelectedColor = ta.getColor(R.styleable.LinkTextView_color_gap_selected, gapSelectedColor);
        textSize = ta.getDimensionPixelSize(R.styleable.LinkTextView_text_size, textSize);
        ta.recycle();
        // This must run after the attributes are read, since it applies textSize and the normal
        // colors to the inflated views.
        initViews();
    }

    private void initViews() {
        // With attachToRoot set to true, the layout's children are added to this RelativeLayout.
        // view_gap and txt_info must exist in it, or the setters would work on null views.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_link_textview, this, true);
        divider = root.findViewById(R.id.view_gap);
        infoText = (TextView)root.findViewById(R.id.txt_info);
        setTextSize(textSize);
        updateSelection(false);
    }

    public void updateSelection(boolean selected) {

        if (selected) {
            divider.setBackgroundColor(gapSelectedColor);
            infoText.setTextColor(textSelectedColor);
        } else {
            divider.setBackgroundColor(gapNormalColor);
            infoText.setTextColor(textNormalColor);
        }
    }

    public void setText(String text) {
        infoText.setText(text);
    }

    /**
     * The size is taken as raw pixels, so callers pass pixel values, like the constructor's
     * converted default, rather than sp.
     */
    public void setTextSize(float size) {
        infoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
