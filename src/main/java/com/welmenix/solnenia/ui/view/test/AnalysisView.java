/*
 * Shows the answer analysis for a test question: the analysis rich text, an optional knowledge
 * point, the user's answer styled as right or wrong, and the correct answer. The setters return
 * this, so calls can be chained. setTextSize switches every text between three size steps. Tapping
 * an image inside the analysis rich text opens a preview of that image's URL.
 */
package com.welmenix.solnenia.ui.view.test;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ViewAnalysisBinding;
import com.solnenia.commonutil.ClickUtils;

import java.util.List;

import navigation.UriRouter;

/**
 * 答案解析view
 */
public class AnalysisView extends LinearLayout {
    ViewAnalysisBinding binding;
    public AnalysisView(Context context) {
        this(context, null);
    }

    public AnalysisView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnalysisView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // The binding is inflated without a parent and then added with MATCH_PARENT in both
        // directions, so these params decide the root's size.
        binding = ViewAnalysisBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.analysis.setOnRichTextImageClickListener(this::onImageClick);
    }

    /**
     * The listener passes a raw List, and each element is cast to String when read.
     */
    private void onImageClick(List imgUrlList, int index) {
        if (ClickUtils.isFastClick())return;
        // An out-of-range index is ignored; with 3 URLs, index 3 or -1 returns without action.
        if (imgUrlList.size() <= index || index < 0)return;
        String str = (String)imgUrlList.get(index);
        if (!TextUtils.isEmpty(str)){
            UriRouter.openImagePreview(getContext(), str);
        }
    }

    public AnalysisView setAnalysis(String richText){
        binding.analysis.setRichText(richText);
        return this;
    }

    public AnalysisView setTypeTitle(String title){
        // A null or empty title hides the whole knowledge point container, label included.
        if (TextUtils.isEmpty(title)){
            binding.knowledgePointContainer.setVisibility(GONE);
        }else{
            binding.knowledgePointContainer.setVisibility(VISIBLE);
            binding.knowledgePointContent.setText(title);
        }
        return this;
    }

    public AnalysisView setAnswerVisible(boolean visible){
        binding.answerContainer.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public AnalysisView setMyAnswer(String text, boolean right){
        // The right or wrong style is applied only when the text is non-empty. Empty text clears
        // the field but keeps whatever style was set before.
        if (!TextUtils.isEmpty(text)){
            binding.myAnswer.setText(text);
            if (right){
                binding.myAnswer.setTextAppearance(R.style.test_right_color_style);
            }else{
                binding.myAnswer.setTextAppearance(R.style.test_wrong_color_style);
            }
        }else{
            binding.myAnswer.setText("");
        }
        return this;
    }

    public AnalysisView setRightAnswer(String text){
        if (!TextUtils.isEmpty(text)){
            binding.rightAnswer.setText(text);
        }else{

            binding.rightAnswer.setText("");
        }
        return this;
    }

    /**
     * Shows or hides the answer text and its label together.
     */
    public AnalysisView setMyAnswerVisible(boolean visible){//我的答案
        binding.myAnswer.setVisibility(visible ? VISIBLE : GONE);
        binding.myAnswerTag.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /**
     * Type 0 gives 11 and 12, type 1 gives 12 and 13, and any other value gives 13 and 14, all in
     * sp, which is TextView's default unit. size1 is used for the analysis and knowledge point
     * text; size2 is used for the answers and every label.
     */
    public void setTextSize(int type){
        float size1;//小
        float size2;//中
        if (type == 0){
            size1 = 11;
            size2 = 12;
        }else if (type == 1){
            size1 = 12;
            size2 = 13;
        } else {
            size1 = 13;
            size2 = 14;
        }
        binding.analysis.setTextSize(size1);
        binding.knowledgePointContent.setTextSize(size1);
        binding.rightAnswer.setTextSize(size2);
        binding.myAnswer.setTextSize(size2);
        binding.knowledgePointTag.setTextSize(size2);
        binding.myAnswerTag.setTextSize(size2);
        binding.rightAnswerTag.setTextSize(size2);
        binding.analysisTag.setTextSize(size2);
    }
}
