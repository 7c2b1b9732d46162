/*
 * Shows the lessons the user is still studying in a two-column grid and pages through them, with
 * pull-to-refresh and load-more at the end of the list. Creating the view triggers page 1. A
 * refresh resets mCurrentPage to 1, a load-more raises it, and initData sends the request with
 * isStuding set to true. The two pending flags keep refresh and load-more from overlapping and
 * tell getMyStudyLessonListSuccess whether to append or replace the items. A collect tap from the
 * adapter sends a separate request, and the adapter is told which id succeeded.
 */
package com.welmenix.solnenia.ui.fragment.me;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.welmenix.solnenia.contract.me.CollectContract;
import com.welmenix.solnenia.contract.me.MyLessonListContract;
import com.welmenix.solnenia.entity.request.CollectRequest;
import com.welmenix.solnenia.entity.request.MyLessonListRequest;
import com.welmenix.solnenia.entity.response.LessonInfo;
import com.welmenix.solnenia.presenter.me.CollectPresenter;
import com.welmenix.solnenia.presenter.me.MyLessonListPresenter;
import com.welmenix.solnenia.ui.adapter.me.MyLessonStudingAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习中 Fragment
 */

public class MyLessonStudingFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, MyLessonListContract.View, BaseQuickAdapter.RequestLoadMoreListener, CollectContract.View {


    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;


    private MyLessonStudingAdapter mAdapter;
    /**
     * True while a load-more request is pending; it is cleared by the reply or by onError.
     */
    private boolean mIsLoadmore;
    private boolean mIsOnRefresh;//下拉刷新
    /**
     * The next page to request, starting at 1. It is raised before a load-more and lowered again
     * if that load-more fails.
     */
    private int mCurrentPage = 1;

    private MyLessonListContract.Presenter mMyLessonListPresenter;
    /**
     * Created lazily in initData and reused; page and isStuding are rewritten before every send.
     */
    private MyLessonListRequest mMyLessonListRequest;

    /**
     * Remembers the id of the last collect request so that collectSuccess can pass it to the
     * adapter.
     */
    private String mCollectId;

    private CollectContract.Presenter mCollectPresenter;
    private CollectRequest mCollectRequest;

    public MyLessonStudingFragment() {
    }


    public static MyLessonStudingFragment newInstance() {

        return new MyLessonStudingFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates fragment_my_lesson_studing and binds the two view fields; both must be set
        // before onViewCreated uses them.
        View mContainerView = inflater.inflate(R.layout.fragment_my_lesson_studing, container, false);
        ButterKnife.bind(this, mContainerView);
        return mContainerView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        mRecylerview.setHasFixedSize(true);
        // Two columns. The decoration treats even positions as the left column and position / 2 as
        // the row.
        mRecylerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        initAdapter();
        // initData comes after initAdapter so that mAdapter is ready for the first reply.
        initData();

    }


    private void initAdapter() {
        List<LessonInfo> mDates = new ArrayList<>();
        mAdapter = new MyLessonStudingAdapter(mDates, this);

        View loadView = LayoutInflater.from(context).inflate(R.layout.view_empty, (ViewGroup) mRecylerview.getParent(), false);
        mAdapter.setEmptyView(loadView);
        mAdapter.openLoadAnimation();
        mAdapter.isFirstOnly(false);
        // Calls onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecylerview);
        mAdapter.setEnableLoadMore(true);
        mRecylerview.setAdapter(mAdapter);
        //添加分割线
        mRecylerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // With s = 5dp in pixels: position 1 (row 0, right column) gets left s, top 2s,
                // right 2s; position 4 (row 2, left column) gets left 2s, top 3s, right s.
                int space = DensityUtil.dip2px(context, 5);
                int p = parent.getChildAdapterPosition(view);

                int left, top, right, bottom;
                if (p / 2 == 0) {//第一排
                    top = space * 2;
                } else {
                    top = space * 3;
                }

                bottom = 0;

                if (p % 2 == 0) {//左边
                    left = space * 2;
                    right = space;
                } else {
                    left = space;
                    right = space * 2;
                }

                outRect.set(left, top, right, bottom);

            }
        });

    }


    /**
     * Builds and registers the request and presenter only once, then sends the current page.
     */
    private void initData() {
        if (mMyLessonListRequest == null) {
            mMyLessonListRequest = new MyLessonListRequest();
            addRequest(mMyLessonListRequest);
            mMyLessonListPresenter = new MyLessonListPresenter(this, context);
        }
        // true selects the lessons that are still in progress.
        mMyLessonListRequest.isStuding = true;
        // The page is sent as text; for example, mCurrentPage 2 becomes "2".
        mMyLessonListRequest.page = "" + mCurrentPage;
        mMyLessonListPresenter.getMyStudyLessonList(mMyLessonListRequest);

    }




    @Override
    public void onRefresh() {
        // Refreshes only when nothing is pending; otherwise the spinner is stopped at once because
        // no request is sent. Load-more is switched back on in case loadMoreEnd had switched it
        // off.
        if (!mIsLoadmore && !mIsOnRefresh) {
            mAdapter.setEnableLoadMore(true);
            mIsOnRefresh = true;
            mCurrentPage = 1;
            initData();
        } else {
            mSwipeLayout.setRefreshing(false);

        }

    }

    @Override
    public void onLoadMoreRequested() {
        // The check happens in a Runnable posted to the RecyclerView, so it runs after the
        // adapter's callback returns.
        mRecylerview.post(new Runnable() {
            @Override
            public void run() {
                if (!mIsLoadmore && !mIsOnRefresh) {
                    mIsLoadmore = true;
                    mCurrentPage++;
                    initData();

                }
            }
        });

    }

    /**
     * 获取我的课程列表成功
     *
     * @param mDatas
     */
    @Override
    public void getMyStudyLessonListSuccess(List<LessonInfo> mDatas) {
        // Drops a reply when the fragment is no longer attached.
        if (!isAdded()) {
            return;
        }

        if (mIsLoadmore) {
            mIsLoadmore = false;
            if (mDatas == null) {
                // Restores the page number so a retry fetches the same page.
                mCurrentPage--;
                mAdapter.loadMoreFail();//加载异常
                return;
            }
            // Fewer than 12 items ends paging; for example, 12 items allow another load-more,
            // while 11 call loadMoreEnd.
            if (mDatas.size() < 12) {
                mAdapter.addData(mDatas);
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(mDatas);
                mAdapter.loadMoreComplete();
            }
        } else {
            // Covers both the first load and a refresh. A null list leaves the current items in
            // place.
            mIsOnRefresh = false;
            if (mDatas == null) {
                return;//刷新异常

            }
            mAdapter.setNewData(mDatas);
        }

    }

    /**
     * Rolls back the page only for a failed load-more, and clears both flags so that a later
     * refresh or load-more can start.
     */
    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        if (mIsLoadmore) {
            mCurrentPage--;
        }
        mIsLoadmore = false;
        mIsOnRefresh = false;
        mAdapter.loadMoreFail();//加载异常
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // hideLoading also stops the SwipeRefreshLayout spinner.
        mSwipeLayout.setRefreshing(false);
    }


    @Override
    public void collect(String id) {
        mCollectId = id;
        if (mCollectRequest == null) {
            mCollectRequest = new CollectRequest();
            addRequest(mCollectRequest);
            mCollectPresenter = new CollectPresenter(this, context);
        }
        mCollectRequest.type_id = "1";
        mCollectRequest.id = id;
        mCollectPresenter.collect(mCollectRequest);
    }

    @Override
    public void collectSuccess() {
        mAdapter.collectSuccess(mCollectId);
    }
}
