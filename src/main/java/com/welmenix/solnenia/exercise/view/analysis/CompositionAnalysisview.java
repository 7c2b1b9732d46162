/*
 * Shows the review panel for a composition question: the learner's typed answer, the first
 * attached photo and a remark rendered as rich text. initViews must run first because it creates
 * the binding used by every other method. The header, options and analysis steps bind nothing
 * here. Data is read only in bindQuestion and bindFooter, which expect it to be non-null. Image
 * taps in the remark open a preview through onImageClick.
 */
package com.welmenix.solnenia.exercise.view.analysis;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.welmenix.solnenia.databinding.ViewCompositionAnalysisBinding;
import com.welmenix.solnenia.exercise.module.ExerciseQuestion;
import com.welmenix.solnenia.exercise.view.baseview.BaseAnalysisView;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.ImageLoader;

import java.util.List;

import navigation.UriRouter;

public class CompositionAnalysisview extends BaseAnalysisView<ExerciseQuestion> {

    /**
     * Created in initViews and null before that.
     */
    ViewCompositionAnalysisBinding binding;

    public CompositionAnalysisview(Context context) {
        super(context);
    }

    public CompositionAnalysisview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CompositionAnalysisview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Drops fast repeat taps as reported by ClickUtils, then opens a preview only for an in-range
     * position with a non-empty URL.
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
        binding = ViewCompositionAnalysisBinding.inflate(LayoutInflater.from(getContext()),this,true);
        binding.txtTeacherRemark.setOnRichTextImageClickListener((img, position) -> onImageClick(img,position));
    }

    @Override
    protected void setInteractive(boolean interactive) {
        // The whole answer block, text and photo, is hidden when not interactive.
        binding.conMyAnswer.setVisibility(interactive?VISIBLE:GONE);
    }

    @Override
    protected void bindHeader() {
    }

    @Override
    protected void bindOptions() {

    }

    @Override
    protected void bindQuestion() {
        // An empty or null answer clears the field, so a reused view drops the previous text.
        if(!TextUtils.isEmpty(data.answer)) {
            binding.txtMyAnswer.setText(data.answer);
        }else{
            binding.txtMyAnswer.setText("");
        }

        // Only the first image is loaded, so a list of three photos shows images.get(0) alone. A
        // null or empty list hides the photo view.
        if(data.images != null && data.images.size() > 0){
            binding.imgAnswerPhoto.setVisibility(VISIBLE);
            ImageLoader.loadImage(getContext(),data.images.get(0),binding.imgAnswerPhoto);
        }else{
            binding.imgAnswerPhoto.setVisibility(GONE);
        }
    }

    @Override
    protected void bindAnalysis() {

    }

    @Override
    protected void bindFooter() {
        // A remark is rendered as rich text so its images can be tapped. With no remark the field
        // is cleared.
        if(!TextUtils.isEmpty(data.remark)) {
            binding.txtTeacherRemark.setRichText(data.remark);
        }else{
            binding.txtTeacherRemark.setText("");
        }
    }

    @Override
    public void setTextSize(int level) {
        int headerTagSize;
        int contentSize;

        // Each level has a tag size and a content size: 13/11 for level 0 and 14/12 for level 1.
        // Any other level uses 15/13.
        if (level == 0) {
            headerTagSize = 13;
            contentSize = 11;
        } else if (level == 1) {
            headerTagSize = 14;
            contentSize = 12;
        } else {
            headerTagSize = 15;
            contentSize = 13;
        }

        binding.txtMyAnswer.setTextSize(contentSize);

        binding.txtTeacherRemarkTag.setTextSize(headerTagSize);
        binding.txtTeacherRemark.setTextSize(contentSize);
    }
}
