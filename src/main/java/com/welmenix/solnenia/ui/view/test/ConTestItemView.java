/*
 * Shows one section of an answer card: a title text above a grid of AnswerCardEntry items in five
 * columns, drawn by AnswerCardItemAdapter. An item decoration pads each cell horizontally and
 * leaves a vertical gap below every row except the last. Entries come either as a whole list
 * through setDataList or one by one through addAnswerItem.
 */
package com.welmenix.solnenia.ui.view.test;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.databinding.ConTestItemBinding;
import com.welmenix.solnenia.ui.adapter.test.AnswerCardItemAdapter;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;

import model.AnswerCardEntry;

public class ConTestItemView extends LinearLayout {
    AnswerCardItemAdapter adapter;
    ConTestItemBinding binding;
    /**
     * Read once when the grid layout manager is created, and on every layout pass by the spacing
     * decoration.
     */
    private int columnCount = 5;
    private GridLayoutManager layoutManager;

    public ConTestItemView(Context context) {
        this(context, null);
    }

    public ConTestItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConTestItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        binding = ConTestItemBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter = new AnswerCardItemAdapter(getContext());
        layoutManager = new GridLayoutManager(getContext(), columnCount);
        binding.testList.setLayoutManager(layoutManager);
        // Tells the RecyclerView that content changes do not alter its own size.
        binding.testList.setHasFixedSize(true);
        binding.testList.setAdapter(adapter);
        binding.testList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int spaceH = DensityUtil.dp2px(getContext(), 12.0F);
                int spaceV = DensityUtil.dp2px(getContext(), 20.0F);
                int position = parent.getChildAdapterPosition(view);
                // Rows are counted 1-based. For example, with 12 items and 5 columns there are 3
                // rows: position 10 gives row 3 and gets no bottom gap, while position 9 gives row
                // 2 and gets spaceV.
                int totalRows = (int) Math.ceil(adapter.getItemCount() * 1.0 / columnCount);
                int rowCount = (int) Math.ceil((position + 1) * 1.0 / columnCount);
                if (rowCount >= totalRows) {//最后一行
                    outRect.set(spaceH, 0, spaceH, 0);
                } else {
                    outRect.set(spaceH, 0, spaceH, spaceV);
                }
            }
        });
    }

    public void addAnswerItem(AnswerCardEntry item) {
        adapter.addItem(item);
    }

    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setClassTxt(String title) {
        binding.classText.setText(title);
    }

    /**
     * Replaces the entries and redraws the whole grid.
     */
    public void setDataList(ArrayList<AnswerCardEntry> list) {
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
    }
}
