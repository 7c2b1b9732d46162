/*
 * Drives a paged, pull-to-refresh notice list whose adapter and page requests come from subclasses
 * through createAdapter and loadPage. A refresh resets page to 1 and sets isRefresh, while
 * scrolling to the end advances page. Results return through onDataLoaded or onLoadFailed, which
 * replace or append the data and roll back page or isRefresh on failure. Refreshes run on resume
 * and when the page becomes visible, and only for a logged-in user.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.FragmentBaseMessageBinding;
import com.welmenix.solnenia.entity.response.NoticePage;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.presenter.MePresenter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;

public abstract class BaseMessageFragment extends BaseFragment {
    FragmentBaseMessageBinding binding;
    protected MePresenter presenter;

    private BaseQuickAdapter<NoticePage.NoticeItem, BaseViewHolder> adapter;

    /**
     * 1-based page number; loadPage runs after refreshData or loadNextPage has set it.
     */
    protected int page = 1;
    /**
     * Marks the request in flight as a refresh, so its result replaces the list instead of being
     * appended.
     */
    protected boolean isRefresh = false;
    /**
     * Lets setUserVisibleHint ignore hints that arrive before onViewCreated has built the binding
     * and adapter.
     */
    private boolean viewCreated = false;

    private void initView() {
        adapter = createAdapter();
        presenter = new MePresenter(context);
        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);
        binding.swipeRefresh.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        binding.messageList.setHasFixedSize(true);
        binding.messageList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter.setEmptyView(R.layout.view_empty, (ViewGroup) binding.messageList.getParent());
        adapter.openLoadAnimation();
        adapter.isFirstOnly(false);
        // Load-more is posted to the list rather than run inside the adapter's callback.
        adapter.setOnLoadMoreListener(this::postLoadMore, binding.messageList);
        binding.messageList.setAdapter(adapter);
        binding.messageList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // 10dp side margins and a 20dp gap under every item.
                int lr = DensityUtil.dp2px(context, 10);
                int bottom = DensityUtil.dp2px(context, 20);
                outRect.left = lr;
                outRect.bottom = bottom;
                outRect.right = lr;
            }
        });
    }

    private void onRefresh() {
        refreshData();
    }

    private void loadNextPage() {
        // The refresh spinner is stopped when a load-more starts.
        if (binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        }
        page++;
        loadPage();
    }

    private void postLoadMore() {
        binding.messageList.post(this::loadNextPage);
    }

    /**
     * Undoes the failed request's state change. A failed refresh only clears its flag, while a
     * failed load-more steps page back: if page 3 fails, page returns to 2 and the next load-more
     * asks for 3 again. page never drops below 1 here.
     */
    private void rollbackFailedLoad() {
        if (isRefresh) {
            isRefresh = false;
        } else if (page > 1) {
            page--;
        }
    }

    protected void onLoadFailed() {
        binding.swipeRefresh.setRefreshing(false);
        rollbackFailedLoad();
        if (adapter != null) {
            adapter.loadMoreFail();
        }
    }

    protected void refreshData() {
        // Logged-out users get no request and the list is left as it is.
        if (!UserInfoManager.getInstance().isLoggedIn()) return;
        if (binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        }
        isRefresh = true;
        page = 1;
        loadPage();
    }

    protected void onDataLoaded(NoticePage noticePage) {
        binding.swipeRefresh.setRefreshing(false);
        // The spinner is stopped before this check, so a result arriving after the fragment is
        // detached still clears it and goes no further.
        if (!isAdded()) return;
        // A null page or a null list is handled like onLoadFailed: the state rolls back and
        // load-more shows a failure.
        if (noticePage == null) {
            rollbackFailedLoad();
            adapter.loadMoreFail();
            return;
        }
        ArrayList<NoticePage.NoticeItem> list = noticePage.list;
        if (list == null) {
            rollbackFailedLoad();
            adapter.loadMoreFail();
            return;
        }
        if (!isRefresh) {
            adapter.addData(list);
        } else {
            isRefresh = false;
            adapter.setNewData(list);
        }
        // A page shorter than 12 items is the last one
        if (list.size() < 12) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBaseMessageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The visible page refreshes from page 1 every time it resumes.
        if (getUserVisibleHint()) refreshData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        initView();
    }

    protected abstract BaseQuickAdapter<NoticePage.NoticeItem, BaseViewHolder> createAdapter();

    protected abstract void loadPage();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!viewCreated) return;
        if (isVisibleToUser) {
            refreshData();
        }
    }
}
