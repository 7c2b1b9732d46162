/*
 * Renders a choice question. Each option is a TestChoiceItemView added to conChoiceItem, labelled
 * by its 1-based position, and that label also serves as its tag and its answer value. bindData
 * clears the old options and rebuilds them on every call. It marks options as checked from the
 * earlier answer and, once answered, as correct or wrongly chosen using a fresh ChoiceAnswerSet.
 * Every click on an option recomputes testRecord.myAnswer from the checked options.
 */
package com.welmenix.solnenia.ui.view.test;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmenix.solnenia.databinding.ViewBaseChoiceBinding;
import com.solnenia.commonutil.Logger2;
import com.solnenia.commonutil.StringUtils2;

import java.util.ArrayList;

import model.TestRecord;

public class BaseChoiceTestView extends BaseTestView {
    /**
     * Option views in display order; getMyAnswer and setTextSize iterate this list.
     */
    protected ArrayList<TestChoiceItemView> choiceViews = new ArrayList<>();
    protected ViewBaseChoiceBinding binding;
    protected ChoiceAnswerSet<String> choiceAnswers;

    public BaseChoiceTestView(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        // Unlike AnswerQuestionView, the base hook runs before the layout is inflated; the base
        // method has no body.
        super.initViews();
        binding = ViewBaseChoiceBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        bindImageClick(binding.txtTestTitle);
    }

    @Override
    public void bindData(TestRecord item) {
        super.bindData(item);
        if (item == null) return;
        // A new set on each bind keeps the previous question's correct and chosen answers from
        // piling up.
        choiceAnswers = new ChoiceAnswerSet<>();
        binding.txtTestTitle.setRichText(getTitle());
        // Only a null status hides the analysis here, so status 0 still shows it.
        if (testItem.status == null) {
            binding.viewAnalysis.setVisibility(GONE);
        } else {
            binding.viewAnalysis.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(testItem.content)) {
                binding.viewAnalysis.setAnalysis(testItem.content);
            } else {
                binding.viewAnalysis.setAnalysis("");
            }
            binding.viewAnalysis.setTypeTitle(testItem.ctype_title);
            if (testItem.answer != null && !testItem.answer.isEmpty()) {
                choiceAnswers.addCorrectAnswers(testItem.answer);
                // Correct labels are joined for display, for example ["A","C"] becomes "A,C".
                String rightAnswer = choiceAnswers.join(choiceAnswers.correctAnswers, ",");
                binding.viewAnalysis.setRightAnswer(rightAnswer);
            } else {
                binding.viewAnalysis.setRightAnswer("");
            }
            if (testItem.status == 3) {
                binding.viewAnalysis.setMyAnswerVisible(false);
            } else {
                binding.viewAnalysis.setMyAnswerVisible(true);
                if (testItem.user_choice != null && !testItem.user_choice.isEmpty()) {
                    choiceAnswers.addUserAnswers(testItem.user_choice);
                    String stuAnswer = choiceAnswers.join(choiceAnswers.userAnswers, ",");
                    // The flag is true only for status 1.
                    binding.viewAnalysis.setMyAnswer(stuAnswer, testItem.status == 1);
                } else {
                    binding.viewAnalysis.setMyAnswer("", false);
                }
            }
        }
        // Old option views must be removed before rebuilding; otherwise every refresh would add a
        // second copy of each option.
        for (TestChoiceItemView oldView : choiceViews) {
            binding.conChoiceItem.removeView(oldView);
        }
        choiceViews.clear();
        ArrayList<Object> init_answers = getInitAnswer();
        Logger2.debug("init_base_choice_test", "testid:" + testItem.id);
        if (testItem.option != null) {
            for (int na = 0; na < testItem.option.size(); na++) {
                // The label from the 1-based index is used as title and tag, so stored answers
                // must equal these labels to match.
                String name = StringUtils2.getLabel(na + 1);
                TestChoiceItemView itemView = new TestChoiceItemView(getContext());
                binding.conChoiceItem.addView(itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                choiceViews.add(itemView);
                itemView.setTitle(name);
                itemView.setContent(testItem.option.get(na));
                itemView.setTag(name);
                itemView.setOnClickListener(this);
                // An option starts checked when the earlier answer list holds its label.
                if (init_answers.contains(name)) {
                    itemView.setChecked(true);
                } else {
                    itemView.setChecked(false);
                }
                // States are set only once the question has a non-zero status. 1 marks a correct
                // option and 2 marks one the user chose that is not correct. 0 covers the rest,
                // and status 3 never shows state 2.
                if (testItem.status != null && testItem.status != 0) {
                    if (choiceAnswers.correctAnswers.contains(name)) {
                        itemView.setState(1);
                    } else {
                        if (testItem.status != 3) {
                            if (choiceAnswers.userAnswers.contains(name)) {//用户提交
                                itemView.setState(2);
                            } else {//没提交
                                itemView.setState(0);
                            }
                        } else {
                            itemView.setState(0);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected ArrayList<Object> getMyAnswer() {
        // Returns the tags of the checked options in option order, for example ["B","D"] when the
        // second and fourth are checked.
        ArrayList<Object> answer = new ArrayList<>();
        for (int idx = 0; idx < choiceViews.size(); idx++) {
            if (choiceViews.get(idx).isChecked()) {
                answer.add(choiceViews.get(idx).getTag());
            }
        }
        return answer;
    }

    @Override
    protected TextView getSubmitSingleTestBtn() {
        return binding.btnSubTest;
    }

    @Override
    public void onClick(View v) {
        // Every option view uses this view as its click listener, so myAnswer is rebuilt from the
        // checked states after each click.
        testRecord.myAnswer = getMyAnswer();
    }

    @Override
    public void setTextSize(int size) {
        super.setTextSize(size);
        // Size 0 maps to 13, 1 to 14 and any other value to 15 for the title. Option views and the
        // analysis get the raw size index.
        float sizeName = 13;
        if (size == 0) {
            sizeName = 13;
        } else if (size == 1) {
            sizeName = 14;
        } else {
            sizeName = 15;
        }
        binding.txtTestTitle.setTextSize(sizeName);
        for (int idx = 0; idx < choiceViews.size(); idx++) {
            choiceViews.get(idx).setTextSize(size);
        }
        binding.viewAnalysis.setTextSize(size);
    }
}
