/*
 * Renders each chapter with its title, its question count and a nested ExamRushBankSectionView
 * filled with its child nodes. Tapping the chapter button posts a ChapterSelectEvent carrying the
 * chapter id on the default EventBus, and subscribers decide what happens next. Chapters with a
 * count of zero or less show a toast instead.
 */
package com.welmenix.solnenia.ui.adapter.exam;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.BankChapters;
import com.welmenix.solnenia.ui.view.exam.ExamRushBankSectionView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonutil.ToastUtil;

import java.util.List;

import event.ChapterSelectEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 题库练习的知识点列表
 */
public class ExamBankKnowledgePointAdapter extends BaseQuickAdapter<BankChapters.ChapterNode, BaseViewHolder> {
    public ExamBankKnowledgePointAdapter(@Nullable List<BankChapters.ChapterNode> data) {
        super(R.layout.item_exam_bank_knowledge_point, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BankChapters.ChapterNode item) {
        helper.setText(R.id.txt_name, item.title)
                .setText(R.id.txt_num, item.count + "题");
        ExamRushBankSectionView bankSectionView = helper.getView(R.id.view_bank_section);
        bankSectionView.setData(item.children);
        // The listener is set again on every bind, so a recycled row always reports the chapter it
        // currently shows.
        helper.getView(R.id.btn_chapter).setOnClickListener(v -> onChapterClick(item, v));

    }

    private void onChapterClick(BankChapters.ChapterNode item, View v) {
        // Checking before the event is built means subscribers are never asked to open an empty
        // chapter.
        if (item.count <= 0) {
            ToastUtil.show(mContext, "该章节下没有题目");
            return;
        }
        ChapterSelectEvent event = new ChapterSelectEvent();
        event.chapterId = item.id;
        EventBus.getDefault().post(event);
    }
}
