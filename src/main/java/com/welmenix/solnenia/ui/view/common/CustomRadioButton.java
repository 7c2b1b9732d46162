package com.welmenix.solnenia.ui.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A radio button that can be unchecked again: tapping the checked button clears the choice, so a
 * RadioGroup of these can also mean "none of them".
 */
public class CustomRadioButton extends AppCompatRadioButton {

    public CustomRadioButton(Context context) {
        super(context);
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void toggle() {
        if (!isChecked()) {
            super.toggle();
            return;
        }
        ViewParent parent = getParent();
        if (parent instanceof RadioGroup) {
            // Through the group, so that its checked id becomes -1 as well.
            ((RadioGroup) parent).clearCheck();
        } else {
            setChecked(false);
        }
    }
}
