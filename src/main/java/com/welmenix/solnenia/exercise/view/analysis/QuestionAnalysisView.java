/*
 * Shows the review panel for an open-ended question: the analysis, knowledge-point tags, the
 * learner's text answer with its first photo, and the correct answer. The analysis and the correct
 * answer are both rich text and share one image-tap listener that routes to onImageClick for a
 * preview. initViews creates the binding that every other method uses. The bind methods read data
 * without a null check, so both the binding and data must be in place first.
 */
package com.welmenix.solnenia.exercise.view.analysis;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.welmenix.solnenia.databinding.ViewQuestionAnalysisBinding;
import com.welmenix.solnenia.exercise.module.ExerciseQuestion;
import com.welmenix.solnenia.exercise.view.baseview.BaseAnalysisView;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.htmlImageGetter.RichText;
import com.solnenia.commonutil.ImageLoader;

import java.util.List;

import navigation.UriRouter;

public class QuestionAnalysisView extends BaseAnalysisView<ExerciseQuestion> {

    ViewQuestionAnalysisBinding binding;

    /**
     * One listener instance serves both rich-text views wired in initViews.
     */
    RichText.OnRichTextImageClickListener imageClickListener = (img, position) -> onImageClick(img,position);

    public QuestionAnalysisView(Context context) {
        super(context);

    }

    public QuestionAnalysisView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public QuestionAnalysisView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Returns on a fast repeat tap, an out-of-range position or an empty URL. Otherwise it opens
     * the image preview for the tapped URL.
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
        binding = ViewQuestionAnalysisBinding.inflate(LayoutInflater.from(getContext()),this,true);
        binding.txtAnalysis.setOnRichTextImageClickListener(imageClickListener);
        binding.txtRightAnswer.setOnRichTextImageClickListener(imageClickListener);
    }

    @Override
    protected void setInteractive(boolean interactive) {
        // Hides the learner's answer block, text and photo, when not interactive.
        binding.conMyAnswer.setVisibility(interactive?VISIBLE:GONE);
    }

    @Override
    protected void bindHeader() {
        // An empty analysis clears and hides both the text and its label, so a reused view shows
        // no stale analysis.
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
        // Tags are shown as "A->B", and a null or empty list hides the knowledge-point block.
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
            binding.txtMyAnswer.setText(data.answer);
        }else{
            binding.txtMyAnswer.setText("");
        }

        // Only images.get(0) is loaded, and a null or empty list hides the photo.
        if(data.images != null && data.images.size() > 0){
            binding.imgAnswerPhoto.setVisibility(VISIBLE);
            ImageLoader.loadImage(getContext(),data.images.get(0),binding.imgAnswerPhoto);
        }else{
            binding.imgAnswerPhoto.setVisibility(GONE);
        }
    }

    @Override
    protected void bindAnalysis() {
        if(!TextUtils.isEmpty(data.question_answer)) {
            // The correct answer is rich text here, so images in it can be tapped. An empty value
            // clears the field.
            binding.txtRightAnswer.setRichText(data.question_answer);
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
        int answerTextSize;
        int smallTextSize;
        int titleTextSize;

        // There are four sizes per level. Level 1 gives section 15, answer 14, small 10 and title
        // 12, and any level other than 0 or 1 uses 16/15/11/13.
        if (level == 0) {
            sectionTextSize=14;
            answerTextSize=13;
            smallTextSize = 9;
            titleTextSize = 11;
        } else if (level == 1) {
            sectionTextSize=15;
            answerTextSize=14;
            smallTextSize = 10;
            titleTextSize=12;
        } else {
            sectionTextSize=16;
            answerTextSize=15;
            smallTextSize = 11;
            titleTextSize=13;
        }

        binding.txtMyAnswer.setTextSize(answerTextSize);
        // The learner's answer and its label both use the answer size, one step below the section
        // size used by the other labels.
        binding.txtMyAnswerTag.setTextSize(answerTextSize);

        binding.txtRightAnswerTag.setTextSize(sectionTextSize);
        binding.txtRightAnswer.setTextSize(titleTextSize);

        binding.txtAnalysisTag.setTextSize(sectionTextSize);
        binding.txtAnalysis.setTextSize(titleTextSize);

        binding.txtKnowledgePoint.setTextSize(titleTextSize);
        binding.txtKnowledgePointCon.setTextSize(smallTextSize);
    }
}
