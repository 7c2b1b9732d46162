/*
 * Shows a list of favorited exercises that was passed in through the intent, lets the user answer
 * the questions, and marks each answer right or wrong on the spot. readIntentExtras copies the
 * exercise list and an optional target question id and type into fields. initView then loads that
 * list into the shared answering screen and, when a target was given, jumps to that question.
 * onSubmitAnswer grades the current question and redraws it.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.content.Intent;

import app.exercise.state.ExerciseHolder;

import com.welmenix.solnenia.exercise.module.Exercise;
import com.welmenix.solnenia.exercise.module.Question;

import java.util.ArrayList;

/**
 * 收藏试题答题界面
 */
public class ExamRushCollectActivity extends BaseExamRushActivity {
    public static String EXTRA_DATA = "data";
    public static String EXTRA_TURN_ID = "turn_id";
    public static String EXTRA_TURN_TYPE = "turn_type";

    ArrayList<Exercise> questionList;
    int turnId;
    int turnType;
    @Override
    public void onSubmitAnswer(ExerciseHolder holder) {
        Question item = holder.exercise;
        if (item == null)return;
        if (item.type == 1 || item.type == 2 || item.type == 3 || item.type == 6) {
            if (item.answer.equals(item.question_answer)) {
                item.status = 1;
            } else {
                item.status = 2;
            }
        } else {
            item.status = 3;
        }
        refreshCurrentExercise();
    }

    @Override
    protected boolean isReadOnly() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();

        if (questionList != null) {
            loadSections(questionList);
            // Both extras default to -1 when absent, so the jump happens only when the caller
            // supplied a positive id and type. Otherwise the screen stays on its first position.
            if (turnId > 0 && turnType > 0) {
                jumpToQuestion(turnId, turnType, 0, false);
            }
        }
    }

    @Override
    protected boolean canCollect() {
        return true;
    }

    @Override
    protected boolean shouldConfirmExit() {
        return false;
    }

    @Override
    protected boolean hasAnswerCard() {
        return false;
    }

    @Override
    protected void readIntentExtras(Intent intent) {
        super.readIntentExtras(intent);

        // If reading or casting an extra throws, the exception is swallowed and the remaining
        // fields keep their defaults. questionList stays null and the ints stay 0, so initView
        // loads nothing and does not jump.
        try {
            if (intent.hasExtra(EXTRA_DATA)) {
                questionList = (ArrayList<Exercise>) intent.getSerializableExtra(EXTRA_DATA);
            }
            turnId = intent.getIntExtra(EXTRA_TURN_ID, -1);
            turnType = intent.getIntExtra(EXTRA_TURN_TYPE, -1);
        } catch (Exception e) {
        }
    }
}
