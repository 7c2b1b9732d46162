/*
 * Keeps a short list of recent search keywords and shows it in a three-column grid. Tapping a
 * keyword hands it to the host SearchActivity, which fills it in and searches. addTag moves or
 * inserts a keyword at the front and trims the list to maxCount. The grid only sees changes when
 * refreshAdapter passes the list to the adapter, which onViewCreated does once after setupAdapter.
 */
package com.welmenix.solnenia.ui.fragment.lesson;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.databinding.LayoutRecyclerviewBinding;
import com.welmenix.solnenia.ui.activity.lesson.SearchActivity;
import com.welmenix.solnenia.ui.adapter.lesson.SearchTagAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;

public class SearchTagFragment extends BaseFragment {

    // 保存的搜索项数量
    private int maxCount = 3;
    /**
     * Shared by reference: setTags replaces it, getTags returns it without copying, and
     * refreshAdapter hands this same object to the adapter.
     */
    private ArrayList<String> tags = new ArrayList<String>();
    private SearchTagAdapter adapter;
    LayoutRecyclerviewBinding binding;


    private void setupAdapter(){
        ArrayList<String> list = new ArrayList<>();
        adapter = new SearchTagAdapter(list);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every cell gets a right gap of three times 5dp, with no top, left or bottom gap.
                outRect.set(0, 0, DensityUtil.dip2px(context, 5f) * 3,0);
            }
        });
        adapter.setOnItemClickListener( new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The host activity must be a SearchActivity, or the casts below throw
                // ClassCastException.
                String keyword = SearchTagFragment.this.adapter.getData().get(position);
                ((SearchActivity) getActivity()).setKeyword(keyword);
                ((SearchActivity) getActivity()).search(keyword);
            }
        });

    }



    public static SearchTagFragment newInstance(){
        return new SearchTagFragment();
    }





    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LayoutRecyclerviewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        binding.recyclerView.setLayoutManager(manager);
        setupAdapter();
        refreshAdapter();
    }


    public void addTag(String tag){
        // indexOf compares with equals, so a repeated keyword is moved instead of being added
        // twice.
        int i = tags.indexOf(tag);
        if(i >= 0){
            // Exchanges the tag with the head rather than shifting entries. For example, adding c
            // to [a, b, c] gives [c, b, a].
            Collections.swap(tags, i, 0);
        }else {
            tags.add(0,tag);
        }
        // With maxCount 3 and four tags, index 3 is removed, which keeps the first three. If the
        // removal throws, the method returns.
        while (tags.size() > maxCount){
            try{
                tags.remove(maxCount);
            } catch (Exception e){
                return;
            }
        }
    }



    public ArrayList<String> getTags(){
        return tags;
    }

    public void setTags(ArrayList<String> tags){
        this.tags = tags;
    }

    public void refreshAdapter(){
        // Calls made before onViewCreated just return; onViewCreated calls this again after
        // setupAdapter.
        if(adapter == null) {
            return;
        }
        adapter.setNewData(tags);
    }



}
