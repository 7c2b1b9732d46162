/*
 * Binds each child node of a question-bank chapter to a row showing its title and its question
 * count followed by 题, so a count of 12 shows 12题; the rows have no click handling here.
 */
package com.welmenix.solnenia.ui.adapter.exam;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.BankChapters;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 题库练习的知识点列表的子项
 */
public class ExamRushBankSectionAdapter extends BaseQuickAdapter<BankChapters.ChapterNode, BaseViewHolder> {
    public ExamRushBankSectionAdapter(@Nullable List<BankChapters.ChapterNode> data) {
        super(R.layout.item_exam_rush_bank_section, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BankChapters.ChapterNode item) {
        helper.setText(R.id.txt_name, item.title)
                .setText(R.id.txt_num, item.count + "题");
    }
}
