/*
 * Lists the chapter nodes of a question bank in a vertical RecyclerView and turns a tap on a
 * chapter into a ChapterSelectEvent posted on the default EventBus. The adapter starts with an
 * empty list, and setData swaps in the chapter tree. A chapter reporting no questions gets a toast
 * instead of an event.
 */
package com.welmenix.solnenia.ui.view.exam;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.databinding.ViewExamRushBankSectionBinding;
import com.welmenix.solnenia.entity.response.BankChapters;
import com.welmenix.solnenia.ui.adapter.exam.ExamRushBankSectionAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnenia.commonutil.ToastUtil;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;

import event.ChapterSelectEvent;

import org.greenrobot.eventbus.EventBus;

public class ExamRushBankSectionView extends LinearLayout {

    ExamRushBankSectionAdapter adapter;

    ViewExamRushBankSectionBinding binding;

    public ExamRushBankSectionView(Context context) {
        super(context);
        init();
    }

    public ExamRushBankSectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExamRushBankSectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewExamRushBankSectionBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setOrientation(VERTICAL);

        adapter = new ExamRushBankSectionAdapter(new ArrayList<>());
        binding.list.setHasFixedSize(true);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Adds a 10 dp gap above every row except the one at adapter position 0, so rows are
        // spaced apart without a leading gap at the top of the list.
        binding.list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int top = DensityUtil.dp2px(getContext(), 10);
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = top;
                }
            }
        });
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onSectionClick(baseQuickAdapter, view, position));
        binding.list.setAdapter(adapter);
    }

    /**
     * Looks up the tapped node by position and returns silently if there is none. A count of zero
     * or less shows a toast saying the chapter has no questions and posts nothing. Otherwise only
     * the chapter id is carried in the event to its subscribers.
     */
    private void onSectionClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        BankChapters.ChapterNode chapterNode = adapter.getItem(position);
        if (chapterNode == null) {
            return;
        }
        if (chapterNode.count <= 0) {
            ToastUtil.show(getContext(), "该章节下没有题目");
            return;
        }
        ChapterSelectEvent e = new ChapterSelectEvent();
        e.chapterId = chapterNode.id;
        EventBus.getDefault().post(e);
    }


    /**
     * 显示章节信息
     */
    public void setData(ArrayList<BankChapters.ChapterNode> tree) {
        // Replaces the adapter's items with the given list, which decides both what is shown and
        // what onSectionClick reads by position.
        adapter.setNewData(tree);
    }
}
