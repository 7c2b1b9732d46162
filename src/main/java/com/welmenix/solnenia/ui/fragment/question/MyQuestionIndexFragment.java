/*
 * Shows the user's questions, filtered by a reply type, as a paged RecyclerView with
 * pull-to-refresh and load-more. A visible resume, or becoming visible once the view exists,
 * resets page to 1 and makes the next result replace the list; load-more raises page and requests
 * again. requestData passes page and filter to a lazily built presenter, whose callbacks
 * getQuestionIndexSuccess and onError update the adapter and roll page back on failure.
 */
package com.welmenix.solnenia.ui.fragment.question;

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
import com.welmenix.solnenia.contract.question.GetQuestionIndexContract;
import com.welmenix.solnenia.entity.request.GetQuestionIndexRequest;
import com.welmenix.solnenia.entity.response.QuestionIndexData;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.presenter.question.GetQuestionIndexPresenter;
import com.welmenix.solnenia.ui.adapter.question.QuestionIndexAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 我的问
 */
public class MyQuestionIndexFragment extends BaseFragment implements GetQuestionIndexContract.View {

    @BindView(R.id.rv_my_question)
    RecyclerView rvMyQuestion;
    @BindView(R.id.srl_my_question)
    SwipeRefreshLayout srlMyQuestion;

    private QuestionIndexAdapter adapter;
    private GetQuestionIndexContract.Presenter presenter;
    // 为 true 时下次返回的数据替换整个列表
    private boolean resetList = false;
    protected int page = 1;
    /**
     * Reply type sent as reply_type and also handed to the adapter as its mode; it is only set in
     * newInstance.
     */
    private int filter;

    public static MyQuestionIndexFragment newInstance(int type) {
        MyQuestionIndexFragment fragment = new MyQuestionIndexFragment();
        fragment.filter = type;
        return fragment;
    }

    /**
     * Set in initView; refreshData reads srlMyQuestion, so setUserVisibleHint skips refreshing
     * until this is true.
     */
    private boolean viewCreated = false;

    private void initView() {
        viewCreated = true;
        // Pull-to-refresh calls refreshData directly, which restarts from page 1.
        srlMyQuestion.setOnRefreshListener(this::refreshData);
        srlMyQuestion.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        rvMyQuestion.setHasFixedSize(true);
        rvMyQuestion.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new QuestionIndexAdapter(new ArrayList<>());
        // The adapter gets the same filter value that the request sends.
        adapter.setMode(filter);

        adapter.setEmptyView(R.layout.view_empty, (ViewGroup) rvMyQuestion.getParent());
        adapter.openLoadAnimation();

        adapter.isFirstOnly(false);
        adapter.setOnLoadMoreListener(() -> {
            // The next page is appended.
            page++;
            requestData();
        }, rvMyQuestion);
        rvMyQuestion.setAdapter(adapter);
    }


    protected void requestData() {
        if (null == presenter) {
            // Built on first use with the activity and reused for later requests.
            presenter = new GetQuestionIndexPresenter(this, getActivity());
        }
        GetQuestionIndexRequest req = new GetQuestionIndexRequest();
        req.page = this.page;
        req.reply_type = filter;
        presenter.getQuestionIndex(req);
    }

    /**
     * 刷新数据
     */
    protected void refreshData() {
        // Logged-out users get no request, so the list stays as it is.
        if (UserInfoManager.getInstance().isLoggedIn()) {
            if (srlMyQuestion.isRefreshing()) {
                srlMyQuestion.setRefreshing(false);
            }
            resetList = true;
            page = 1;
            requestData();
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        super.onError(errorCode, errorMsg);
        stopRefresh();
        // E.g. load-more raised page from 2 to 3 and page 3 failed, so page returns to 2; page 1
        // is never lowered.
        if (page > 1) {
            // The failed page is requested again on retry.
            page--;
        }
        if (null != adapter) {
            adapter.loadMoreFail();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_question_index, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume of the visible page reloads from page 1.
        if (getUserVisibleHint()) {
            refreshData();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!viewCreated) {
            //避免在setUserVisibleHint中控件引用异常
            return;
        }
        if (isVisibleToUser) {
            refreshData();
        }
    }

    public void stopRefresh() {
        // Null before ButterKnife binds the views, hence the check.
        if (null != srlMyQuestion) {
            srlMyQuestion.setRefreshing(false);
        }
    }

    @Override
    public void getQuestionIndexSuccess(QuestionIndexData data) {
        if (!this.isAdded()) {
            return;
        }
        // A null response is handled like an error: page drops back one step and load-more shows
        // failure.
        if (null == data) {
            if (page > 1) {
                page--;
            }
            adapter.loadMoreFail();
            return;
        }

        ArrayList<QuestionIndexData.QuestionIndexListData> myquestions = data.list;
        // The same rollback applies when the response has no list.
        if (null == myquestions) {
            if (page > 1) {
                page--;
            }
            adapter.loadMoreFail();
            return;
        }
        // resetList, set by refreshData, makes the first result after a refresh replace the data;
        // other results append.
        if (!resetList) {
            adapter.addData((Collection) myquestions);
        } else {
            resetList = false;
            adapter.setNewData(myquestions);
        }
        // Below 12 items, e.g. 5, load-more ends; 12 or more keeps it available for the next page.
        if (myquestions.size() < 12) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }
}
