/*
 * Shows the result of one submitted exercise. loadReport fetches the record by the id passed under
 * extraRid, then fills in the score summary and builds one answer card per question. The fetched
 * questions are kept in answerItems and passed to AnalysisExerciseActivity, either from the two
 * analysis buttons or from a GoToQuestionEvent posted on EventBus.
 */
package com.welmenix.solnenia.exercise.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityExerciseReportBinding;
import com.welmenix.solnenia.entity.response.ExamResultResponse;
import com.welmenix.solnenia.entity.response.ExerciseSubmission;
import com.welmenix.solnenia.exercise.module.Exercise;
import com.welmenix.solnenia.exercise.view.answercard.ConExerciseAnswerView;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.ExercisePresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.DateUtil;
import com.solnenia.commonutil.ScoreFormatter;

import java.util.ArrayList;

import app.exercise.state.GoToQuestionEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExerciseReportActivity extends BaseToolBarActivity {

    ActivityExerciseReportBinding reportBinding;
    ExercisePresenter presenter;
    /**
     * Intent key for the record id; if the extra is missing, init reads -1.
     */
    public static String extraRid = "rid";
    //记录id
    private int examId;
    /**
     * Questions from the last successful load. It stays null until then, and while it is null
     * openAnalysis does nothing.
     */
    private ArrayList<Exercise> answerItems;
    /**
     * True only between onResume and onPause, so GoToQuestionEvents open analysis only while
     * this screen is in front.
     */
    private boolean resumed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportBinding = ActivityExerciseReportBinding.inflate(getLayoutInflater());
        setContentView(reportBinding.getRoot());
        // Needed for onAnalysisEvent; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    private void init() {
        setTitleText("既往练习");
        examId = getIntent().getIntExtra(extraRid, -1);
        presenter = new ExercisePresenter(this);
        loadReport();
        bindClicks(reportBinding.btnAllAnalysis, reportBinding.btnErrorAnalysis);
    }

    /**
     * A missing response or missing data leaves the screen empty. The record and the items are
     * each checked for null in their own methods.
     */
    private void loadReport() {
        presenter.getExamRecordById(examId, new HandleErrorObserver<ApiResponse<ExerciseSubmission>>() {
            @Override
            public void onSuccess(ApiResponse<ExerciseSubmission> response) {
                if (response == null || response.getData() == null) {
                    return;
                }
                ExerciseSubmission detail = response.getData();
                showRecordInfo(detail.record);
                showAnswerCards(detail.items);
            }
        });
    }

    /**
     * Always passes mode and all questions. turn_id and turn_type are added only when both values
     * are positive, so button taps, which pass -1, never add them.
     */
    private void openAnalysis(int mode, int correctNum, int totalNum) {
        if (answerItems == null) {
            return;
        }
        Intent intent = new Intent(context, AnalysisExerciseActivity.class);
        if (correctNum > 0 && totalNum > 0) {
            intent.putExtra("turn_id", correctNum);
            intent.putExtra("turn_type", totalNum);
        }
        intent.putExtra("mode", mode);
        intent.putExtra("data", answerItems);
        context.startActivity(intent);
    }

    @Override
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick())
            return;
        int id = view.getId();
        // The error-analysis button opens mode 0 and the all-analysis button opens mode 1.
        if (id != R.id.btn_all_analysis) {
            if (id == R.id.btn_error_analysis) {
                openAnalysis(0, -1, -1);
            }
        } else {
            openAnalysis(1, -1, -1);
        }
    }

    private void showAnswerCards(ArrayList<Exercise> exercises) {
        if (exercises == null) {
            return;
        }
        answerItems = exercises;
        // Clears old cards so a repeated load does not duplicate them. Each card is added to the
        // container before its data is set.
        reportBinding.conItem.removeAllViews();
        for (int i = 0; i < exercises.size(); i++) {
            ConExerciseAnswerView answerView = new ConExerciseAnswerView(context);
            reportBinding.conItem.addView(answerView);
            answerView.setData(exercises.get(i));
        }
    }

    private void showRecordInfo(ExamResultResponse record) {
        if (record == null) {
            return;
        }
        reportBinding.txtTitle.setText(record.title);
        reportBinding.txtStatus.setText(record.readover ? "已批改" : "未批改");
        reportBinding.txtStatus.setBackgroundResource(record.readover ? R.drawable.bg_r4_appbase_roundrect : R.drawable.bg_r4_ff6666_roundrect);
        reportBinding.txtInfo.setVisibility(record.readover ? View.GONE : View.VISIBLE);
        // finished_at is multiplied by 1000L, so the product is a long before it is formatted.
        reportBinding.txtTime.setText("交卷时间:" + DateUtil.format(record.finished_at * 1000L, "yyyy.MM.dd HH:mm:ss"));
        reportBinding.txtScore.setText(ScoreFormatter.format(record.score));
        // Shows the score as a truncated percent of the total score: a score of 45 out of 60 gives
        // 75. A total of 0 or less shows 0 instead of dividing by it.
        reportBinding.proScoreProgress.setProgress((int) (record.total_score <= 0 ? 0 : (record.score * 100.0F) / record.total_score));
        reportBinding.txtTotalNum.setText("" + record.total);
        reportBinding.txtNotDoneNum.setText("" + record.undo);
        // Error analysis is offered only while the correct count is below the total.
        if (record.correct >= record.total) {
            reportBinding.btnErrorAnalysis.setVisibility(View.GONE);
        } else {
            reportBinding.btnErrorAnalysis.setVisibility(View.VISIBLE);
        }
        // With no questions, both rates show 0%. Otherwise the wrong rate goes through
        // ScoreFormatter and the right rate is shown as received.
        if (record.total <= 0) {
            reportBinding.txtWrongRate.setText("0%");
            reportBinding.txtRightRate.setText("0%");
        } else {
            reportBinding.txtWrongRate.setText(ScoreFormatter.format(record.wrong_percent) + "%");
            reportBinding.txtRightRate.setText(record.correct_percent + "%");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEvent(GoToQuestionEvent event) {
        if (isActivityInvalid()) return;
        if (!resumed) return;
        openAnalysis(1, event.questionId, event.questionType);
    }
}
