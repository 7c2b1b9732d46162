/*
 * Shows keyword search results in a list. The host calls search(key), which resets one shared
 * request to the new key and the first page, shows loading and hands the request to the presenter.
 * The presenter answers through searchSuccess, which replaces the adapter's rows. searchSuccess
 * writes into the adapter built in onViewCreated, so results must not arrive before the view
 * exists.
 */
package com.welmenix.solnenia.ui.fragment.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.index.SearchContract;
import com.welmenix.solnenia.entity.request.SearchRequest;
import com.welmenix.solnenia.entity.response.SearchData;
import com.welmenix.solnenia.entity.response.SearchinfoBean;
import com.welmenix.solnenia.presenter.index.SearchPresenter;
import com.welmenix.solnenia.ui.adapter.SearchResultAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * The search screen's results: the lessons whose title, teacher or category holds the key.
 */
public class SearchResultFragment extends BaseFragment implements SearchContract.View {

    /**
     * Starts with an empty list in onViewCreated; each search result replaces its rows rather than
     * adding to them.
     */
    private SearchResultAdapter adapter;
    /**
     * Created on the first search together with request, and reused for every later search.
     */
    private SearchPresenter presenter;
    private SearchRequest request;

    public static SearchResultFragment newInstance() {
        return new SearchResultFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_index_search_result, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView list = view.findViewById(R.id.list_search_result);
        adapter = new SearchResultAdapter(context, new ArrayList<>());
        list.setAdapter(adapter);
        // The empty view stays visible while the adapter has no rows, including after a search
        // with no hits.
        list.setEmptyView(view.findViewById(R.id.empty_view));
    }

    public void search(String key) {
        // Only the first call builds the presenter and request and passes the request to
        // addRequest, so later searches reuse the same object.
        if (presenter == null) {
            presenter = new SearchPresenter(this, context);
            request = new SearchRequest();
            addRequest(request);
        }
        request.kw = key;
        // Each new key starts again at the first page.
        request.page = 1;
        showLoading();
        presenter.search(request);
    }

    @Override
    public void searchSuccess(SearchData searchData) {
        // A null response or null list becomes an empty list, so the old results are cleared and
        // the empty view shows.
        adapter.setData(searchData == null || searchData.getDatainfo() == null
                ? new ArrayList<SearchinfoBean>() : searchData.getDatainfo());
        adapter.notifyDataSetChanged();
    }
}
