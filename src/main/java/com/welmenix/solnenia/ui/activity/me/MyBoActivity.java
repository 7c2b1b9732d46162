/*
 * Shows the user's live lessons in a paged, pull-to-refresh list fed by MyLineLessonPresenter.
 * Refresh and load-more both go through initData, which sends the current page number in one
 * reused request. Results come back in getMyLineLessonsSuccess, which either replaces the list or
 * appends a page. The flags mIsLoadmore and mIsOnRefresh keep at most one request in flight and
 * tell the callback which mode it is answering; onError clears both.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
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
import com.welmenix.solnenia.contract.me.MyLineLessonContract;
import com.welmenix.solnenia.entity.request.MyLineLessonRequest;
import com.welmenix.solnenia.entity.response.LessonInfo;
import com.welmenix.solnenia.presenter.me.MyLineLessonPresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.me.AllZhiBoAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyBoActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener,
        MyLineLessonContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    private AllZhiBoAdapter mAdapter;
    /**
     * True while a load-more request is pending; it is set in the posted runnable and cleared by
     * the success or error callback.
     */
    private boolean mIsLoadmore;
    private boolean mIsOnRefresh;
    private MyLineLessonRequest mRequest;
    private MyLineLessonContract.Presenter mPresenter;
    /**
     * Reset to 1 on refresh and raised by one per load-more, so requested pages run 1, 2, 3 and so
     * on.
     */
    private int mCurrentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_recyclerview);
        ButterKnife.bind(this);
        setTitleRes(R.string.title_my_live);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        mRecylerview.setHasFixedSize(true);
        mRecylerview.setLayoutManager(new LinearLayoutManager(context));

        initAdapter();
        initData();

    }

    private void initAdapter() {
        List<LessonInfo> temp = new ArrayList<>();
        mAdapter = new AllZhiBoAdapter(temp);
        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty,
                (ViewGroup) mRecylerview.getParent(), false);
        mAdapter.setEmptyView(emptyView);
        mAdapter.openLoadAnimation();
        mAdapter.isFirstOnly(false);
        mAdapter.setOnLoadMoreListener(this, mRecylerview);
        // The page size is checked in getMyLineLessonsSuccess, where fewer than 12 items
        // marks the last page.
        mAdapter.setEnableLoadMore(true);
        mRecylerview.setAdapter(mAdapter);
        mRecylerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // c_10 is the pixel value DensityUtil gives for 5dp. Every item gets twice that on
                // the left, right and top, except odd adapter positions, which get three times it
                // on top.
                int c_10 = DensityUtil.dip2px(context, 5);
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.set(2*c_10, 2*c_10, 2*c_10, 0);
                }else {
                    outRect.set(2*c_10, 3*c_10, 2*c_10, 0);
                }
            }
        });
    }

    private void initData() {
        // The request and presenter are built once and reused; only the page field changes between
        // calls.
        if (mRequest == null) {
            mRequest = new MyLineLessonRequest();
            addDisposable(mRequest);
            mPresenter = new MyLineLessonPresenter(this, context);
        }
        mRequest.page = mCurrentPage;
        mPresenter.getMyLineLessons(mRequest);
    }

    @Override
    public void onRefresh() {
        // A refresh while any load is pending is refused and its spinner stopped at once, so two
        // responses never overlap.
        if (mIsLoadmore || mIsOnRefresh) {
            mSwipeLayout.setRefreshing(false);
            return;
        }
        // Re-arms load-more, which loadMoreEnd may have switched off after a short page, a null
        // result or an error.
        mAdapter.setEnableLoadMore(true);
        mIsOnRefresh = true;
        mCurrentPage = 1;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        mRecylerview.post(new Runnable() {
            @Override
            public void run() {
                // The busy check runs inside the posted runnable, so a refresh that starts before
                // the runnable executes still blocks the page increment.
                if (mIsLoadmore || mIsOnRefresh) {
                    return;
                }
                mIsLoadmore = true;
                mCurrentPage++;
                initData();
            }
        });
    }

    @Override
    public void getMyLineLessonsSuccess(List<LessonInfo> myLineLessonResponse) {
        if (mIsLoadmore) {
            mIsLoadmore = false;
            if (myLineLessonResponse == null) {
                mAdapter.loadMoreEnd();
                return;
            }
            // Example: a page of 12 items is appended and load-more stays open; a page of 7 is
            // appended and load-more ends; a null result ends it without appending.
            if (myLineLessonResponse.size() < 12) {
                mAdapter.addData(myLineLessonResponse);
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(myLineLessonResponse);
                mAdapter.loadMoreComplete();
            }
        } else {
            // Refresh branch: a null result leaves the current list on screen instead of clearing
            // it.
            mIsOnRefresh = false;
            if (myLineLessonResponse == null) {
                return;
            }
            mAdapter.setNewData(myLineLessonResponse);
        }
    }

    @Override
    public void onError(int errorNo, String strMsg) {
        super.onError(errorNo, strMsg);
        mIsLoadmore = false;
        mIsOnRefresh = false;
        // Clearing both flags lets the user refresh again; load-more stays ended until onRefresh
        // re-enables it.
        mAdapter.loadMoreEnd();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeLayout.setRefreshing(false);
    }
}
