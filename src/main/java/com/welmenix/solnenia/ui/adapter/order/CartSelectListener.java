package com.welmenix.solnenia.ui.adapter.order;

import android.view.View;

import com.welmenix.solnenia.entity.response.ShopCartData;

/**
 * The tick of one cart row: in checkout mode it flips the row's buy tick, in edit mode its delete
 * tick, then the list redraws and the screen is told so that it can total again.
 */
class CartSelectListener implements View.OnClickListener {

    private final ShopCartListAdapter adapter;
    private final ShopCartData item;

    CartSelectListener(ShopCartListAdapter adapter, ShopCartData item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.checkAll) {
            item.isBuyCheck = !item.isBuyCheck;
        } else {
            item.isDelCheck = !item.isDelCheck;
        }
        adapter.notifyDataSetChanged();
        if (adapter.changeListener != null) {
            adapter.changeListener.onChanged();
        }
    }
}
