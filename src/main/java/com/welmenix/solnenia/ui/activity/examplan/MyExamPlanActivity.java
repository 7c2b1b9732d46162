/*
 * Lists the user's exam plans as swipeable tabs, or shows an empty panel when there are none.
 * onCreate binds the views and right away requests the plan index. The presenter answers through
 * onGetExamPlanIndex. The back button finishes the activity, and the other toolbar button opens
 * ExamPlanScoreActivity.
 */
package com.welmenix.solnenia.ui.activity.examplan;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.examplan.GetExamPlanIndexContract;
import com.welmenix.solnenia.entity.request.GetExamPlanIndexRequest;
import com.welmenix.solnenia.entity.response.ExamPlanIndexData;
import com.welmenix.solnenia.presenter.examplan.GetExamPlanIndexPresenter;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.adapter.TablayoutPagerAdapter;
import com.welmenix.solnenia.ui.fragment.examplan.ExamPlanListFragment;
import com.solnenia.commonutil.ToastUtil;

/**
 * 我的考试计划
 */
public class MyExamPlanActivity extends BaseActivity implements GetExamPlanIndexContract.View {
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

    /**
     * Created in initPresenter, which runs only from onCreate.
     */
    private GetExamPlanIndexContract.Presenter presenter;

    /**
     * An empty GetExamPlanIndexRequest is sent, and the answer arrives in onGetExamPlanIndex.
     */
    private void initPresenter(){
        presenter = new GetExamPlanIndexPresenter(this,this);
        presenter.getExamPlanIndex(new GetExamPlanIndexRequest());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_exam_plan);
        // Views are bound before initPresenter, since the response handler writes to the
        // conNoInfo, conExamPlan and pager fields.
        ButterKnife.bind(this);

        initPresenter();
    }

    /**
     * Both toolbar buttons share this handler and are told apart by id; any other id falls through
     * and does nothing.
     */
    @OnClick({R.id.btn_back, R.id.btn_submit_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_submit_question:
                // The score screen opens on top of this one, so pressing back from it returns
                // here.
                startActivity(new Intent(context, ExamPlanScoreActivity.class));
                break;
        }
    }

    /**
     * There are three outcomes. Null data or a null list shows the empty panel and an error toast.
     * An empty list shows the empty panel without a toast. Otherwise the pager gets one tab per
     * plan, titled with that plan's name.
     */
    @Override
    public void onGetExamPlanIndex(ExamPlanIndexData examPlanData) {
        if(examPlanData == null || examPlanData.plans == null){
            conNoInfo.setVisibility(View.VISIBLE);
            conExamPlan.setVisibility(View.GONE);
            ToastUtil.show(context,"数据加载出错");
            return;
        }
        if(examPlanData.plans.size() <= 0){
            conNoInfo.setVisibility(View.VISIBLE);
            conExamPlan.setVisibility(View.GONE);
        }else{
            conNoInfo.setVisibility(View.GONE);
            conExamPlan.setVisibility(View.VISIBLE);

            // A fresh adapter is built on every response, so a repeated call replaces all the tabs
            // rather than appending to them.
            TablayoutPagerAdapter tabLayoutAdapter = new TablayoutPagerAdapter(getSupportFragmentManager());
            for(int i = 0 ; i < examPlanData.plans.size();i++){
                ExamPlanIndexData.ExamPlanData examPlanInfo = examPlanData.plans.get(i);
                // For example, two plans named A and B yield two fragments, each made from its own
                // plan object, and two tabs titled A and B in list order.
                tabLayoutAdapter.addFragment(ExamPlanListFragment.newInstance(examPlanInfo),examPlanInfo.name);
            }
            // The pager's adapter is set before setupWithViewPager, which builds the tabs from
            // that adapter's pages and titles.
            vpExamPlanType.setAdapter(tabLayoutAdapter);
            tabExamPlanType.setupWithViewPager(vpExamPlanType);
        }
    }
}
