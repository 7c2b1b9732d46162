/*
 * Binds each ItemPage.ItemEntry to a row of item_exam_rush_list and shows only its title in
 * txt_rush_item_name; the rows have no click handling here.
 */
package com.welmenix.solnenia.ui.adapter.exam;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.ItemPage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExamRushListAdapter extends BaseQuickAdapter<ItemPage.ItemEntry, BaseViewHolder> {

    public ExamRushListAdapter(@Nullable List<ItemPage.ItemEntry> data) {
        super(R.layout.item_exam_rush_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ItemPage.ItemEntry item) {
        helper.setText(R.id.txt_rush_item_name, item.title);
    }
}
