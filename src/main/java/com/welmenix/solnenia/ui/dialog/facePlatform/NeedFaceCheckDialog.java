/*
 * A non-cancelable themed dialog with a confirm button and a cancel button, built from
 * need_face_check_dialog_view as soon as it is constructed. Callers chain create(),
 * setSureListener(), setCancelListener() and build(), and each of these returns the same instance.
 * The setters only store the callbacks in package-private fields. The click handlers attached in
 * initView are separate objects, each constructed with this dialog.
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

public class NeedFaceCheckDialog extends Dialog {

    private TextView     sureButton;
    private TextView     cancelButton;
    /**
     * Package-private, so other classes in this package can read them. Both stay null until their
     * setter is called.
     */
    android.view.View.OnClickListener sureListener;
    android.view.View.OnClickListener cancelListener;

    public NeedFaceCheckDialog(@NonNull Context context) {
        this(context, R.style.solnenia_faceplatform_dialog);
    }

    public NeedFaceCheckDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public static NeedFaceCheckDialog create(Context context) {
        return new NeedFaceCheckDialog(context);
    }

    private void initView() {
        // Inflated without a parent, so the layout's own root params are dropped; the next line but
        // one supplies them (MATCH_PARENT width, WRAP_CONTENT height).
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.need_face_check_dialog_view, null);
        addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        sureButton = contentView.findViewById(R.id.btn_sure);
        cancelButton = contentView.findViewById(R.id.btn_cancel);

        // The back key and taps outside the dialog do not dismiss it.
        setCancelable(false);
        sureButton.setOnClickListener(new NeedFaceCheckSureListener(this));
        cancelButton.setOnClickListener(new NeedFaceCheckCancelListener(this));
    }

    public NeedFaceCheckDialog setCancelListener(android.view.View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public NeedFaceCheckDialog setSureListener(android.view.View.OnClickListener sureListener) {
        this.sureListener = sureListener;
        return this;
    }

    /**
     * Returns this unchanged. It only ends a setter chain.
     */
    public NeedFaceCheckDialog build() {
        return this;
    }
}
