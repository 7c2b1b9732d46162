/*
 * Runs a timed exam on top of BaseExerciseActivity. onCreate reads the exam id, then loadQuestions
 * starts the exam on the server and passes the returned questions, time limit and title to the
 * base class. Answers are saved through ExerciseCacheManager on every page change and restored
 * once the questions are loaded, both keyed by examId. Each of the four flag methods returns true.
 */
package com.welmenix.solnenia.exercise.activity;

import android.os.Bundle;

import com.welmenix.solnenia.entity.response.ExerciseSubmission;
import com.welmenix.solnenia.exercise.manager.ExerciseCacheManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;

public class NormalExerciseActivity extends BaseExerciseActivity {

    public static final String extraId = "id";

    private void loadQuestions() {
        presenter.startExam(examId, new HandleErrorObserver<ApiResponse<ExerciseSubmission>>() {
            @Override
            public void showError(int errCode, String errMsg) {
                super.showError(errCode, errMsg);
                // A failed start shows the error and closes the screen.
                finish();
            }

            @Override
            public void onSuccess(ApiResponse<ExerciseSubmission> response) {
                if (response == null || response.getData() == null) {
                    return;
                }
                // Without a record, no countdown or title is set, but the questions are still
                // shown.
                if (response.getData().record != null) {
                    setCountdown(response.getData().record.limit_time);
                    setTitle(response.getData().record.title);
                }
                setupExercises(response.getData().items);
            }
        });
    }

    @Override
    protected void onPageChanged(int pos) {
        // Saves on every page change, so answers survive in the cache if the screen closes before
        // submitting.
        ExerciseCacheManager.getInstance().saveAnswers(context, examId, exerciseViews);
    }

    @Override
    protected void onExerciseLoaded() {
        ExerciseCacheManager.getInstance().restoreAnswers(context, examId, exerciseViews);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // examId must be set before loadQuestions sends it; a missing extra becomes -1.
        examId = getIntent().getIntExtra(extraId, -1);
        loadQuestions();
    }

    @Override
    protected boolean showAnswerCard() {
        return true;
    }

    @Override
    protected boolean canMarkQuestion() {
        return true;
    }

    @Override
    protected boolean hasCountdown() {
        return true;
    }

    @Override
    protected boolean confirmExitOnBack() {
        return true;
    }
}
