package com.welmenix.solnenia.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The evaluation's text box; getContent() is the text typed into it.
 */
public class CustomEditTextView extends AppCompatEditText {

    public CustomEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getContent() {
        return getText() == null ? "" : getText().toString();
    }
}
