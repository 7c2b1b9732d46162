/*
 * Builds a horizontal row of TextViews from a string list and keeps one index as checked.
 * setSubOptionList rebuilds the row, while setCheckedPosition and taps both update checkedPosition
 * and restyle every option through showChecked. Only taps call the listener; setting the position
 * in code stays silent. setEnabled is passed on to each option, and a disabled switch ignores
 * taps.
 */
package com.baijiayun.liveuibase.widgets.switchCompat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of options of which one is checked; a tap checks the option and tells the listener its index.
 */
public class MultiSwitchCompat extends LinearLayout {
    public interface OnCheckedChangeListener {
        void onCheckedChanged(View view, int index);
    }

    /**
     * One view per entry of subOptionList, in the same order; a view's place in this list is the
     * index reported to the listener.
     */
    private final List<TextView> optionViews = new ArrayList<>();
    private List<String> subOptionList = new ArrayList<>();
    /**
     * Starts at 0 and is not reset when the options change; a value outside the list leaves no
     * option highlighted.
     */
    private int checkedPosition;
    private OnCheckedChangeListener listener;

    public MultiSwitchCompat(Context context) {
        this(context, null);
    }

    public MultiSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public List<String> getSubOptionList() {
        return subOptionList;
    }

    public void setSubOptionList(List<String> options) {
        // The caller's list is stored as given and returned by getSubOptionList.
        subOptionList = options;
        removeAllViews();
        optionViews.clear();
        for (int i = 0; i < options.size(); i++) {
            TextView option = new TextView(getContext());
            option.setText(options.get(i));
            option.setGravity(Gravity.CENTER);
            // 8 dp in pixels for the sides, half of it for top and bottom.
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            option.setPadding(padding, padding / 2, padding, padding / 2);
            // Final copy so each option's listener keeps its own index.
            final int index = i;
            option.setOnClickListener(v -> {
                // A disabled switch ignores the tap and does not call the listener.
                if (!isEnabled()) {
                    return;
                }
                // Restyles before the listener is called, so getCheckedPosition already returns
                // the new index.
                setCheckedPosition(index);
                if (listener != null) {
                    listener.onCheckedChanged(this, index);
                }
            });
            optionViews.add(option);
            addView(option);
        }
        showChecked();
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public void setCheckedPosition(int position) {
        checkedPosition = position;
        showChecked();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (TextView option : optionViews) {
            option.setEnabled(enabled);
        }
    }

    /**
     * Marks the checked option selected, with white text on the highlight background; the others
     * get dark grey text on a transparent background.
     */
    private void showChecked() {
        for (int i = 0; i < optionViews.size(); i++) {
            boolean checked = i == checkedPosition;
            optionViews.get(i).setSelected(checked);
            optionViews.get(i).setTextColor(checked ? Color.WHITE : Color.DKGRAY);
            optionViews.get(i).setBackgroundColor(checked ? Color.rgb(0x17, 0x95, 0xFF) : Color.TRANSPARENT);
        }
    }
}
