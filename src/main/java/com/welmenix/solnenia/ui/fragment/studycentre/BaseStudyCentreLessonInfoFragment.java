/*
 * Shared base for the study-centre lesson lists: a swipe-to-refresh, paged list whose adapter and
 * data loading come from subclasses through createAdapter and loadData. A refresh starts again
 * from page 1 and sets the reloading flag, so showLessons replaces the list; otherwise results are
 * appended. Refreshes run on resume, when the fragment becomes visible after its view exists, and
 * on EventBus events while visible, each only for a logged-in user. onError and a null result step
 * the page back, so the next load-more asks for the same page again.
 */
package com.welmenix.solnenia.ui.fragment.studycentre;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.event.LessonSoldOutEvent;
import com.welmenix.solnenia.entity.event.LoginEvent;
import com.welmenix.solnenia.entity.event.StudyCentreRefreshEvent;
import com.welmenix.solnenia.entity.event.RefreshViewBySwichSchoolEvent;
import com.welmenix.solnenia.entity.response.LiveDetailResponse;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseStudyCentreLessonInfoFragment extends BaseFragment {

    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Page number subclasses send with each request; reset to 1 on refresh and decremented after a
     * failed page.
     */
    protected int page = 1;
    /**
     * When true, the next showLessons call replaces the adapter contents instead of appending,
     * then clears itself.
     */
    private boolean reloading = false;
    private BaseQuickAdapter<LiveDetailResponse, BaseViewHolder> adapter;

    /**
     * Set in initViews; setUserVisibleHint checks it to avoid touching views before they are
     * bound.
     */
    private boolean viewCreated = false;

    private void initViews() {
        viewCreated = true;
        swipeLayout.setOnRefreshListener(new QuickOnRefreshListener(this));
        swipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        recylerview.setHasFixedSize(true);
        recylerview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter comes from the subclass and is used directly by the following calls.
        adapter = createAdapter();
        adapter.setEmptyView(R.layout.view_empty, (ViewGroup) recylerview.getParent());
        adapter.openLoadAnimation();
        adapter.isFirstOnly(false);
        adapter.setOnLoadMoreListener(new QuickRequestLoadMoreListener(this), recylerview);
        recylerview.setAdapter(adapter);
        recylerview.addItemDecoration(new QuickItemDecoration(this));
    }

    protected BaseQuickAdapter<LiveDetailResponse, BaseViewHolder> createAdapter() {
        return null;
    }

    /**
     * Subclasses call this first so the loading indicator is shown before their request starts.
     */
    protected void loadData() {
        showLoading();
    }

    protected void refreshData() {

        if (UserInfoManager.getInstance().isLogin()) {

            // Stops the pull-to-refresh spinner, since loadData shows its own loading indicator.
            if (swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }
            reloading = true;
            page = 1;
            loadData();
        }
    }


    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        hideLoading();
        // Undoes the failed page, e.g. a failing page 3 leaves page at 2; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        if (adapter != null) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }

    public void showLessons(List<LiveDetailResponse> data) {
        // Results arriving after the fragment is detached are dropped.
        if (!isAdded()) {
            return;
        }
        if (data == null) {
            if (page > 1) {
                page--;
            }
            adapter.loadMoreFail();
            return;
        } else {
            if (!reloading) {
                adapter.addData((Collection) data);
            } else {
                reloading = false;
                adapter.setNewData(data);
            }

        }

        // fewer than 12 items means the last page has been reached
        if (data.size() < 12) {
            // A page of 5 items ends load-more here; a full page of 12 or more goes to
            // loadMoreComplete and allows another request.
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_study_centre_lesson_base, null);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events only arrive while the view
        // exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Reloads the current page into a fresh list; page itself is not reset here, unlike
        // refreshData.
        if (adapter != null && isResumed()) {
            reloading = true;
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyCentreRefreshEvent(StudyCentreRefreshEvent event) {
        if (getUserVisibleHint()) {
            refreshData();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshViewBySwichSchoolEvent(RefreshViewBySwichSchoolEvent event) {
        if (getUserVisibleHint()) {
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLessonSoldOutEvent(LessonSoldOutEvent event) {
        if (getUserVisibleHint()) {
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            refreshData();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The hint can change before onCreateView, when swipeLayout is still unbound.
        if (!viewCreated) return;


        if (isVisibleToUser) {

            refreshData();
        }
    }
}
