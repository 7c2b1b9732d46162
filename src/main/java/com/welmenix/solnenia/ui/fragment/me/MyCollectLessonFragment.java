/*
 * Shows a two-column grid of collected items of type "1", fetched page by page through
 * MePresenter.getCollectionList, with swipe-to-refresh and pull-up loading. onViewCreated sets up
 * the refresh layout and grid, initRecyclerView creates the presenter and adapter, and then page 1
 * is requested. onRefresh restarts at page 1 with reloading set. A pull-up posts a task that bumps
 * pageIndex and requests again. The error callback reads reloading and pageIndex as they are when
 * the error arrives. onDataLoaded replaces or appends, and ends pull-up loading on a page under 12
 * items.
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
import com.welmenix.solnenia.databinding.FragmentMyCollectLessonBinding;
import com.welmenix.solnenia.entity.request.UserTypeListRequest;
import com.welmenix.solnenia.entity.response.LessonWrapper;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.MePresenter;
import com.welmenix.solnenia.ui.adapter.me.MyCollectLessonAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCollectLessonFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private MyCollectLessonAdapter adapter;
    private int pageIndex = 1;
    /**
     * Set by onRefresh and cleared when that load succeeds or fails. While it is set, the result goes
     * to setNewData instead of addData.
     */
    private boolean reloading = false;
    /**
     * Set once in onViewCreated. setUserVisibleHint ignores calls before then, because binding
     * doesn't exist yet.
     */
    private boolean viewCreated = false;
    FragmentMyCollectLessonBinding binding;
    MePresenter presenter;

    private void initData() {
        UserTypeListRequest request = new UserTypeListRequest();
        request.typeId = "1";
        request.page = "" + pageIndex;
        presenter.getCollectionList(request, new HandleErrorObserver<ApiResponse<List<LessonWrapper>>>() {
            @Override
            public void showError(int errcode, String emsg) {
                super.showError(errcode, emsg);
                binding.swipeLayout.setRefreshing(false);
                // Undoes the failed request using the current fields: a refresh only clears
                // reloading, and an append steps the page back. Example: page 3 fails while
                // pageIndex is 3, so it becomes 2 and the next pull-up retries page 3. pageIndex
                // never drops below 1.
                if (reloading) {
                    reloading = false;
                } else if (pageIndex > 1) {
                    pageIndex--;
                }
                if (adapter != null) {
                    adapter.loadMoreFail(); // 标记为加载失败
                }
            }

            @Override
            public void onSuccess(ApiResponse<List<LessonWrapper>> response) {
                // A null payload reaches onDataLoaded, which marks load-more failed.
                MyCollectLessonFragment.this.onDataLoaded(response.getData());
            }
        });
    }

    private void initRecyclerView() {
        ArrayList<LessonWrapper> list = new ArrayList<>();
        // Created here, before onViewCreated calls initData, which needs it.
        presenter = new MePresenter(context);
        adapter = new MyCollectLessonAdapter(list);
        adapter.setEmptyView(R.layout.view_empty, (ViewGroup) binding.recyclerView.getParent());
        adapter.openLoadAnimation();
        adapter.isFirstOnly(false);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        // Uses a 5dp unit in a 2-column grid. Even positions get 10dp on the left and 5dp on the
        // right, and odd ones get the mirror, so the middle gap equals the outer edges. Every item
        // gets 10dp on top.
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

    public static MyCollectLessonFragment newInstance() {
        return new MyCollectLessonFragment();
    }

    @Override
    public void onLoadMoreRequested() {
        // Posted, so the page bump and the request run after the adapter's load-more callback
        // returns. The refresh spinner is turned off first.
        binding.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (binding.swipeLayout.isRefreshing()) {
                    binding.swipeLayout.setRefreshing(false);
                }
                // The page is advanced before the request and stepped back if the request fails.
                pageIndex++;
                initData();
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMyCollectLessonBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onRefresh() {
        if (binding.swipeLayout.isRefreshing()) {
            binding.swipeLayout.setRefreshing(false);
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
        binding.swipeLayout.setOnRefreshListener(this);
        binding.swipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        // 列表
        binding.recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setAutoMeasureEnabled(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        initRecyclerView();
        initData();
    }

    public void onDataLoaded(List<LessonWrapper> data) {
        binding.swipeLayout.setRefreshing(false);
        // The spinner is stopped even when the fragment is detached; only the adapter work is
        // skipped.
        if (!isAdded()) {
            return;
        }
        if (data == null) {
            adapter.loadMoreFail(); // 标记为加载失败
            return;
        }
        // reloading picks the branch: a refresh result replaces the list and clears the flag, and
        // a pull-up result is appended.
        if (!reloading) {
            adapter.addData(data);
        } else {
            reloading = false;
            adapter.setNewData(data);
        }
        // Fewer than 12 items ends pull-up loading. Example: a page of 12 keeps it on, and a
        // following page of 5 ends it.
        if (data.size() < 12) {// 是否加载完毕数据
            adapter.loadMoreEnd(); // 数据加载完毕
        } else {
            adapter.loadMoreComplete(); // 启用上拉加载更多
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!viewCreated) {
            return;
        }
        // Each time the fragment is shown after its view exists, the list reloads from page 1.
        if (isVisibleToUser) {
            onRefresh();
        }
    }
}
