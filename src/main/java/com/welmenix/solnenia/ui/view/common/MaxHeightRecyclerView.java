/*
 * RecyclerView whose height is capped by a maxHeight read from the MaxHeightStyle attributes at
 * construction; the one-argument constructor reads no attributes, so there the cap stays 0 and is
 * off.
 */
package com.welmenix.solnenia.ui.view.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.R;

public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readStyleAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyleAttributes(context, attrs);
    }

    private void readStyleAttributes(Context context, AttributeSet attrs) {
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightStyle);
        // Reads index 0 of MaxHeightStyle, defaulting to the current 0; match_parent or
        // wrap_content yield negative values, which also leave the cap off.
        maxHeight = ta.getLayoutDimension(0, maxHeight);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a cap the parent's spec is replaced, not intersected: maxHeight 300 gives AT_MOST
        // 300 even where the parent offered 200.
        heightMeasureSpec = maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
