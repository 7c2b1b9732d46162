/*
 * Shows the user's exam records in a list. The presenter is asked for the records on every resume,
 * and also whenever the adapter calls back through refersh. Each non-null response replaces the
 * adapter's list.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.exam.GetExamCenterContract;
import com.welmenix.solnenia.entity.request.ExamCenterRequest;
import com.welmenix.solnenia.entity.response.ExamCenterData;
import com.welmenix.solnenia.presenter.exam.GetExamCenterPresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.exam.ExamCenterAdapter;

import java.util.List;

public class ExamPCenterActiviy extends BaseToolBarActivity implements GetExamCenterContract.View {


    @BindView(R.id.list_center_item)
    ListView listCenterItem;
    /**
     * Created in init, which runs in onCreate, before onResume first uses it.
     */
    private GetExamCenterContract.Presenter getExamCenterPresenter;
    private ExamCenterAdapter examCenterAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(View.inflate(this, R.layout.activity_exam_pcenter, null));
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setTitleText("我的考试记录");
        getExamCenterPresenter = new GetExamCenterPresenter(this, this);
        examCenterAdapter = new ExamCenterAdapter(this);
        listCenterItem.setAdapter(examCenterAdapter);
        // The adapter's reload callback sends the same empty request as onResume.
        examCenterAdapter.setExamCenterListener(new ExamCenterAdapter.ExamCenterListener() {
            @Override
            public void refersh() {
                ExamCenterRequest request = new ExamCenterRequest();
                getExamCenterPresenter.getExamCenter(request);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows onCreate, so the first load happens here. Coming back from another
        // screen also reloads the records.
        getExamCenterPresenter.getExamCenter(new ExamCenterRequest());
    }

    /**
     * 请求考试中心列表完成回调
     *
     * @param data 返回数据
     */
    @Override
    public void getExamCenterSuccess(List<ExamCenterData> data) {
        // A null response leaves the previous rows on screen.
        if (data != null) {
            examCenterAdapter.setExamCenterList(data);
            examCenterAdapter.notifyDataSetChanged();
        }

    }
}
