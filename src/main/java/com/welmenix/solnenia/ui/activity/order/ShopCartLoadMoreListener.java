package com.welmenix.solnenia.ui.activity.order;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Load-more of the cart list: asks for the next page, which onCartLoaded appends.
 */
class ShopCartLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    private final ShopCartActivity activity;

    ShopCartLoadMoreListener(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.pageNo++;
        activity.loadCartList();
    }
}
