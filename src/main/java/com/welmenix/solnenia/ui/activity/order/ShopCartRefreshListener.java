package com.welmenix.solnenia.ui.activity.order;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The cart's pull to refresh: reloads the cart from its first page.
 */
class ShopCartRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final ShopCartActivity activity;

    ShopCartRefreshListener(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.onRefreshRequested();
    }
}
