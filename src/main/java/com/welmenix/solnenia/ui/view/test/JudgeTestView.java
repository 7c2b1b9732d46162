/*
 * Shows a true/false question. It inflates a title, an analysis panel and a container, and on
 * every bind it rebuilds two option rows in that container: "对" tagged 1.0 and "错" tagged 0.0.
 * bindData reads testItem and the record, fills the analysis panel and marks the rows. onClick
 * lets the user pick one row while the item's status is null or 0, stores the picked tags in
 * testRecord.myAnswer and posts an AnswerCardClickEvent. The row tags double as answer values, so
 * getMyAnswer, getInitAnswer and the answer set all compare Doubles. setTextSize passes a 0–2
 * level down to the title, the rows and the panel.
 */
package com.welmenix.solnenia.ui.view.test;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmenix.solnenia.databinding.ViewJudgeChoiceBinding;
import com.solnenia.commonutil.ClickUtils;

import java.util.ArrayList;

import event.AnswerCardClickEvent;

import model.TestRecord;

import org.greenrobot.eventbus.EventBus;

public class JudgeTestView extends BaseTestView {
    ViewJudgeChoiceBinding binding;

    /**
     * Option rows currently in judgeItemLayout, in display order ("对" then "错"); bindData empties
     * and refills it, and getMyAnswer and onClick iterate it.
     */
    protected ArrayList<TestChoiceItemView> choiceViews = new ArrayList<>();
    /**
     * Correct and user answers for the bound item; it is replaced on each bindData call that gets
     * a non-null record.
     */
    protected BaseTestView.ChoiceAnswerSet<Double> answerState;

    public JudgeTestView(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The binding is inflated without a parent and then added with MATCH_PARENT params so it
        // fills this view.
        binding = ViewJudgeChoiceBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bindImageClick(binding.testTitle);
    }

    @Override
    public void bindData(TestRecord record) {
        super.bindData(record);
        // A null record leaves the previous content, rows and answer set in place.
        if (record == null) {
            return;
        }
        answerState = new BaseTestView.ChoiceAnswerSet<>();
        binding.testTitle.setRichText(getTitle());


        // With no status the analysis panel is hidden, and the later marking loop only attaches
        // click listeners.
        if (testItem.status == null) {
            binding.analysisView.setVisibility(View.GONE);
        } else {
            binding.analysisView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(testItem.content)) {
                binding.analysisView.setAnalysis(testItem.content);
            } else {
                binding.analysisView.setAnalysis("");
            }
            binding.analysisView.setTypeTitle(testItem.ctype_title);

            //处理正确选项
            double currentAnswer = -1;
            // Only the first correct answer matters: 1.0 shows "对" and sets currentAnswer to 1,
            // anything else shows "错" and sets 0; with no usable answer currentAnswer stays -1.
            if (testItem.answer != null && !testItem.answer.isEmpty()) {

                answerState.addCorrectAnswers(testItem.answer);
                if (answerState.correctAnswers.size() > 0) {
                    if (answerState.correctAnswers.get(0).equals((1d))) {
                        binding.analysisView.setRightAnswer("对");
                        currentAnswer = 1;
                    } else {
                        binding.analysisView.setRightAnswer("错");
                        currentAnswer = 0;
                    }
                } else {
                    binding.analysisView.setRightAnswer("");
                }
            } else {
                binding.analysisView.setRightAnswer("");
            }

            //处理我的答案
            if (testItem.status == 3) {
                // Status 3 hides the user's answer entirely.
                binding.analysisView.setMyAnswerVisible(false);
            } else {
                binding.analysisView.setMyAnswerVisible(true);
                if (testItem.user_choice != null && !testItem.user_choice.isEmpty()) {
                    answerState.addUserAnswers(testItem.user_choice);
                    // Example: correct [1.0] and user [0.0] give setMyAnswer("错", false), because
                    // 0.0 does not equal currentAnswer 1.0; user [1.0] gives ("对", true). If
                    // currentAnswer is still -1, an empty answer marked wrong is shown.
                    if (answerState.userAnswers.size() > 0 && currentAnswer != -1) {
                        if (answerState.userAnswers.get(0).equals((1d))) {
                            binding.analysisView.setMyAnswer("对", answerState.userAnswers.get(0).equals(currentAnswer));
                        } else {
                            binding.analysisView.setMyAnswer("错", answerState.userAnswers.get(0).equals(currentAnswer));
                        }
                    } else {
                        binding.analysisView.setMyAnswer("", false);
                    }
                } else {
                    binding.analysisView.setMyAnswer("", false);
                }
            }
        }

        // Old rows are detached first so that a rebind does not stack new rows under the previous
        // ones.
        for (int i = 0; i < choiceViews.size(); i++) {
            binding.judgeItemLayout.removeView(choiceViews.get(i));
        }
        choiceViews.clear();
        // getInitAnswer comes from the base class; each row starts checked when that list holds
        // its Double tag.
        ArrayList<Object> initAnswer = getInitAnswer();

        TestChoiceItemView viewC = new TestChoiceItemView(getContext());
        binding.judgeItemLayout.addView(viewC, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        choiceViews.add(viewC);
        viewC.setContent("对");
        // The tag is a Double so that contains() and equals() can match it against the Double
        // answers; an Integer 1 would not equal 1.0.
        viewC.setTag(Double.valueOf(1));
        if (initAnswer.contains(Double.valueOf(1))) {
            viewC.setChecked(true);
        } else {
            viewC.setChecked(false);
        }

        TestChoiceItemView viewI = new TestChoiceItemView(getContext());
        binding.judgeItemLayout.addView(viewI, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        choiceViews.add(viewI);
        viewI.setContent("错");
        viewI.setTag(Double.valueOf(0));
        if (initAnswer.contains(Double.valueOf(0))) {
            viewI.setChecked(true);
        } else {
            viewI.setChecked(false);
        }

        // Listeners are attached for every status, but marking is skipped for status null or 0, so
        // an open question shows only check state. Otherwise the correct row turns RIGHT and a
        // wrongly chosen row turns WRONG; status 3 never shows WRONG. setState runs after
        // setChecked, so its background replaces the checked look and freezes later setChecked
        // calls.
        for (int i = 0; i < choiceViews.size(); i++) {
            choiceViews.get(i).setOnClickListener(this);
            Object obj = choiceViews.get(i).getTag();
            if (testItem.status == null || testItem.status == 0) {
                continue;
            }
            if (answerState.correctAnswers.contains(obj)) {
                choiceViews.get(i).setState(TestChoiceItemView.TEST_STATE_RIGHT);
            } else {
                if (testItem.status != 3) {
                    if (answerState.userAnswers.contains(obj)) {
                        choiceViews.get(i).setState(TestChoiceItemView.TEST_STATE_WRONG);
                    } else {
                        choiceViews.get(i).setState(TestChoiceItemView.TEST_STATE_NORMAL);
                    }
                } else {
                    choiceViews.get(i).setState(TestChoiceItemView.TEST_STATE_NORMAL);
                }
            }
        }

    }

    @Override
    protected ArrayList<Object> getMyAnswer() {
        // Collects the tags of the checked rows, so a judge question yields [1.0], [0.0] or an
        // empty list.
        ArrayList<Object> answers = new ArrayList<>();
        for (int i = 0; i < choiceViews.size(); i++) {
            if (choiceViews.get(i).isChecked()) {
                answers.add(choiceViews.get(i).getTag());
            }
        }
        return answers;
    }

    @Override
    protected TextView getSubmitSingleTestBtn() {
        return binding.subTestButton;
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first on every click, even on fast or blocked ones.
        super.onClick(v);
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Status 3 and a stored user_choice both make the rows read-only; picks are accepted only
        // while status is null or 0.
        if (testItem != null && testItem.status != null && testItem.status == 3) {
            return;
        }
        if (v instanceof TestChoiceItemView) {
            //表示已经做过题了
            if (testItem != null && testItem.user_choice != null && !testItem.user_choice.isEmpty()) {
                return;
            }
            if (testItem != null && (testItem.status == null || testItem.status == 0)) {

                //单选
                for (int i = 0; i < choiceViews.size(); i++) {
                    // Every other row is unchecked before the toggle, so at most one row is
                    // checked. Toggling the checked row clears it and leaves isDone false.
                    if (choiceViews.get(i) != v) {
                        choiceViews.get(i).setChecked(false);
                    }
                }

                TestChoiceItemView itemView = (TestChoiceItemView) v;
                itemView.toggle();
                testRecord.myAnswer = getMyAnswer();
                testRecord.isDone = itemView.isChecked();
                // The event with next set is posted only when a row ends up checked, not when the
                // user unchecks one.
                if (itemView.isChecked() && testItem != null) {
                    AnswerCardClickEvent event = new AnswerCardClickEvent();
                    event.next = true;
                    event.id = testItem.id;
                    event.type = testItem.type;
                    EventBus.getDefault().post(event);
                }
            }

        }
    }

    @Override
    public void setTextSize(int textSize) {
        super.setTextSize(textSize);

        // Title size per level: 0 gives 13, 1 gives 15 and any other value 17. The rows and the
        // panel get the raw level and map it themselves.
        float size = 13;
        if (textSize == 0) {
            size = 13;
        } else if (textSize == 1) {
            size = 15;
        } else {
            size = 17;
        }

        binding.testTitle.setTextSize(size);


        // Only the rows present now are resized; rows rebuilt by a later bindData are created
        // without this call.
        for (int i = 0; i < choiceViews.size(); i++) {
            choiceViews.get(i).setTextSize(textSize);
        }

        binding.analysisView.setTextSize(textSize);
    }
}
