/*
 * A non-cancelable themed dialog from video_face_compare_dialog_view, with a confirm text button
 * and a close image button. The view is inflated and wired in the constructor, so the dialog is
 * usable right after create(). setSureListener and setCancelListener just store callbacks in
 * package-private fields and return this for chaining. build() returns the same instance. Each
 * button gets its own handler object, constructed with this dialog.
 */
package com.welmenix.solnenia.ui.dialog.facePlatform;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.solnenia.R;

public class VideoFaceCompareDialog extends Dialog {
    private TextView     sureButton;
    private ImageView closeButton;    //关闭按钮
    View.OnClickListener sureListener;
    /**
     * Null until the matching setter runs. Package access lets other classes in this package read
     * them.
     */
    View.OnClickListener cancelListener;

    public VideoFaceCompareDialog(@NonNull Context context) {
        this(context, R.style.solnenia_faceplatform_dialog);
    }

    public VideoFaceCompareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public static VideoFaceCompareDialog create(Context context) {
        return new VideoFaceCompareDialog(context);
    }

    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.video_face_compare_dialog_view, null);
        // The view has no parent at inflate time, so width MATCH_PARENT and height
        // WRAP_CONTENT are set here.
        addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        sureButton = contentView.findViewById(R.id.btn_sure);
        closeButton = contentView.findViewById(R.id.btn_close);

        // The back key and outside taps cannot dismiss it.
        setCancelable(false);
        sureButton.setOnClickListener(new VideoFaceCompareSureListener(this));
        closeButton.setOnClickListener(new VideoFaceCompareCloseListener(this));
    }

    public VideoFaceCompareDialog setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public VideoFaceCompareDialog setSureListener(View.OnClickListener sureListener) {
        this.sureListener = sureListener;
        return this;
    }

    public VideoFaceCompareDialog build() {
        return this;
    }
}
