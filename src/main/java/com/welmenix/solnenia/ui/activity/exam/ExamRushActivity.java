/*
 * Starts a quick practice session on top of BaseExamRushActivity. It adds a chapter id read from
 * the intent. initView asks the presenter to start an exercise with the bank, chapter, exercise
 * and lesson ids, then keeps the returned exercise id and loads the returned items as sections.
 * Its overrides turn off read-only mode and enable collecting, the answer card and an exit
 * confirmation.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.content.Intent;

import com.welmenix.solnenia.entity.request.ExerciseRequest;
import com.welmenix.solnenia.entity.response.ExerciseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;

/**
 * 快速刷题
 */
public class ExamRushActivity extends BaseExamRushActivity {
    public static final String EXTRA_CHAPTER_ID = "chapter_id";
    int chapterId;

    @Override
    protected boolean isReadOnly() {
        return false;
    }

    @Override
    protected void initView() {
        // Base setup runs first, then the start request is built from the ids the base class and
        // readIntentExtras filled in.
        super.initView();
        ExerciseRequest request = new ExerciseRequest();
        request.bankId = bankId;
        request.chapterId = chapterId;
        request.exerciseId = exerciseId;
        request.lessonId = lessonId;
        presenter.startExercise(request, new HandleErrorObserver<ApiResponse<ExerciseResponse>>() {
            @Override
            public void onSuccess(ApiResponse<ExerciseResponse> response) {
                // A missing response or missing data leaves the screen without sections.
                if (response == null || response.getData() == null) return;
                exerciseId = response.getData().exercise_id;
                loadSections(response.getData().items);
            }
        });
    }

    @Override
    protected boolean canCollect() {
        return true;
    }

    @Override
    protected boolean shouldConfirmExit() {
        return true;
    }

    @Override
    protected boolean hasAnswerCard() {
        return true;
    }

    @Override
    protected void readIntentExtras(Intent intent) {
        // The base extras are read first, then the chapter id, which defaults to 0 when absent.
        super.readIntentExtras(intent);
        chapterId = intent.getIntExtra(EXTRA_CHAPTER_ID, 0);
    }
}
