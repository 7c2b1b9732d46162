/*
 * A one-message dialog with a single sure button, inflated to fill the window. The setters store
 * the message, button text and listener and return the dialog. bindViews copies them into the
 * views and has to run after the setters for them to show. Unlike the three-button dialogs,
 * nothing is hidden: an empty message leaves the view blank and the button stays visible.
 */
package com.welmenix.solnenia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.welmenix.solnenia.R;

public class SolneNiaMessageDialog extends Dialog {
    private String message;
    private String buttonText;
    private TextView messageView;
    private TextView sureButton;
    private View.OnClickListener sureListener;

    public SolneNiaMessageDialog(@NonNull Context context) {
        this(context, 0);
    }


    public SolneNiaMessageDialog(@NonNull Context context, @StyleRes int themeResId) {
        // The dialog always uses the solnenia_custom_dialog style.
        super(context, R.style.solnenia_custom_dialog);
        initView();
    }

    private void initView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.solnenia_message_dialog_view, null);
        // Matches the parent in both directions, unlike the wrapped-height content of the
        // three-button dialogs.
        addContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        messageView = root.findViewById(R.id.txt_msg);
        sureButton = root.findViewById(R.id.btn_sure);
    }


    public SolneNiaMessageDialog setButtonTextRes(int buttonTextRes) {
        return setButtonText(getContext().getString(buttonTextRes));
    }

    public SolneNiaMessageDialog setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }


    public void bindViews() {
        if (TextUtils.isEmpty(message)) {
            messageView.setText("");
        } else {
            messageView.setText(message);
        }
        // Text and listener are applied as stored, so a null listener replaces one set by an
        // earlier bindViews.
        sureButton.setText(buttonText);
        sureButton.setOnClickListener(sureListener);
    }

    public SolneNiaMessageDialog setMessageRes(int messageRes) {
        return setMessage(getContext().getString(messageRes));
    }

    /**
     * Storing alone changes nothing on screen until bindViews runs.
     */
    public SolneNiaMessageDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public SolneNiaMessageDialog setSureListener(View.OnClickListener listener) {
        this.sureListener = listener;
        return this;
    }
}
