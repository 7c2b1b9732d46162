/*
 * Inflates a shared RecyclerView layout into this vertical LinearLayout and shows the list given
 * to setDataList through a two-column grid adapter.
 */
package com.welmenix.solnenia.ui.view.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.welmenix.solnenia.databinding.LayoutRecyclerviewBinding;
import com.welmenix.solnenia.entity.response.LessonInfo;
import com.welmenix.solnenia.ui.adapter.index.IndexLiveItemAdapter;

import java.util.List;

/**
 * The home page's 直播 row: a two-column grid of lessons, each opening its introduce page.
 */
public class HotLiveView extends LinearLayout {
    /**
     * Made once in the constructor and kept, so every later list goes through the same adapter.
     */
    private final IndexLiveItemAdapter adapter;

    public HotLiveView(Context context) {
        this(context, null);
    }

    public HotLiveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot true adds the inflated layout as a child of this view; the binding is
        // needed only in the constructor.
        LayoutRecyclerviewBinding binding = LayoutRecyclerviewBinding.inflate(LayoutInflater.from(context), this, true);
        adapter = new IndexLiveItemAdapter(context);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        binding.recyclerView.setAdapter(adapter);
    }

    public void setDataList(List<LessonInfo> list) {
        // The adapter is told to redraw the whole grid after its data is swapped.
        adapter.setDataList(list);
        adapter.notifyDataSetChanged();
    }
}
