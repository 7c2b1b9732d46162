/*
 * Shows the review panel for a fill-in-the-blank question: analysis, knowledge-point tags, the
 * learner's blanks and the correct blanks. prepare precomputes the two answer strings from JSON
 * arrays, and it wraps each learner entry that is not found among the correct entries in a colored
 * font tag. The bind methods later display these strings, so prepare must have run on the current
 * data before bindQuestion and bindAnalysis, and initViews before any method that touches binding.
 * Image taps in the analysis open a preview through onImageClick.
 */
package com.welmenix.solnenia.exercise.view.analysis;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.welmenix.solnenia.databinding.ViewFillBlankAnalysisBinding;
import com.welmenix.solnenia.exercise.module.ExerciseQuestion;
import com.welmenix.solnenia.exercise.view.baseview.BaseAnalysisView;
import com.google.gson.reflect.TypeToken;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import navigation.UriRouter;

public class FillBlankAnalysisView extends BaseAnalysisView<ExerciseQuestion> {

    ViewFillBlankAnalysisBinding binding;
    /**
     * The correct answers joined with two spaces. prepare fills it and bindAnalysis reads it.
     */
    String questionAnswerText;
    /**
     * The learner's answers as markup, with wrong entries wrapped in font tags. prepare fills it
     * and bindQuestion shows it as rich text.
     */
    String answerText;

    public FillBlankAnalysisView(Context context) {
        super(context);
    }

    public FillBlankAnalysisView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FillBlankAnalysisView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Skips fast repeat taps, an out-of-range position or an empty URL before opening the preview.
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

    /**
     * Decodes a JSON string array and keeps each trimmed, non-empty entry, so [" 3 ","","x"] gives
     * ["3","x"]. Null or empty input, or a null parse result, yields an empty list rather than
     * null, so callers can check the size without a null test.
     */
    private ArrayList<String> parseAnswers(String answer){
        if(TextUtils.isEmpty(answer)){
            return new ArrayList<>();
        }
        ArrayList<String> answers = new ArrayList<>();
        ArrayList<String> answerList = JsonUtils.fromJson(answer, new TypeToken<ArrayList<String>>() {});
        if (answerList != null) {
            for(int i = 0;i<answerList.size();i++){
                String v = answerList.get(i).trim();
                if(!TextUtils.isEmpty(v)){
                    answers.add(v);
                }
            }
        }
        return answers;
    }

    @Override
    protected void prepare() {
        super.prepare();

        // Without data, both strings are blanked so later binding shows nothing stale.
        if(data == null){
            questionAnswerText = "";
            answerText = "";
        }else {
            ArrayList<String> realAnswerList = parseAnswers(data.question_answer);
            if (realAnswerList.size() <= 0) {
                questionAnswerText = "";
            } else {
                // Two spaces separate the blanks, so ["3","x+1"] becomes "3  x+1".
                questionAnswerText = TextUtils.join("  ", realAnswerList);
            }

            ArrayList<String> answerList = parseAnswers(data.answer);
            if (answerList.size() <= 0) {
                answerText = "";
            } else {
                // Each learner entry is matched exactly, case included, against the whole correct
                // list regardless of its blank position. With correct ["3","x+1"] and learner
                // ["3","x"], "3" stays plain and "x" is replaced by a font-tagged copy. After
                // joining this gives "3   <font ...>x</font>".
                for(int i = 0;i<answerList.size();i++){
                    String v = answerList.get(i).trim();
                    if(!realAnswerList.contains(v)){
                        answerList.set(i," <font color = \"#ff6666\">"+ v +"</font>");
                    }
                }

                answerText = TextUtils.join("  ", answerList);
            }

        }
    }

    @Override
    protected void initViews() {
        binding = ViewFillBlankAnalysisBinding.inflate(LayoutInflater.from(getContext()),this,true);
        binding.analysisText.setOnRichTextImageClickListener((img, position) -> onImageClick(img,position));
    }

    @Override
    protected void setInteractive(boolean interactive) {
        // Hides the learner's answer block when not interactive.
        binding.myAnswerLayout.setVisibility(interactive?VISIBLE:GONE);
    }

    @Override
    protected void bindHeader() {
        // An empty analysis clears and hides both the text and its label, so no earlier analysis
        // lingers.
        if(TextUtils.isEmpty(data.analyse)){
            binding.analysisText.setRichText("");
            binding.analysisText.setVisibility(GONE);
            binding.analysisTag.setVisibility(GONE);
        }else{
            binding.analysisText.setRichText(data.analyse);
            binding.analysisText.setVisibility(VISIBLE);
            binding.analysisTag.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void bindOptions() {
        // Tags are joined as "A->B", and a null or empty list hides the whole block.
        if (data.tags != null && data.tags.size() != 0) {
            binding.knowledgePointContent.setText(TextUtils.join("->", data.tags));
            binding.knowledgePointLayout.setVisibility(VISIBLE);
        } else {
            binding.knowledgePointLayout.setVisibility(GONE);
        }
    }

    @Override
    protected void bindQuestion() {
        // The raw field decides whether to show anything, but the precomputed answerText is what
        // gets shown. It is set as rich text so the font tags take effect.
        if(!TextUtils.isEmpty(data.answer)) {
            binding.myAnswerText.setRichText(answerText);
        }else{
            binding.myAnswerText.setText("");
        }
    }

    @Override
    protected void bindAnalysis() {
        // Shows the precomputed plain string. If the array held only blank entries, this string is
        // empty even though question_answer is not.
        if(!TextUtils.isEmpty(data.question_answer)) {
            binding.rightAnswerText.setText(questionAnswerText);
        }else{
            binding.rightAnswerText.setText("");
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
        // level uses 16/11/13.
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

        binding.myAnswerTag.setTextSize(sectionTextSize);
        // Both answer texts use the title size rather than the section size, for example 12
        // against 15 at level 1.
        binding.myAnswerText.setTextSize(titleTextSize);

        binding.rightAnswerTag.setTextSize(sectionTextSize);
        binding.rightAnswerText.setTextSize(titleTextSize);

        binding.analysisTag.setTextSize(sectionTextSize);
        binding.analysisText.setTextSize(titleTextSize);

        binding.knowledgePointTitle.setTextSize(titleTextSize);
        binding.knowledgePointContent.setTextSize(smallTextSize);
    }
}
