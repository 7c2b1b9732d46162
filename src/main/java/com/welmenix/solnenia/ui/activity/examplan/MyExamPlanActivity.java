package com.welmenix.solnenia.ui.activity.examplan;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.examplan.MyExamPlanContract;
import com.welmenix.solnenia.entity.request.ExamPlanRequest;
import com.welmenix.solnenia.entity.response.ExamPlanListData;
import com.welmenix.solnenia.presenter.examplan.MyExamPlanPresenterImpl;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.adapter.TablayoutPagerAdapter;
import com.welmenix.solnenia.ui.fragment.examplan.ExamPlanListFragment;
import com.solnenia.commonutil.ToastUtil;

/**
 * 我的考试计划
 */
public class MyExamPlanActivity extends BaseActivity implements MyExamPlanContract.MyExamPlanView {
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_submit_question)
    TextView btnSubmitQuestion;
    @BindView(R.id.tab_exam_plan_type)
    TabLayout tabExamPlanType;
    @BindView(R.id.vp_exam_plan_type)
    ViewPager vpExamPlanType;
    @BindView(R.id.con_exam_plan)
    LinearLayout conExamPlan;
    @BindView(R.id.con_no_info)
    LinearLayout conNoInfo;

    private MyExamPlanContract.MyExamPlanPresenter presenter;

    /**
     * An empty ExamPlanRequest is sent, and the answer arrives in showExamPlans.
     */
    private void initPresenter(){
        presenter = new MyExamPlanPresenterImpl(this,this);
        presenter.loadExamPlans(new ExamPlanRequest());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_exam_plan);
        ButterKnife.bind(this);

        initPresenter();
    }

    /**
     * The binding attaches listeners to exactly these two ids, so any other id falls through the
     * switch.
     */
    @OnClick({R.id.btn_back, R.id.btn_submit_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_submit_question:
                startActivity(new Intent(context, ExamPlanScoreActivity.class));
                break;
        }
    }

    /**
     * There are three outcomes. Null data or a null list shows the empty panel and an error toast.
     * An empty list shows the empty panel without a toast. Otherwise the pager gets one tab per
     * plan, titled with that plan's title.
     */
    @Override
    public void showExamPlans(ExamPlanListData examPlanData) {
        if(examPlanData == null || examPlanData.list == null){
            conNoInfo.setVisibility(View.VISIBLE);
            conExamPlan.setVisibility(View.GONE);
            ToastUtil.show(context,"数据加载出错");
            return;
        }
        // A list size is never negative, so this branch covers only the empty list.
        if(examPlanData.list.size() <= 0){
            conNoInfo.setVisibility(View.VISIBLE);
            conExamPlan.setVisibility(View.GONE);
        }else{
            conNoInfo.setVisibility(View.GONE);
            conExamPlan.setVisibility(View.VISIBLE);

            // Each call builds a new adapter, which replaces any tabs from an earlier load.
            TablayoutPagerAdapter tabLayoutAdapter = new TablayoutPagerAdapter(getSupportFragmentManager());
            for(int i = 0 ; i < examPlanData.list.size();i++){
                ExamPlanListData.ExamPlanInfo examPlanInfo = examPlanData.list.get(i);
                tabLayoutAdapter.addFragment(ExamPlanListFragment.newInstance(examPlanInfo),examPlanInfo.title);
            }
            vpExamPlanType.setAdapter(tabLayoutAdapter);
            // Runs after setAdapter so the tabs are built from the adapter just set.
            tabExamPlanType.setupWithViewPager(vpExamPlanType);
        }
    }
}
