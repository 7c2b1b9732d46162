package com.welmenix.solnenia.ui.activity.order;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A tap on a cart row outside its lesson block flips the row's tick in the current mode, as the
 * tick itself does.
 */
class ShopCartItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    private final ShopCartActivity activity;

    ShopCartItemClickListener(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        View tick = view.findViewById(com.welmenix.solnenia.R.id.btn_selected);
        if (tick != null) {
            tick.performClick();
        }
    }
}
