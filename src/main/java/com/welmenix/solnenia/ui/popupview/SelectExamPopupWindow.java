package com.welmenix.solnenia.ui.popupview;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The bottom popup that lists the question banks to choose from: a title, a subtitle over the list,
 * and the caller's adapter. Item clicks go to the adapter's own listener.
 */
public class SelectExamPopupWindow extends BottomPopupWindow {

    public SelectExamPopupWindow(Activity activity, BaseQuickAdapter adapter) {
        super(activity, adapter);
    }

    @Override
    public SelectExamPopupWindow setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    /**
     * The caption over the list; empty hides it.
     */
    public SelectExamPopupWindow setSubTitle(String subTitle) {
        setListTitle(subTitle);
        return this;
    }

    /**
     * Opens at the bottom of the window that view belongs to, dimming the activity meanwhile.
     */
    public void show(View view) {
        showBottomWindow(view);
    }
}
