/*
 * Configures BasePictureUploadView for question pictures. It inflates its own layout into itself
 * and hands the grid from that layout back through getPicUploadLayout. It fixes a limit of five
 * pictures in five columns, with horizontal and vertical gaps of 5.
 */
package com.welmenix.solnenia.ui.view.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.welmenix.solnenia.databinding.ViewQuestionPictureUploadViewBinding;
import com.welmenix.solnenia.ui.view.common.PicGridLayout;
import com.welmenix.solnenia.ui.view.common.pictureUpload.BasePictureUploadView;

public class QuestionPictureUploadView extends BasePictureUploadView {
    ViewQuestionPictureUploadViewBinding binding;

    public QuestionPictureUploadView(Context context) {
        super(context);
    }

    public QuestionPictureUploadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionPictureUploadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // getPicUploadLayout reads binding.pulQuestion, so it depends on this inflation having
        // run.
        binding = ViewQuestionPictureUploadViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The limit and the column setting are both 5, so a full set of five pictures fits in a
        // single row of five columns.
        setMaxPicNum(5);
        setPicCol(5);
        setHorGap(5);
        setVerGap(5);
    }

    @Override
    protected PicGridLayout getPicUploadLayout() {
        return binding.pulQuestion;
    }
}
