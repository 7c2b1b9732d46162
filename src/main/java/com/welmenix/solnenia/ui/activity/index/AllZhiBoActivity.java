/*
 * Shows live lessons in a two-column grid, fetched one page at a time, with pull-down refresh and
 * load more at the bottom. A refresh sets mCurrentPage to 1 and a load more adds one to it; both
 * then call initData, which sends the request through the presenter. The presenter answers through
 * getZhiBoListSuccess or onError. The flags mIsOnRefresh and mIsLoadmore stop a second request
 * from starting while one is running, and they tell the success callback whether to replace the
 * list or append to it.
 */
package com.welmenix.solnenia.ui.activity.index;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnenia.commonutil.DensityUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.index.AllZhiBoContract;
import com.welmenix.solnenia.entity.request.AllZhiBoRequest;
import com.welmenix.solnenia.entity.response.LessonInfo;
import com.welmenix.solnenia.presenter.index.AllZhiBoPresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.me.AllZhiBoAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as both the refresh listener and the load-more listener, so
 * every entry point ends in initData.
 */
public class AllZhiBoActivity extends BaseToolBarActivity
        implements SwipeRefreshLayout.OnRefreshListener,
        AllZhiBoContract.View,
        BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    private AllZhiBoAdapter mAdapter;
    private AllZhiBoRequest mAllZhiBoRequest;
    private AllZhiBoContract.Presenter mAllZhiBoPresenter;
    /**
     * True from a load-more request until its success or error callback; while it is set, neither
     * a refresh nor another load more starts.
     */
    private boolean mIsLoadmore;
    /**
     * True from a pull-down refresh until its callback. The first load leaves it false, and that
     * load's reply still takes the replace branch because neither flag is set.
     */
    private boolean mIsOnRefresh;
    //当前显示的页数,初始为第一页
    private int mCurrentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_recyclerview);
        ButterKnife.bind(this);
        setTitleText("全部直播");
        //设置下拉刷新
        mSwipeLayout.setOnRefreshListener(this);
        //颜色变化改变
        mSwipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        mRecylerview.setHasFixedSize(true);
        //初始化条目为2列
        mRecylerview.setLayoutManager(new GridLayoutManager(context, 2));
        initAdapter();
        // initAdapter must run first, because the reply callbacks write into mAdapter.
        initData();
    }

    private void initAdapter() {
        ArrayList<LessonInfo> mLessonInfoList = new ArrayList<>();
        mAdapter = new AllZhiBoAdapter(mLessonInfoList);

        // Inflated against the RecyclerView's parent with attachToRoot false, so its layout params
        // resolve without adding it to the tree. The adapter shows it while the list is empty.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_empty, (ViewGroup) mRecylerview.getParent(), false);
        mAdapter.setEmptyView(view);
        //设置行动画效果
        mAdapter.openLoadAnimation();
        //是否只在每次第一次展示动画
        mAdapter.isFirstOnly(false);
        //加载更多监听
        mAdapter.setOnLoadMoreListener(this);
        //设置开启加载更多
        mAdapter.setEnableLoadMore(true);
        mRecylerview.setAdapter(mAdapter);
        // 设置item之间的间隔
        mRecylerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //把间隔设置为12dp点
                int dip2px = DensityUtil.dip2px(context, 12f);
                //如果当前条目下标能被2整除，左边和上边有间隔，右边没有
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    // Example with dip2px returning 24: position 0 gets 24 on the left and top,
                    // and position 1 gets 24 on the left, top and right, so the right column also
                    // keeps a gap to the edge.
                    outRect.set(dip2px, dip2px, 0, 0);
                } else
                    //左边、上边和右边都有间隔
                    outRect.set(dip2px, dip2px, dip2px, 0);
            }
        });
    }

    private void initData() {
        // The request and presenter are built only on the first call. Later calls reuse them and
        // change only the page field.
        if (mAllZhiBoRequest == null) {
            mAllZhiBoRequest = new AllZhiBoRequest();
            addDisposable(mAllZhiBoRequest);
            mAllZhiBoPresenter = new AllZhiBoPresenter(this, context);
        }
        // The page goes out as a string, so page 3 becomes "3". Callers must set mCurrentPage
        // before calling.
        mAllZhiBoRequest.page = mCurrentPage + "";
        mAllZhiBoPresenter.getZhiBoList(mAllZhiBoRequest);
    }

    @Override
    public void onRefresh() {
        //如果没有加载和刷新是才能下拉刷新
        if (!mIsLoadmore && !mIsOnRefresh) {
            //重新开启加载更多,每页12条
            mAdapter.setEnableLoadMore(true);
            // Set before initData so that a load more arriving meanwhile is refused. Resetting to
            // page 1 makes the reply replace the whole list.
            mIsOnRefresh = true;
            mCurrentPage = 1;
            initData();
        } else {
            // No request is sent on this path, so the spinner is stopped here; otherwise it would
            // keep spinning until the next hideLoading.
            mSwipeLayout.setRefreshing(false);
        }
    }

    // 加载更多
    @Override
    public void onLoadMoreRequested() {
        // 放到RecyclerView的消息队列中执行
        mRecylerview.post(new Runnable() {
            @Override
            public void run() {
                // The flags are checked when the posted runnable runs, so a refresh that started
                // after the request but before this run still blocks the load.
                if (!mIsLoadmore && !mIsOnRefresh) {
                    mIsLoadmore = true;
                    //上拉加载,页数加1
                    mCurrentPage++;
                    initData();

                }
            }
        });
    }

    /**
     * 直播列表数据获得到回调方法
     */
    @Override
    public void getZhiBoListSuccess(List<LessonInfo> infoList) {
        //上拉加载时的数据判断
        if (mIsLoadmore) {
            // Cleared first so that every branch below, including the early return, lets load more
            // run again.
            mIsLoadmore = false;
            //如果返回数据为空
            if (infoList == null) {
                //关闭上拉加载,并没有没有更多
                mAdapter.loadMoreEnd();
                // A null reply ends paging and leaves the shown items as they are.
                return;
            }
            //返回的直播数据，如果1次没有12个
            if (infoList.size() < 12) {
                //关闭上拉加载,并没有没有更多
                mAdapter.addData(infoList);
                mAdapter.loadMoreEnd();
            } else {
                //继续开启上拉加载
                mAdapter.addData(infoList);
                // A full page of 12 or more keeps the footer open. For example, 12 items on page 2
                // lead to a request for page 3 at the next scroll to the end, while 7 items would
                // have ended paging above.
                mAdapter.loadMoreComplete();
            }
        } else {
            //刷新，或第一次加载时
            mIsOnRefresh = false;
            // A null reply keeps the list that was shown before.
            if (infoList == null) return;
            // setNewData replaces the list, so a refresh drops every page that was appended
            // earlier.
            mAdapter.setNewData(infoList);
        }
    }

    /**
     * 直播列表访问网络失败时回调方法
     */
    @Override
    public void onError(int type, String msg) {
        super.onError(type, msg);
        // Both flags are cleared so the user can retry by pulling down. The footer is closed here,
        // and onRefresh turns it back on.
        mIsLoadmore = false;
        mIsOnRefresh = false;
        //关闭上拉加载,并没有没有更多
        mAdapter.loadMoreEnd();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also stops the pull-down spinner, whichever request just finished.
        mSwipeLayout.setRefreshing(false);
    }

}
