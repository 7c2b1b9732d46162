/*
 * Shows the review panel for a choice question: the analysis text, its knowledge-point tags, the
 * learner's chosen options and the correct options. initViews inflates the layout into this view
 * and keeps the binding that every other method writes to, so it must run before the bind methods,
 * setInteractive or setTextSize. Answers arrive as JSON string arrays, and joinAnswers flattens
 * them into comma lists. The learner's answer is styled by the question's status, and image taps
 * in the analysis open a preview through onImageClick.
 */
package com.welmenix.solnenia.exercise.view.analysis;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ViewChoiceAnalysisBinding;
import com.welmenix.solnenia.exercise.module.ExerciseQuestion;
import com.welmenix.solnenia.exercise.view.baseview.BaseAnalysisView;
import com.google.gson.reflect.TypeToken;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import navigation.UriRouter;

public class ChoiceAnalysisView extends BaseAnalysisView<ExerciseQuestion> {

    /**
     * Holds the inflated layout and stays null until initViews runs.
     */
    ViewChoiceAnalysisBinding binding;

    public ChoiceAnalysisView(Context context) {
        super(context);
    }

    public ChoiceAnalysisView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChoiceAnalysisView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Parses answer as a JSON array of strings and joins it with commas, so ["A","C"] becomes
     * "A,C". A null result from JsonUtils and an empty array both give an empty string.
     */
    private String joinAnswers(String answer){
        ArrayList<String> answers = JsonUtils.fromJson(answer,new TypeToken<ArrayList<String>>(){});
        if(answers != null && answers.size() > 0) {
            return TextUtils.join(",", answers);
        }

        return "";
    }

    /**
     * Returns early when ClickUtils reports a fast repeat tap, then ignores a position outside img
     * or an empty URL, so a bad index never reaches img.get.
     */
    private void onImageClick(List<String> img,int position){
        if(ClickUtils.isFastClick()) return;

        if(img.size() > position && position >= 0){
            String url = img.get(position);
            if(!TextUtils.isEmpty(url)){
                UriRouter.openImagePreview(getContext(),url);
            }
        }
    }


    @Override
    protected void initViews() {
        // Attaches the inflated layout to this view, then routes image taps in the analysis rich
        // text to onImageClick.
        binding = ViewChoiceAnalysisBinding.inflate(LayoutInflater.from(getContext()),this,true);
        binding.txtAnalysis.setOnRichTextImageClickListener((img, position) -> onImageClick(img,position));
    }

    @Override
    protected void setInteractive(boolean interactive) {
        // Non-interactive mode hides both the label and the value of the learner's answer, while
        // the correct answer stays visible.
        binding.txtMyAnswerTag.setVisibility(interactive?VISIBLE:GONE);
        binding.txtMyAnswer.setVisibility(interactive?VISIBLE:GONE);
    }

    @Override
    protected void bindHeader() {
        // An empty analysis clears the old rich text and hides both the text and its label, so a
        // reused view does not keep a previous question's analysis.
        if(TextUtils.isEmpty(data.analyse)){
            binding.txtAnalysis.setRichText("");
            binding.txtAnalysis.setVisibility(GONE);
            binding.txtAnalysisTag.setVisibility(GONE);
        }else{
            binding.txtAnalysis.setRichText(data.analyse);
            binding.txtAnalysis.setVisibility(VISIBLE);
            binding.txtAnalysisTag.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void bindOptions() {
        // Tags are shown as a chain, so ["Algebra","Equations"] becomes "Algebra->Equations". A
        // null or empty list hides the whole knowledge-point block.
        if (data.tags != null && data.tags.size() != 0) {
            binding.txtKnowledgePointCon.setText(TextUtils.join("->", data.tags));
            binding.conKnowledgePoint.setVisibility(VISIBLE);
        } else {
            binding.conKnowledgePoint.setVisibility(GONE);
        }
    }

    @Override
    protected void bindQuestion() {
        if(!TextUtils.isEmpty(data.answer)) {
            binding.txtMyAnswer.setText(joinAnswers(data.answer));
            // Status 1 applies the right-answer style, and any other value, including 0, applies
            // the wrong-answer style. A style is only applied when an answer exists.
            if (data.status == 1) {
                binding.txtMyAnswer.setTextAppearance(R.style.test_right_color_style);
            } else {
                binding.txtMyAnswer.setTextAppearance(R.style.test_wrong_color_style);
            }
        }else{
            binding.txtMyAnswer.setText("");
        }
    }

    @Override
    protected void bindAnalysis() {
        if(!TextUtils.isEmpty(data.question_answer)) {
            binding.txtRightAnswer.setText(joinAnswers(data.question_answer));
        }else{
            binding.txtRightAnswer.setText("");
        }
    }

    @Override
    protected void bindFooter() {

    }

    @Override
    public void setTextSize(int level) {
        int sectionTextSize;
        int smallTextSize;
        int titleTextSize;

        // Level 0 gives section/small/title sizes of 14/9/11 and level 1 gives 15/10/12. Any other
        // level, including negatives, falls to the largest set, 16/11/13.
        if (level == 0) {
            sectionTextSize=14;
            smallTextSize = 9;
            titleTextSize = 11;
        } else if (level == 1) {
            sectionTextSize=15;
            smallTextSize = 10;
            titleTextSize=12;
        } else {
            sectionTextSize=16;
            smallTextSize = 11;
            titleTextSize=13;
        }

        binding.txtMyAnswerTag.setTextSize(sectionTextSize);
        binding.txtMyAnswer.setTextSize(sectionTextSize);

        binding.txtRightAnswerTag.setTextSize(sectionTextSize);
        binding.txtRightAnswer.setTextSize(sectionTextSize);

        binding.txtAnalysisTag.setTextSize(sectionTextSize);
        // The analysis body uses the title size, below the section labels, for example 12 against
        // 15 at level 1.
        binding.txtAnalysis.setTextSize(titleTextSize);

        binding.txtKnowledgePoint.setTextSize(titleTextSize);
        binding.txtKnowledgePointCon.setTextSize(smallTextSize);
    }
}
