/*
 * Shows exam categories in a swipeable pager with an index indicator, and below it a paged
 * pull-to-refresh list of exams for the selected category. On start the category request runs, and
 * its success picks the first category and asks for page 1 of its exams. Choosing another category
 * arrives as an EventBus event on the main thread; it clears the list and asks for page 1 of that
 * category. curPage and totalPage are set only from list responses. The pull handlers read them to
 * choose the next page, or end the refresh themselves when there is no page to fetch.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.exam.GetExamListContract;
import com.welmenix.solnenia.contract.exam.GetExamTypeContract;
import com.welmenix.solnenia.entity.event.ExamTypeSelectedEvent;
import com.welmenix.solnenia.entity.request.BaseRequest;
import com.welmenix.solnenia.entity.request.ExamListRequest;
import com.welmenix.solnenia.entity.response.ExamListData;
import com.welmenix.solnenia.entity.response.ExamTypeData;
import com.welmenix.solnenia.presenter.exam.GetExamListPresenter;
import com.welmenix.solnenia.presenter.exam.GetExamTypePresenter;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.adapter.exam.ExamListAdapter;
import com.welmenix.solnenia.ui.adapter.exam.ExamTypeAdapter;
import com.welmenix.solnenia.ui.view.index.ClassifyIndexTagView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamListActivity extends BaseActivity implements GetExamTypeContract.View, GetExamListContract.View {

    @BindView(R.id.vp_exam_type)
    ViewPager vpExamType;
    @BindView(R.id.round_classify)
    ClassifyIndexTagView roundClassify;
    @BindView(R.id.pull_list_exam)
    PullToRefreshListView pullListExam;
    @BindView(R.id.btn_test_back)
    TextView btnTestBack;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    private ExamTypeAdapter examTypeAdapter;
    private ExamListAdapter examListAdapter;
    private GetExamTypeContract.Presenter getExamTypePresenter;
    private GetExamListContract.Presenter getExamListPresenter;

    /**
     * Page count derived from the last list response. It stays 0 until one arrives, so before that
     * a pull-up never sends a request (curPage 0 < 0 is false).
     */
    private int totalPage = 0;
    /**
     * The page number the server reported in the last list response, 0 before any. Pull handlers
     * base the next request on it.
     */
    private int curPage = 0;
    /**
     * type_id of the category whose exams are listed. Starting at 0 means an event carrying type 0
     * before categories load is ignored by the equality check below.
     */
    private int selectType = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_list);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so category events are only handled while
        // the activity exists.
        EventBus.getDefault().register(this);
        init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExamTypeSelectedEvent(ExamTypeSelectedEvent event) {
        // Re-selecting the current category does nothing, so the shown rows are not cleared and
        // reloaded.
        if (selectType == event.type) {
            return;
        }
        ExamListRequest getExamListRequest = new ExamListRequest();
        selectType = event.type;
        getExamListRequest.type = event.type;
        examTypeAdapter.setSelectType(selectType);
        getExamListRequest.search_text = "";
        curPage = 1;
        getExamListRequest.page = 1;
        // Cleared before the request because responses are added onto the existing rows; without
        // this the new category's page would join the old one.
        examListAdapter.clearDataLists();
        getExamListPresenter.getExamList(getExamListRequest);
    }

    private void init() {
        examTypeAdapter = new ExamTypeAdapter(this);
        examListAdapter = new ExamListAdapter(this);
        getExamTypePresenter = new GetExamTypePresenter(this, this);
        getExamListPresenter = new GetExamListPresenter(this, this);
        vpExamType.setAdapter(examTypeAdapter);
        roundClassify.setClassifyViewpager(vpExamType);
        // The adapter can ask for a reload. This re-requests curPage, the page last returned, for
        // the current category with empty search text.
        examListAdapter.setExamCenterListener(new ExamListAdapter.ExamListListener() {
            @Override
            public void refersh() {
                ExamListRequest getExamListRequest = new ExamListRequest();
                getExamListRequest.type = selectType;
                getExamListRequest.search_text = "";
                getExamListRequest.page = curPage;
                getExamListPresenter.getExamList(getExamListRequest);
            }
        });

        BaseRequest baseRequest = new BaseRequest();
        addDisposable(baseRequest);
        getExamTypePresenter.getExamType(baseRequest);
        // Only pulling up from the end is enabled. getExamListSuccess checks the current mode to
        // decide whether rows are prepended or appended.
        pullListExam.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pullListExam.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Steps back one page only when an earlier page exists. On page 1 or before any
                // load, the refresh is ended with no request, posted to run after this callback
                // returns.
                if (curPage > 1) {
                    curPage = curPage - 1;
                    ExamListRequest getExamListRequest = new ExamListRequest();
                    getExamListRequest.type = selectType;
                    getExamListRequest.search_text = "";
                    getExamListRequest.page = curPage;
                    getExamListPresenter.getExamList(getExamListRequest);
                } else {
                    pullListExam.post(new Runnable() {
                        @Override
                        public void run() {
                            pullListExam.onRefreshComplete();
                        }
                    });
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: total_count 45 and pageSize 20 give totalPage 3. At curPage 3 no
                // request is sent and the refresh is just ended.
                if (curPage < totalPage) {
                    ExamListRequest getExamListRequest = new ExamListRequest();
                    getExamListRequest.type = selectType;
                    getExamListRequest.search_text = "";
                    // curPage is not advanced here. It is taken from data.page when the response
                    // succeeds, so a failed request leaves it as it was.
                    getExamListRequest.page = curPage + 1;
                    getExamListPresenter.getExamList(getExamListRequest);
                } else {
                    pullListExam.post(new Runnable() {
                        @Override
                        public void run() {
                            pullListExam.onRefreshComplete();
                        }
                    });
                }
            }
        });

        pullListExam.setAdapter(examListAdapter);
    }

    /**
     * 请求获取考试类型完成回调
     *
     * @param data 返回数据
     */
    @Override
    public void getExamTypeSuccess(List<ExamTypeData> data) {
        // A response can arrive after the activity began finishing, and then the adapters are left
        // untouched.
        if (this.isFinishing()) {
            return;
        }
        if (data != null) {
            examTypeAdapter.setData(data);
            // With an empty category list no exam request is sent, and selectType keeps its
            // earlier value.
            if (data.size() > 0) {
                ExamTypeData examTypeData = data.get(0);
                ExamListRequest getExamListRequest = new ExamListRequest();
                selectType = examTypeData.type_id;
                getExamListRequest.type = examTypeData.type_id;
                getExamListRequest.search_text = "";
                getExamListRequest.page = 1;
                getExamListPresenter.getExamList(getExamListRequest);
            }
            // Clears any rows shown before, so the first category's page is added to an empty
            // list.
            examListAdapter.clearDataLists();
            examTypeAdapter.notifyDataSetChanged();
            examTypeAdapter.setSelectType(selectType);
            roundClassify.update();
        }
    }

    @Override
    public void onError(int errCode, String msg) {
        super.onError(errCode, msg);
        // Ends the refresh spinner on failure too, or the list would stay in its refreshing state.
        pullListExam.onRefreshComplete();
    }

    /**
     * 获取考试列表完成回调
     *
     * @param data 返回数据
     */
    @Override
    public void getExamListSuccess(ExamListData data) {
        // Ended before the null check, so the spinner stops even when the response carries no
        // list.
        pullListExam.onRefreshComplete();
        if (data == null || data.list == null) {
            return;
        }
        // Multiplying by 1.00 forces double division before rounding up. For example, 45 items at
        // pageSize 20 give 2.25, then 3, whereas int division would give 2 and hide the partial
        // last page.
        totalPage = (int) Math.ceil((data.total_count * 1.00) / data.pageSize);
        curPage = data.page;
        // A pull from the start adds the page above the current rows, and any other mode adds it
        // below.
        if (pullListExam.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            examListAdapter.addPreDataLists(data.list);
        } else {
            examListAdapter.addNextDataLists(data.list);
        }
        examListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Paging counters go back to their starting values along with unregistering from EventBus.
        curPage = 0;
        totalPage = 0;
    }

    @OnClick({R.id.btn_test_back, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_test_back:
                finish();
                break;
            case R.id.btn_search:
                startActivity(new Intent(this, ExamSearchActivity.class));
                break;
        }
    }
}
