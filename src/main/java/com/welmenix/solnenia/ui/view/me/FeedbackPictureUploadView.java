/*
 * A picture-upload view for feedback that supplies its own layout and count label to
 * BasePictureUploadView. initView inflates the binding and sets a limit of five pictures in five
 * columns with gaps of 5. updateCountText and getPicUploadLayout both read that binding.
 */
package com.welmenix.solnenia.ui.view.me;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.welmenix.solnenia.databinding.ViewFeedbackPictureUploadBinding;
import com.welmenix.solnenia.ui.view.common.PicGridLayout;
import com.welmenix.solnenia.ui.view.common.pictureUpload.BasePictureUploadView;

public class FeedbackPictureUploadView extends BasePictureUploadView {
    ViewFeedbackPictureUploadBinding binding;

    public FeedbackPictureUploadView(Context context) {
        super(context);
    }

    public FeedbackPictureUploadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedbackPictureUploadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        binding = ViewFeedbackPictureUploadBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setMaxPicNum(5);
        setPicCol(5);
        setHorGap(5);
        setVerGap(5);
    }

    @Override
    protected void updateCountText() {
        // Shows the picture count against the limit; with two pictures and maxPicNum at 5 the
        // label reads "2/5". It reads binding, so initView must have run first.
        binding.infoPicLength.setText((getPicNum() + "/" + maxPicNum));
    }

    @Override
    protected PicGridLayout getPicUploadLayout() {
        return binding.picGrid;
    }
}
