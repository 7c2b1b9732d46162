/*
 * Shows a live-lesson screen: the first lesson of page 1 fills a featured header, and the rest of
 * each page fill a pull-to-refresh list. Every load goes through getLessonList, which writes
 * mCurrentPage into one reused request and asks the presenter; results return in
 * getZhiBoListSuccess. Pulling down steps back a page and pulling up steps forward, so the refresh
 * listener, visibility changes and the success callback all adjust mCurrentPage. Tapping the
 * header button or a list item opens the lesson's introduction, but only for a logged-in user.
 */
package com.welmenix.solnenia.ui.fragment.live;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnenia.commonutil.GlideUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.index.AllZhiBoContract;
import com.welmenix.solnenia.entity.request.AllZhiBoRequest;
import com.welmenix.solnenia.entity.response.LessonInfo;
import com.welmenix.solnenia.presenter.index.AllZhiBoPresenter;
import com.welmenix.solnenia.ui.activity.lesson.LessonIntroduceActivity;
import com.welmenix.solnenia.ui.adapter.live.LiveAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * Describe 在线直播fragemnt
 */
public class LiveFragment extends BaseFragment implements AllZhiBoContract.View {
    /**
     * Set at the end of view setup; setUserVisibleHint checks it because the framework may call
     * that method before the views and presenter exist.
     */
    private boolean isCreated = false;
    @BindView(R.id.img_live_thumb)
    ImageView imgLiveThumb;
    @BindView(R.id.btn_entry_live)
    TextView btnEntryLive;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_teacher)
    TextView txtTeacher;
    @BindView(R.id.txt_live_status)
    TextView txtLiveStatus;
    @BindView(R.id.txt_live_icon)
    TextView txtLiveIcon;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView pullRefreshList;
    @BindView(R.id.con_other_live)
    LinearLayout conOtherLive;
    private LiveAdapter liveAdapter;
    private AllZhiBoContract.Presenter mAllZhiBoPresenter;
    private AllZhiBoRequest mAllZhiBoRequest;
    /**
     * One-based page number sent to the server; it stays at 1 or above because every decrement is
     * guarded.
     */
    private int mCurrentPage = 1;
    //正在直播
    LessonInfo firstData;

    public static LiveFragment newInstance() {
        return new LiveFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAllZhiBoPresenter = new AllZhiBoPresenter(this, context);
        getLessonList();
        liveAdapter = new LiveAdapter(context);
        liveAdapter.setOnClick(new LiveAdapter.OnLiveItemClick() {
            @Override
            public void onItemClick(LessonInfo lessonInfo) {
                checkCanEntry(lessonInfo);
            }
        });
        isCreated = true;
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down moves back one page; on page 1 there is nothing earlier, so the
                // spinner is just stopped.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                    getLessonList();
                } else {
                    // Posted to the view's message queue, so the refresh state is ended on a later
                    // pass of the UI thread, after this callback has returned.
                    pullRefreshList.post(new Runnable() {
                        @Override
                        public void run() {
                            pullRefreshList.onRefreshComplete();
                        }
                    });
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // More pages are assumed only when the page shown was full (12 lessons).
                // Example: a first page of 12 leaves 11 in the adapter after the featured lesson
                // is taken out, so page 1 adds that one back: 11 + 1 = 12 passes.
                if ((liveAdapter.getCount() + (mCurrentPage == 1 ? 1 : 0)) % 12 == 0) {
                    mCurrentPage++;
                    getLessonList();
                } else {
                    pullRefreshList.post(new Runnable() {
                        @Override
                        public void run() {
                            pullRefreshList.onRefreshComplete();
                        }
                    });
                }
            }
        });
        pullRefreshList.setAdapter(liveAdapter);


    }

    /**
     * initRequest runs first so the request carries the current page number.
     */
    private void getLessonList() {
        initRequest();
        showLoading();
        mAllZhiBoPresenter.getZhiBoList(mAllZhiBoRequest);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isCreated) {
            return;
        }
        // Each time the fragment becomes visible, the list restarts at page 1.
        if (isVisibleToUser) {
            mCurrentPage = 1;
            getLessonList();
        }
    }

    private void initRequest() {
        // The request is built and passed to addRequest only once; later calls only update its
        // page, which is sent as a string, e.g. page 3 becomes "3".
        if (mAllZhiBoRequest == null) {
            mAllZhiBoRequest = new AllZhiBoRequest();
            addRequest(mAllZhiBoRequest);
        }
        mAllZhiBoRequest.page = mCurrentPage + "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_live, null);
        ButterKnife.bind(this, view);
        return view;
    }


    @OnClick(R.id.btn_entry_live)
    public void onViewClicked() {
        if (firstData != null) {
            checkCanEntry(firstData);
        }
    }

    private void checkCanEntry(LessonInfo lessonInfo) {
        // Without a login, nothing is opened.
        if (!isLogin()) {
            return;
        }
        String lessonId = lessonInfo.getId();
        Intent intent = new Intent(context, LessonIntroduceActivity.class);
        // The introduction screen receives the lesson id under the extra key "id".
        intent.putExtra("id", lessonId);
        context.startActivity(intent);
    }

    @Override
    public void getZhiBoListSuccess(List<LessonInfo> lessonInfoList) {
        // The refresh spinner is stopped on every response, with or without data.
        pullRefreshList.post(new Runnable() {
            @Override
            public void run() {
                pullRefreshList.onRefreshComplete();
            }
        });
        if (lessonInfoList == null || lessonInfoList.size() == 0) {
            //暂无数据
            hideLoading();
            // The list still shows the page before, so the page number goes back to it.
            if (mCurrentPage > 1) {
                mCurrentPage--;
            }
        } else {
            // On page 1 the first lesson is taken out of the list for the header, so the list
            // shows only the rest, e.g. 12 lessons give a header and 11 list rows.
            if (mCurrentPage == 1) {
                firstData = lessonInfoList.remove(0);
                GlideUtil.displayImage(context, firstData.getPhoto(), imgLiveThumb);
                txtTitle.setText(firstData.getTitle());
                txtTeacher.setText("主讲:" + firstData.getTeacher());
                // A live_status of "0" makes both labels show the no-live text and hides the live
                // icon; any other value shows the lesson as live and shows the icon.
                if (firstData.getLive_status().equals("0")) {
                    txtLiveStatus.setText("暂无直播");
                    btnEntryLive.setText("暂无直播");
                    txtLiveIcon.setVisibility(View.GONE);
                } else {
                    txtLiveStatus.setText("正在直播");
                    btnEntryLive.setText("进入直播");
                    txtLiveIcon.setVisibility(View.VISIBLE);
                }
            }
            hideLoading();
            liveAdapter.setData(lessonInfoList);
            // The block of other lessons is hidden when nothing is left for the list, e.g. when
            // page 1 held only the featured lesson.
            if (liveAdapter.getCount() == 0) {
                conOtherLive.setVisibility(View.GONE);
            } else {
                conOtherLive.setVisibility(View.VISIBLE);
            }
            liveAdapter.notifyDataSetChanged();
        }
    }
}
