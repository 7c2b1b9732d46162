/*
 * Shows either a loading or an empty placeholder inside a RelativeLayout. Every constructor chains
 * to the three-argument one, so the binding layout is inflated and attached exactly once, and
 * setMode then chooses which placeholder is visible.
 */
package com.welmenix.solnenia.ui.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.welmenix.solnenia.databinding.ViewBaseQuickAdapterCommonBinding;

public class BaseQuickAdapterCommonView extends RelativeLayout {

    public final static int MODE_LOADING = 1;
    public final static int MODE_EMPTY = 2;

    ViewBaseQuickAdapterCommonBinding binding;

    public BaseQuickAdapterCommonView(Context context) {
        this(context, null);
    }

    public BaseQuickAdapterCommonView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseQuickAdapterCommonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    private void initBinding() {
        binding = ViewBaseQuickAdapterCommonBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Makes the child matching mode VISIBLE and the other GONE; any value other than MODE_LOADING
     * or MODE_EMPTY hides both.
     */
    public void setMode(int mode) {
        binding.viewEmpty.getRoot().setVisibility(mode == MODE_EMPTY ? View.VISIBLE : View.GONE);
        binding.viewLoading.getRoot().setVisibility(mode == MODE_LOADING ? View.VISIBLE : View.GONE);
    }


}
