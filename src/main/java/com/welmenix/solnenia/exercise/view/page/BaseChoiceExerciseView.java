/*
 * Shared logic for choice questions built on ExerciseView. setChoices builds one
 * ExerciseChoiceItemView per choice, tagged with its letter, inside the layout from
 * createExtraView. onClick toggles selections, writes the chosen letters to data.answer through
 * JsonUtils, and then either submits or posts a GoToQuestionEvent. refreshAnswers restyles every
 * item from data.answer, data.question_answer and the status. Subclasses decide single or multiple
 * choice through isSingleChoice.
 */
package com.welmenix.solnenia.exercise.view.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmenix.solnenia.databinding.ViewExerciseChoiceAnswerBinding;
import com.welmenix.solnenia.exercise.module.ExerciseState;
import com.welmenix.solnenia.exercise.module.Question;
import com.welmenix.solnenia.exercise.view.ExerciseChoiceItemView;
import com.welmenix.solnenia.exercise.view.analysis.ChoiceAnalysisView;
import com.welmenix.solnenia.exercise.view.baseview.BaseAnalysisView;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.JsonUtils;
import com.solnenia.commonutil.StringUtils2;

import java.util.ArrayList;

import app.exercise.state.GoToQuestionEvent;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseChoiceExerciseView extends ExerciseView implements View.OnClickListener {

    /**
     * Kept in the same order as the choices, and rebuilt by setChoices.
     */
    protected ArrayList<ExerciseChoiceItemView> choiceItems = new ArrayList<>();

    protected abstract boolean isSingleChoice();

    @Override
    protected BaseAnalysisView createAnalysisView() {
        return new ChoiceAnalysisView(getContext());
    }

    @Override
    public void refreshAnswers() {
        super.refreshAnswers();
        for (int i = 0; i < choiceItems.size(); i++) {
            ExerciseChoiceItemView choiceItem = choiceItems.get(i);
            // The tag holds the letter set in setChoices. The letter is matched against
            // data.answer with contains.
            String idText = choiceItem.getTag().toString();
            if (data.answer != null && data.answer.contains(idText)) {
                choiceItem.setCorrect(true);
            } else {
                choiceItem.setCorrect(false);
            }
            // 根据作答状态显示选项对错
            if (data.status == 4) {
                choiceItem.setAnswerState(ExerciseState.STATE_SELECTED);
            } else if (data.status != 0 && data.question_answer != null) {
                if (data.question_answer.contains(idText)) {
                    choiceItem.setAnswerState(ExerciseState.STATE_RIGHT);
                } else if (data.answer != null && data.answer.contains(idText)) {
                    choiceItem.setAnswerState(ExerciseState.STATE_WRONG);
                } else {
                    choiceItem.setAnswerState(ExerciseState.STATE_ANALYSIS);
                }
            }
        }
    }

    @Override
    protected void setChoices(ArrayList<Question.Choice> choices) {
        super.setChoices(choices);
        // Clears the old rows and the list first, so a repeated call does not duplicate choices.
        answerBinding.getRoot().removeAllViews();
        choiceItems.clear();
        for (int i = 0; i < choices.size(); i++) {
            Question.Choice choice = choices.get(i);
            // Passes the 1-based position, so the first choice uses index 1.
            String idText = StringUtils2.indexToLetter(i + 1);
            ExerciseChoiceItemView choiceItem = new ExerciseChoiceItemView(getContext());
            answerBinding.getRoot().addView(choiceItem, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            choiceItems.add(choiceItem);
            choiceItem.setPlainText(idText);
            choiceItem.setRichText(choice.content);
            // The tag is read back by refreshAnswers and onClick as the choice id.
            choiceItem.setTag(idText);
            choiceItem.setOnClickListener(this);
        }
    }

    @Override
    protected void applyTextSize() {
        super.applyTextSize();
        for (int i = 0; i < choiceItems.size(); i++) {
            // Uses the textSize inherited from BaseExerciseView.
            choiceItems.get(i).setTextSize(textSize);
        }
    }

    @Override
    public void onClick(View view) {
        // A fast click is ignored. After that, only a non-null question with status 0 accepts
        // clicks, and only from a choice item.
        if (ClickUtils.isFastClick()) return;
        if (data != null && data.status != 0) return;
        if (!(view instanceof ExerciseChoiceItemView) || data == null || data.status != 0) {
            return;
        }
        // Other items are cleared before toggling. Clicking the item that is already selected
        // therefore leaves nothing chosen.
        if (isSingleChoice()) {
            // 单选时取消其他选项的选中状态
            for (int i = 0; i < choiceItems.size(); i++)
                if (choiceItems.get(i) != view) choiceItems.get(i).setCorrect(false);
        }

        ((ExerciseChoiceItemView) view).toggleCorrect();
        // 设置选中的答案组成json
        ArrayList<String> chosenChoices = new ArrayList<>();
        // Becomes true only if at least one item is selected after the toggle.
        data.exerciseDone = false;
        for (int i = 0; i < choiceItems.size(); i++) {
            if (choiceItems.get(i).isCorrect()) {
                data.exerciseDone = true;
                chosenChoices.add((String) choiceItems.get(i).getTag());
            }
        }

        // Rewritten on every accepted click, including the empty case when nothing is selected.
        data.answer = JsonUtils.toJson(chosenChoices);

        // When the submit path is not taken, a single-choice question with a selection posts
        // a GoToQuestionEvent for itself.
        if (editable && canSubmitDirectly()) {
            postEvent();
        } else if (isSingleChoice() && data.exerciseDone) {
            // Marks the event as selected and names the question by its id and type.
            GoToQuestionEvent event = new GoToQuestionEvent();
            event.selected = true;
            event.questionId = data.id;
            event.questionType = data.type;
            EventBus.getDefault().post(event);
        }
    }

    ViewExerciseChoiceAnswerBinding answerBinding;

    @Override
    protected View createExtraView() {
        // Inflated without a parent. answerBinding stays null until this runs, and setChoices
        // dereferences it.
        answerBinding = ViewExerciseChoiceAnswerBinding.inflate(LayoutInflater.from(getContext()));
        return answerBinding.getRoot();
    }

}
