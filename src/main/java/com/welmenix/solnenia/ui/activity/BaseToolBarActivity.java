package com.welmenix.solnenia.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import com.welmenix.solnenia.databinding.BaseToolbarActivityBinding;

/**
 * Puts the subclass content below a toolbar with back and menu buttons.
 */
public class BaseToolBarActivity extends BaseActivity {

    BaseToolbarActivityBinding binding;

    protected void onBackClick(View view) {
        finish();
    }

    protected void onRightClick(View view) {
        // override me
    }

    /**
     * This returns the back button view, not titleText.
     */
    protected TextView getTitleView() {
        return binding.btnBack;
    }

    protected TextView getSubtitleView() {
        return binding.btnMenu;
    }

    protected void setTitleRes(@StringRes int stringRes) {
        binding.txtTitle.setText(stringRes);
    }

    protected void setTitleText(String text) {
        binding.txtTitle.setText(text);
    }

    protected void setToolbarColor(@ColorInt int color) {
        binding.conToolbar.setBackgroundColor(color);
    }

    public void setTitleColor(@ColorInt int color) {
        binding.txtTitle.setTextColor(color);
    }

    /** A layout given by id is wrapped in the toolbar layout the same way. */
    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    /**
     * This View overload wraps content in the toolbar layout. binding stays null until it
     * runs, so the title and color setters must be called after it.
     */
    @Override
    public void setContentView(View layoutResID) {
        binding = BaseToolbarActivityBinding.inflate(getLayoutInflater());
        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.btnMenu.setOnClickListener(this::onRightClick);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.getRoot().addView(layoutResID, params);
        super.setContentView(binding.getRoot());
    }
}
