/*
 * Loads the hot search words once, when the view is created, and lays them out three to a row.
 * Tapping a word hands its title to the hosting SearchActivity's search method. onCreateView keeps
 * the view binding that onViewCreated then fills, and the presenter reports back through
 * getHotSearchWorldSuccess.
 */
package com.welmenix.solnenia.ui.fragment.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmenix.solnenia.contract.index.SearchTagContract;
import com.welmenix.solnenia.databinding.LayoutRecyclerviewBinding;
import com.welmenix.solnenia.entity.request.BaseRequest;
import com.welmenix.solnenia.entity.response.HotSearchWorld;
import com.welmenix.solnenia.presenter.index.SearchTagPresenter;
import com.welmenix.solnenia.ui.activity.index.SearchActivity;
import com.welmenix.solnenia.ui.adapter.SearchTagAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The search screen's hot search words; a tapped word is searched for.
 */
public class SearchTagFragment extends BaseFragment implements SearchTagContract.View {

    /**
     * Set in onCreateView and used in onViewCreated; it belongs to the current view.
     */
    private LayoutRecyclerviewBinding binding;
    private SearchTagAdapter adapter;

    public static SearchTagFragment newInstance() {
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
        // A span count of 3 puts three words in each row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new SearchTagAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // The cast requires the fragment to be hosted by SearchActivity; any other host throws
            // ClassCastException on a tap.
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View v, int position) {
                ((SearchActivity) getActivity()).search(adapter.getItem(position).getTitle());
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // A request with no parameters, passed to addRequest before the presenter uses it.
        BaseRequest request = new BaseRequest();
        addRequest(request);
        // The presenter is not kept, because it is only needed for this one call.
        new SearchTagPresenter(this, context).getHotSearchWorld(request);
    }

    @Override
    public void getHotSearchWorldSuccess(List<HotSearchWorld> list) {
        // A null list leaves the current words in place, which on the first load is the empty list
        // from onViewCreated.
        if (list != null) {
            adapter.setNewData(list);
        }
    }
}
