/*
 * Lists the user's collected items of type "4" with pull-to-refresh, paging and swipe-to-delete.
 * onViewCreated prepares the views and adapter and requests page 1 from MyCollectListPresenter.
 * That presenter answers in getCollectListSuccess or onError. Those callbacks share mCurrentPage,
 * mIsLoadmore and mIsOnRefresh, and a new pull or page load goes out only while both flags are
 * false. delete sends a CollectRequest for one item through CollectPresenter, and collectSuccess
 * closes the menu and updates the list.
 */
package com.welmenix.solnenia.ui.fragment.me;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnenia.commonutil.DensityUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.me.CollectContract;
import com.welmenix.solnenia.contract.me.MyCollectListContract;
import com.welmenix.solnenia.entity.request.CollectRequest;
import com.welmenix.solnenia.entity.request.MyCollectListRequest;
import com.welmenix.solnenia.entity.response.MyCollectInfoBean;
import com.welmenix.solnenia.entity.response.MyCollectListData;
import com.welmenix.solnenia.presenter.me.CollectPresenter;
import com.welmenix.solnenia.presenter.me.MyCollectListPresenter;
import com.welmenix.solnenia.ui.adapter.me.MyCollectNoteAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyCollectNoteFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, MyCollectListContract.View,
        BaseQuickAdapter.RequestLoadMoreListener, CollectContract.View {
    private MyCollectNoteAdapter mAdapter;
    private MyCollectListRequest mMyCollectListRequest;
    private MyCollectListContract.Presenter mPresenter;
    private CollectRequest mCollectRequest;
    private CollectContract.Presenter mCollectPresenter;

    /**
     * Next page to ask for: 1 after a refresh, one higher per load-more, and put back if a
     * load-more fails.
     */
    private int mCurrentPage = 1;
    /**
     * Either flag being set blocks new pulls and page loads. The first load from onViewCreated
     * sets neither, so its answer takes the refresh path.
     */
    private boolean mIsLoadmore, mIsOnRefresh;
    @BindView(R.id.recylerview)
    SwipeRecyclerView mRecylerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    public static MyCollectNoteFragment newInstance() {
        return new MyCollectNoteFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_collect_note, container, false);
        // This fills the bound view fields before onViewCreated reads them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipeLayout.setOnRefreshListener(this);
        // 设置进度动画的颜色
        mSwipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        mRecylerview.setHasFixedSize(true);
        mRecylerview.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is built first so that mAdapter exists before the first answer reaches
        // getCollectListSuccess.
        initAdapter();
        initData();
    }

    /**
     * The adapter starts with an empty list and shows view_empty until rows arrive. Registering
     * this fragment for load-more routes footer loads to onLoadMoreRequested.
     */
    private void initAdapter() {
        List<MyCollectListData> datas = new ArrayList<>();
        mAdapter = new MyCollectNoteAdapter(datas, this);
        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty,
                (ViewGroup) mRecylerview.getParent(), false);
        mAdapter.setEmptyView(emptyView);
        mAdapter.openLoadAnimation();
        mAdapter.isFirstOnly(false);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setEnableLoadMore(true);
        mRecylerview.setAdapter(mAdapter);
        mRecylerview.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(final Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                // Gaps are in multiples of the pixel value for 5dp. The first row gets 2x on every
                // side but the bottom; later rows keep 2x at the sides and 3x on top. Unlike the
                // collected-info list, the first row here has the smaller top gap.
                int pading = DensityUtil.dip2px(context, 5);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(pading*2, pading* 2,pading*2,0);
                } else {
                    outRect.set(pading * 2, pading*3, pading*2, 0);
                }
            }
        });
    }

    /**
     * The request, its registration and the presenter are set up only once. Each call then
     * rewrites type_id and the page, for example page 2 as "2", before sending.
     */
    private void initData() {
        if (mMyCollectListRequest == null) {
            mMyCollectListRequest = new MyCollectListRequest();
            addRequest(mMyCollectListRequest);
            mPresenter = new MyCollectListPresenter(this, context);
        }
        mMyCollectListRequest.type_id = "4"; //浓缩笔记
        mMyCollectListRequest.page = mCurrentPage + "";
        mPresenter.getCollectList(mMyCollectListRequest);
    }

    @Override
    public void onRefresh() {
        // Pulls that arrive while another load runs are dropped with their spinner stopped, so a
        // second request is not sent on top of the first.
        if (mIsLoadmore || mIsOnRefresh) {
            mSwipeLayout.setRefreshing(false);
            return;
        }
        // Paging is re-enabled before page 1 is reloaded, so it works again after the rows are
        // replaced.
        mAdapter.setEnableLoadMore(true);
        mIsOnRefresh = true;
        mCurrentPage = 1;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The check runs in a posted Runnable on a later pass of the main thread, so a refresh
        // started in between makes it skip the load.
        mRecylerview.post(new Runnable() {
            @Override
            public void run() {
                if (mIsLoadmore || mIsOnRefresh) {
                    return;
                }
                mIsLoadmore = true;
                // Raised before sending; onError lowers it again. For example, a failed load of
                // page 4 leaves it at 3.
                mCurrentPage++;
                initData();
            }
        });
    }

    @Override
    public void getCollectListSuccess(List<MyCollectListData> list) {
        // Results that arrive once the fragment is no longer added are ignored.
        if (!isAdded())
            return;
        if (mIsLoadmore) {
            mIsLoadmore = false;
            // A null page stops paging and leaves the rows as they are.
            if (list == null) {
                mAdapter.loadMoreEnd();
            } else {
                // Under 12 rows is read as the final page: 5 rows are appended and the footer
                // shows the end. Exactly 12 or more leave paging open.
                if (list.size() < 12) {
                    mAdapter.addData(list);
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.addData(list);
                    mAdapter.loadMoreComplete();
                }

            }
        } else {
            // The refresh and first-load answer: null keeps the old rows, anything else replaces
            // them.
            mIsOnRefresh = false;
            if (list == null)
                return;
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void onError(int target_id, String error) {
        super.onError(target_id, error);
        // Only a failed page load rolls back the page and flags the footer as failed. Both flags
        // are cleared afterwards so the user can retry by pulling or scrolling.
        if (mIsLoadmore) {
            mCurrentPage--;
            mAdapter.loadMoreFail();
        }
        mIsLoadmore = false;
        mIsOnRefresh = false;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The refresh spinner is stopped here, whichever request has just finished.
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void collectSuccess() {
        // The swipe menu is closed first, then the adapter's deleteItem is called.
        mRecylerview.smoothCloseMenu();
        mAdapter.deleteItem();
    }

    @Override
    public void delete(MyCollectListData bean){
        // The request and presenter are created on the first delete and reused for later ones.
        if (mCollectRequest == null) {
            mCollectRequest = new CollectRequest();
            addRequest(mCollectRequest);
            mCollectPresenter = new CollectPresenter(this, context);
        }
        // bean.getInfo() must be non-null. Its id and the type "4" fill the request, matching the
        // type this list was loaded with.
        MyCollectInfoBean myCollectInfo = bean.getInfo();
        mCollectRequest.type_id = "4";
        mCollectRequest.id = myCollectInfo.getId();
        mCollectPresenter.collect(mCollectRequest);
    }
}
