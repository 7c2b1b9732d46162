package com.welmenix.solnenia.ui.activity.order;

import android.widget.CompoundButton;

import com.welmenix.solnenia.entity.response.ShopCartData;

import java.util.List;

/**
 * The check-all box: ticks or unticks every row in the current mode. refreshSummary() also sets
 * the box from the rows; that change matches the rows already, so it leaves them as they are.
 */
class ShopCartCheckAllListener implements CompoundButton.OnCheckedChangeListener {

    private final ShopCartActivity activity;

    ShopCartCheckAllListener(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.adapter == null) return;
        List<ShopCartData> list = activity.adapter.getData();
        boolean allTicked = list.size() > 0;
        for (ShopCartData item : list) {
            if (!(activity.normalMode ? item.isBuyCheck : item.isDelCheck)) {
                allTicked = false;
            }
        }
        if (allTicked == isChecked) return;
        for (ShopCartData item : list) {
            if (activity.normalMode) {
                item.isBuyCheck = isChecked;
            } else {
                item.isDelCheck = isChecked;
            }
        }
        activity.adapter.notifyDataSetChanged();
        activity.refreshSummary();
    }
}
