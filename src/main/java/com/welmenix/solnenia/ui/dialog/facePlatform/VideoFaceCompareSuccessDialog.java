/*
 * A themed success dialog from video_face_compare_success_dialog_view with a single confirm
 * button, set up in the constructor. Unlike the other three dialogs in this package it never calls
 * setCancelable(false), so it keeps Dialog's default cancelable behavior for the back key.
 * setSureListener stores the callback, and build() returns the same instance.
 */
package com.welmenix.solnenia.ui.dialog.facePlatform;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmenix.solnenia.R;

public class VideoFaceCompareSuccessDialog extends Dialog {

    private TextView     sureButton;
    /**
     * Null until setSureListener runs. Package access lets classes in this package read it.
     */
    View.OnClickListener sureListener;

    public VideoFaceCompareSuccessDialog(@NonNull Context context) {
        this(context, R.style.solnenia_faceplatform_dialog);
    }

    public VideoFaceCompareSuccessDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public static VideoFaceCompareSuccessDialog create(Context context) {
        return new VideoFaceCompareSuccessDialog(context);
    }

    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.video_face_compare_success_dialog_view, null);
        addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        sureButton = contentView.findViewById(R.id.btn_sure);

        sureButton.setOnClickListener(new SuccessDialogSureListener(this));
    }


    public VideoFaceCompareSuccessDialog setSureListener(View.OnClickListener sureListener) {
        this.sureListener = sureListener;
        return this;
    }

    public VideoFaceCompareSuccessDialog build() {
        return this;
    }
}
