/*
 * Searches exams by keyword and shows the matches in a paged pull-to-refresh list with a match
 * count. A single ExamListRequest with type 0 is reused. search() resets paging and sets the
 * keyword, and the pull handlers only change its page. The cancel button also acts as a search
 * button: search() switches its label, clearing switches it back, and onViewClicked branches on
 * the current label. curPage moves before each request, and each response replaces the shown rows.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnenia.commonutil.KeyboardUtils;
import com.welmenix.util.StringUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.exam.GetExamListContract;
import com.welmenix.solnenia.entity.request.ExamListRequest;
import com.welmenix.solnenia.entity.response.ExamListData;
import com.welmenix.solnenia.presenter.exam.GetExamListPresenter;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.adapter.exam.ExamListAdapter;
import com.solnenia.commonutil.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class ExamSearchActivity extends BaseActivity implements GetExamListContract.View {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.search_key)
    EditText searchKey;
    @BindView(R.id.txt_num)
    TextView txtNum;
    @BindView(R.id.con_num)
    LinearLayout conNum;
    @BindView(R.id.pull_list_exam)
    PullToRefreshListView pullListExam;
    private ExamListAdapter examListAdapter;
    private GetExamListContract.Presenter getExamListPresenter;
    /**
     * Stays 0 until a response arrives, so a pull-up before the first search only ends the
     * refresh.
     */
    private int totalPage = 0;
    /**
     * Starts at 1, so a pull-down before any search only ends the refresh.
     */
    private int curPage = 1;
    /**
     * Reused for every request, so the keyword set by search() carries over when paging.
     */
    private ExamListRequest examListRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_search);
        ButterKnife.bind(this);
        examListRequest = new ExamListRequest();
        examListRequest.type = 0;
        examListAdapter = new ExamListAdapter(this);
        getExamListPresenter = new GetExamListPresenter(this, this);
        cancel.setText("搜索");
        // Both pull directions are on. Pull-down fetches the previous page and pull-up the next.
        pullListExam.setMode(PullToRefreshBase.Mode.BOTH);
        pullListExam.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                if (curPage > 1) {
                    // The page is changed before sending, because the response handler never sets
                    // curPage.
                    curPage = curPage - 1;
                    if (examListRequest != null) {
                        examListRequest.page = curPage;
                        getExamListPresenter.getExamList(examListRequest);
                    }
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
                // Example: 45 matches at pageSize 20 give totalPage 3. From page 3 a pull-up sends
                // nothing and just ends the refresh.
                if (curPage < totalPage) {
                    curPage = curPage + 1;
                    if (examListRequest != null) {
                        examListRequest.page = curPage;
                        getExamListPresenter.getExamList(examListRequest);
                    }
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
        searchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3: 软键盘上的搜索键
                if (actionId == 3) {
                    String keyword = searchKey.getText().toString();
                    // An empty keyword shows a toast and consumes the action without searching.
                    if (StringUtil.isEmpty(keyword)) {
                        ToastUtil.show(context, "请输入搜索关键字");
                        return true;
                    }
                    KeyboardUtils.hideKeyboard(ExamSearchActivity.this);
                    search(keyword);
                }
                // Every editor action is reported as handled, not only the search key.
                return true;
            }
        });

    }



    public void search(String search_keyword) {
        // With this label, the next tap of the same button clears the search instead of starting
        // one.
        cancel.setText("取消");
        curPage = 1;
        totalPage = 0;
        // The count shows 0 until the response sets the real total.
        txtNum.setText("0");
        if (examListRequest != null) {
            examListRequest.page = curPage;
            examListRequest.search_text = search_keyword;
            getExamListPresenter.getExamList(examListRequest);
        }
    }


    @Override
    public void onError(int errCode, String msg) {
        super.onError(errCode, msg);
        pullListExam.onRefreshComplete();
    }

    /**
     * 获取考试列表完成回调
     *
     * @param data 返回数据
     */
    @Override
    public void getExamListSuccess(ExamListData data) {
        pullListExam.onRefreshComplete();
        // The count row is shown even when the response is null, with 0.
        conNum.setVisibility(View.VISIBLE);
        if (data == null) {
            txtNum.setText("0");
            return;
        }
        txtNum.setText(data.total_count + "");
        // Rounded up, as the exam list does, so a partial last page counts.
        totalPage = (int) Math.ceil((data.total_count * 1.00) / data.pageSize);
        // Replaces the rows rather than adding to them, so each page is shown on its own.
        examListAdapter.setDataLists(data.list);
        examListAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.back, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cancel:
                KeyboardUtils.hideKeyboard(ExamSearchActivity.this);
                // The label decides the action: after a search the tap clears everything,
                // otherwise it starts a search.
                if (cancel.getText().toString().equals("取消")) {
                    searchKey.setText("");
                    cancel.setText("搜索");
                    conNum.setVisibility(View.GONE);
                    // Clearing leaves curPage, totalPage and the request's keyword unchanged; the
                    // next search() resets them.
                    examListAdapter.setDataLists(new ArrayList<>());
                    examListAdapter.notifyDataSetChanged();
                } else {
                    String keyword = searchKey.getText().toString();
                    if (StringUtil.isEmpty(keyword)) {
                        ToastUtil.show(context, "请输入搜索关键字");
                        return;
                    }
                    search(keyword);
                }

                break;
        }
    }
}
