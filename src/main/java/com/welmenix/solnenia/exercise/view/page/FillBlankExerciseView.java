/*
 * Fill-in-the-blank page whose answer is a JSON array of strings, one per blank. bindContent
 * creates one item view for each stored entry. Every edit turns all blanks back into JSON in
 * data.answer, and refreshAnswers marks each blank by status or by a case-insensitive match
 * against the standard answers.
 */
package com.welmenix.solnenia.exercise.view.page;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmenix.solnenia.databinding.ViewExerciseFillBlankAnswerBinding;
import com.welmenix.solnenia.exercise.module.ExerciseState;
import com.welmenix.solnenia.exercise.view.ExerciseFillBlankItemView;
import com.welmenix.solnenia.exercise.view.analysis.FillBlankAnalysisView;
import com.welmenix.solnenia.exercise.view.baseview.BaseAnalysisView;
import com.google.gson.reflect.TypeToken;
import com.solnenia.commonutil.JsonUtils;

import java.util.ArrayList;

public class FillBlankExerciseView extends ExerciseView {
    ViewExerciseFillBlankAnswerBinding fillBlankBinding;
    ArrayList<ExerciseFillBlankItemView> blankItems = new ArrayList<>();

    /**
     * The argument is ignored; all blanks are read again in order. For example, blanks "a" and ""
     * give ["a",""] with exerciseDone true, because any non-empty blank marks the question done.
     */
    private void onBlankChanged(String s) {
        ArrayList<String> answers = new ArrayList<>();
        data.exerciseDone = false;

        for (int i = 0; i < blankItems.size(); i++) {
            answers.add(blankItems.get(i).getInfo());
            data.exerciseDone |= blankItems.get(i).hasInfo();
        }

        data.answer = JsonUtils.toJson(answers);
    }

    @Override
    protected BaseAnalysisView createAnalysisView() {
        return new FillBlankAnalysisView(getContext());
    }

    @Override
    protected void bindContent() {
        super.bindContent();

        // Old item views are removed so that binding again does not add duplicates.
        fillBlankBinding.getRoot().removeAllViews();
        blankItems.clear();

        // The number of blanks equals the length of the stored array. A null answer, or a parse
        // that yields null, leaves no blanks.
        if (data.answer != null) {
            ArrayList<String> answers = JsonUtils.fromJson(
                    data.answer,
                    new TypeToken<ArrayList<String>>() {
                    });
            if (answers == null) {
                return;
            }

            for (int i = 0; i < answers.size(); i++) {
                String s = answers.get(i);
                ExerciseFillBlankItemView blankView = new ExerciseFillBlankItemView(getContext());
                fillBlankBinding.getRoot().addView(blankView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                blankItems.add(blankView);
                blankView.setInfo(s == null ? "" : s.trim());
                blankView.setTag("" + i);

                // The listener is attached after setInfo has put the stored text in.
                blankView.setListener(this::onBlankChanged);
            }
        }
    }

    @Override
    public void refreshAnswers() {
        super.refreshAnswers();

        ArrayList<String> standardAnswers = null;
        // The whole standard-answer JSON is lowercased before it is parsed, so matching ignores
        // case. For example, ["Paris","Rome"] becomes ["paris","rome"].
        if (!TextUtils.isEmpty(data.question_answer)) {
            standardAnswers = JsonUtils.fromJson(
                    data.question_answer.toLowerCase(),
                    new TypeToken<ArrayList<String>>() {
                    });
        }


        for (int i = 0; i < blankItems.size(); i++) {
            // Status 0 and status 4 override the comparison. With no standard answers, or an empty
            // blank, the blank is shown as analysis. Otherwise a match with any standard entry, in
            // any position, counts as right; a blank of "ROME" matches "rome" and is marked right.
            if (data.status == 0) {
                blankItems.get(i).setAnswerStatus(ExerciseState.STATE_NOT_DONE);
            } else if (data.status == 4) {
                blankItems.get(i).setAnswerStatus(ExerciseState.STATE_SELECTED);
            } else if (standardAnswers == null || standardAnswers.size() <= 0 || TextUtils.isEmpty(blankItems.get(i).getInfo())) {
                blankItems.get(i).setAnswerStatus(ExerciseState.STATE_ANALYSIS);
            } else if (standardAnswers.contains(blankItems.get(i).getInfo().toLowerCase())) {
                blankItems.get(i).setAnswerStatus(ExerciseState.STATE_RIGHT);
            } else {
                blankItems.get(i).setAnswerStatus(ExerciseState.STATE_WRONG);
            }
        }
    }

    @Override
    protected void applyTextSize() {
        super.applyTextSize();

        // The blank items also receive the raw size level.
        for (int i = 0; i < blankItems.size(); i++) {
            blankItems.get(i).setTextSize(textSize);
        }
    }

    @Override
    protected View createExtraView() {
        // Inflated without a parent; the base createContentView adds the root to answerContainer.
        fillBlankBinding = ViewExerciseFillBlankAnswerBinding.inflate(LayoutInflater.from(getContext()));
        return fillBlankBinding.getRoot();
    }

    @Override
    protected boolean canSubmitDirectly() {
        // Returning false allows the submit button to appear under the base refreshAnswers
        // conditions.
        return false;
    }
}
