/*
 * Text view that applies the Chinwin font from assets in each of its three constructors.
 */
package com.welmenix.solnenia.ui.view.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class BitterTextView extends AppCompatTextView {

    public BitterTextView(Context context) {
        super(context);
        initTypeface();
    }

    public BitterTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTypeface();
    }

    public BitterTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypeface();
    }

    /**
     * Skipped in edit mode, where layout previews render without loading the asset; each instance
     * creates its own Typeface from the asset file.
     */
    private void initTypeface() {
        if (!isInEditMode()) {
            Typeface face = Typeface.createFromAsset(getContext().getAssets(), "fonts/Chinwin.ttf");
            setTypeface(face);
        }
    }
}
