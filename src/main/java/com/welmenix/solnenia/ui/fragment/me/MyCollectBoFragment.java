/*
 * Shows a two-column grid of collected items of type "3", fetched page by page through
 * MePresenter.getCollectionList, with swipe-to-refresh and pull-up loading. onViewCreated sets up
 * the refresh layout, grid and adapter, then asks for page 1. onRefresh restarts at page 1 with
 * reloading set. onLoadMoreRequested posts loadNextPage, which bumps pageIndex first. initData
 * records the reload flag and page number at send time, so its callbacks can undo exactly that
 * request through undoRequest. onDataLoaded replaces or appends the list and stops further loading
 * once a page holds fewer than 12 items.
 */
package com.welmenix.solnenia.ui.fragment.me;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.FragmentMyCollectBoBinding;
import com.welmenix.solnenia.entity.request.UserTypeListRequest;
import com.welmenix.solnenia.entity.response.LessonWrapper;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.MePresenter;
import com.welmenix.solnenia.ui.adapter.me.MyCollectBoAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCollectBoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private MyCollectBoAdapter adapter;
    private int pageIndex = 1;
    /**
     * Set by onRefresh and cleared when that refresh's result arrives or fails. While it is set,
     * the result goes to setNewData instead of addData.
     */
    private boolean reloading = false;
    /**
     * Set once in onViewCreated. Until then setUserVisibleHint does nothing, because binding and
     * presenter don't exist yet.
     */
    private boolean viewCreated = false;
    FragmentMyCollectBoBinding binding;
    MePresenter presenter;

    private void initData() {
        UserTypeListRequest request = new UserTypeListRequest();
        request.typeId = "3";
        request.page = "" + pageIndex;
        // These copies are taken at send time because onRefresh or loadNextPage can change
        // reloading and pageIndex before the callback runs.
        final boolean isReload = reloading;
        final int requestedPage = pageIndex;
        presenter.getCollectionList(request, new HandleErrorObserver<ApiResponse<List<LessonWrapper>>>() {
            @Override
            public void showError(int errcode, String emsg) {
                super.showError(errcode, emsg);
                undoRequest(isReload, requestedPage);
                binding.swipeRefreshLayout.setRefreshing(false);
                if (adapter != null) {
                    adapter.loadMoreFail(); // 标记为加载失败
                }
            }

            @Override
            public void onSuccess(ApiResponse<List<LessonWrapper>> response) {
                List<LessonWrapper> data = response.getData();
                // Catches a null payload, or an append result that arrives after a refresh began.
                // Example: page 3 is in flight and the user pulls to refresh, so pageIndex is 1
                // and reloading is true. Page 3 is dropped so that setNewData doesn't take it as
                // the refreshed list, and pageIndex stays 1. A null payload is undone and still
                // passed on, so onDataLoaded marks load-more failed.
                if (data == null || (!isReload && reloading)) {
                    undoRequest(isReload, requestedPage);
                    if (data != null) {
                        return;
                    }
                }
                MyCollectBoFragment.this.onDataLoaded(data);
            }
        });
    }

    /**
     * A failed refresh only clears reloading. A failed append steps pageIndex back only if it is
     * above 1 and still the page that was sent. Example: page 2 fails while pageIndex is 2, so it
     * drops to 1 and the next pull-up asks for page 2 again.
     */
    private void undoRequest(boolean isReload, int requestedPage) {
        if (isReload) {
            reloading = false;
        } else if (requestedPage > 1 && pageIndex == requestedPage) {
            pageIndex--;
        }
    }

    private void initRecyclerView() {
        ArrayList<LessonWrapper> list = new ArrayList<>();
        adapter = new MyCollectBoAdapter(list);
        adapter.setEmptyView(R.layout.view_empty, (ViewGroup) binding.recyclerView.getParent());
        adapter.openLoadAnimation();
        adapter.isFirstOnly(false);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        // Uses a 5dp unit in a 2-column grid. Even positions get 10dp on the left and 5dp on the
        // right, and odd ones get the mirror, so the middle gap (5+5) matches the outer edges.
        // Every item gets 10dp on top and none below.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int px = DensityUtil.dp2px(getContext(), 5);
                int pos = parent.getChildAdapterPosition(view);
                if (pos % 2 == 0) {
                    outRect.set(px * 2, px * 2, px, 0);
                } else {
                    outRect.set(px, px * 2, px * 2, 0);
                }
            }
        });
    }

    private void loadNextPage() {
        if (binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
        // The page is advanced before the request is sent and stepped back if the request fails.
        pageIndex++;
        initData();
    }

    public static MyCollectBoFragment newInstance() {
        return new MyCollectBoFragment();
    }

    @Override
    public void onLoadMoreRequested() {
        // Posted, so the page bump and the request run after the adapter's load-more callback
        // returns.
        binding.recyclerView.post(() -> loadNextPage());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMyCollectBoBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onRefresh() {
        if (binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
        reloading = true;
        // Starts again from page 1. With reloading set, the result goes to setNewData rather than addData.
        pageIndex = 1;
        initData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // 滚动视图
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        // 列表
        binding.recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setAutoMeasureEnabled(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The order matters: initData needs the presenter, and onDataLoaded uses the adapter from
        // initRecyclerView without a null check.
        presenter = new MePresenter(context);
        initRecyclerView();
        initData();
    }

    public void onDataLoaded(List<LessonWrapper> data) {
        binding.swipeRefreshLayout.setRefreshing(false);
        if (!isAdded()) {
            return;
        }
        if (data == null) {
            adapter.loadMoreFail(); // 标记为加载失败
            return;
        }
        if (!reloading) {
            adapter.addData(data);
        } else {
            reloading = false;
            adapter.setNewData(data);
        }
        // Fewer than 12 items ends pull-up loading. Example: 12 items arrive and load-more stays
        // on, then the next page brings 4 and loading ends.
        if (data.size() < 12) {// 是否加载完毕数据
            adapter.loadMoreEnd(); // 数据加载完毕
        } else {
            adapter.loadMoreComplete(); // 启用上拉加载更多
        }
    }

    /**
     * Each time the fragment is shown after its view exists, the list refreshes from page 1.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!viewCreated) {
            return;
        }
        if (isVisibleToUser) {
            onRefresh();
        }
    }
}
