/*
 * Shows the user's exam scores in a vertical list. onCreate inflates the layout and binds the
 * views, then initViews sets up the list and asks the presenter for scores. The presenter replies
 * through onExamPlanScore, which swaps in the adapter's data.
 */
package com.welmenix.solnenia.ui.activity.examplan;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.examplan.ExamPlanScoreContract;
import com.welmenix.solnenia.entity.response.ExamPlanScoreData;
import com.welmenix.solnenia.presenter.examplan.ExamPlanScorePresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.examplan.ExamPlanScoreAdapter;

import java.util.ArrayList;

/**
 * 成绩查询
 */
public class ExamPlanScoreActivity extends BaseToolBarActivity implements ExamPlanScoreContract.View {
    @BindView(R.id.rv_exam_plan_score)
    RecyclerView rvExamPlanScore;

    private ExamPlanScoreContract.Presenter presenter;
    ExamPlanScoreAdapter adapter;

    private void initViews() {
        setTitleText("成绩查询");
        // The presenter gets this activity as its view; results come back through onExamPlanScore.
        presenter = new ExamPlanScorePresenter(this,this);
        // The list starts empty, and setNewData replaces it as a whole when scores arrive.
        adapter = new ExamPlanScoreAdapter(new ArrayList<ExamPlanScoreData.ScoreData>());
        adapter.setEmptyView(R.layout.view_empty, (ViewGroup) rvExamPlanScore.getParent());

        rvExamPlanScore.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // setHasFixedSize tells the RecyclerView that content changes don't alter its own size.
        rvExamPlanScore.setHasFixedSize(true);
        rvExamPlanScore.setAdapter(adapter);
        rvExamPlanScore.addItemDecoration(new ExamPlanScoreItemDecoration(this));
        presenter.examPlanScore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(View.inflate(this, R.layout.activity_exam_plan_score, null));
        // Binding must come before initViews, which uses rvExamPlanScore and would otherwise hit a
        // null field.
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    public void onExamPlanScore(ExamPlanScoreData scores) {
        // If any piece is missing (an invalid activity, no adapter yet, a null response or a null
        // list), the current rows stay as they are instead of being cleared.
        if(isActivityInvalid()) return;
        if(adapter == null) return;
        if(scores == null) return;
        if(scores.list == null) return;
        adapter.setNewData(scores.list);
    }
}
