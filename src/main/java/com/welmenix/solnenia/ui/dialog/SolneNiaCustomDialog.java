/*
 * A dialog with a title, a message and up to three buttons (cancel, sure, negate), inflated once
 * in the constructor. The setters only store text, listeners and gravity, and return the dialog
 * for chaining. Nothing reaches the views until updateViews or build runs, and that step hides
 * every part whose text is empty. The OnButtonClickListener overloads wrap a two-argument callback
 * so it also receives this dialog.
 */
package com.welmenix.solnenia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.welmenix.solnenia.R;

public class SolneNiaCustomDialog extends Dialog {
    private String title;
    /**
     * Held as a CharSequence so styled or linked text survives, and updateViews makes the links in
     * it clickable.
     */
    private CharSequence message;
    private String sureText;
    private String cancelText;
    private String negateText;
    /**
     * Applied to the message view only, and only when a message is set. It defaults to centered.
     */
    private int gravity = Gravity.CENTER;
    private View.OnClickListener sureListener;
    private View.OnClickListener negateListener;
    private View.OnClickListener cancelListener;
    private TextView titleView;
    private TextView messageView;
    private TextView cancelButton;
    private TextView sureButton;
    private TextView negateButton;

    public SolneNiaCustomDialog(@NonNull Context context) {
        this(context, 0);
    }

    public SolneNiaCustomDialog(@NonNull Context context, @StyleRes int themeResId) {
        // The dialog always uses the solnenia_custom_dialog style.
        super(context, R.style.solnenia_custom_dialog);
        initView();
    }

    private void initView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.solnenia_custom_dialog_view, null);
        // Added as content at full width and wrapped height. The view fields below are looked up
        // once here and used by every later method.
        addContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView = root.findViewById(R.id.txt_custom_dialog_title);
        messageView = root.findViewById(R.id.txt_custom_dialog_msg);
        cancelButton = root.findViewById(R.id.btn_custom_dialog_cancel);
        negateButton = root.findViewById(R.id.btn_custom_dialog_negate);
        sureButton = root.findViewById(R.id.btn_custom_dialog_sure);
    }

    /**
     * Shared by the three buttons. Empty or null text removes the button from the layout with
     * GONE; otherwise the button is shown with the text. A null listener leaves the button's
     * earlier listener in place, so running updateViews again never clears a handler.
     */
    private void bindButton(TextView button, String text, View.OnClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            button.setText("");
            button.setVisibility(View.GONE);
        } else {
            button.setText(text);
            button.setVisibility(View.VISIBLE);
            if (listener != null) {
                button.setOnClickListener(listener);
            }
        }
    }

    /**
     * Can be called again after more setters to refresh a dialog already on screen, because each
     * part is shown or hidden afresh from the stored values.
     */
    public void updateViews() {
        if (TextUtils.isEmpty(title)) {
            titleView.setText("");
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(message)) {
            messageView.setText("");
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
            messageView.setGravity(gravity);
            // Lets taps on link spans in the message open them instead of being ignored.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            messageView.setVisibility(View.VISIBLE);
        }
        bindButton(cancelButton, cancelText, cancelListener);
        bindButton(sureButton, sureText, sureListener);
        bindButton(negateButton, negateText, negateListener);
    }

    public SolneNiaCustomDialog setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public SolneNiaCustomDialog setCancelTextRes(int cancelTextRes) {
        // Like the other Res setters, this resolves the string through the dialog's context at
        // call time and keeps only the text.
        return setCancelText(getContext().getString(cancelTextRes));
    }

    public SolneNiaCustomDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public SolneNiaCustomDialog setMessageRes(int messageRes) {
        return setMessage(getContext().getString(messageRes));
    }

    public SolneNiaCustomDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public SolneNiaCustomDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public SolneNiaCustomDialog setNegateListener(View.OnClickListener negateListener) {
        this.negateListener = negateListener;
        return this;
    }

    public SolneNiaCustomDialog setNegateTextRes(int negateTextRes) {
        return setNegateText(getContext().getString(negateTextRes));
    }

    public SolneNiaCustomDialog setNegateText(String negateText) {
        this.negateText = negateText;
        return this;
    }


    public SolneNiaCustomDialog setSureListener(View.OnClickListener sureListener) {
        this.sureListener = sureListener;
        return this;
    }

    public SolneNiaCustomDialog setSureTextRes(int sureTextRes) {
        return setSureText(getContext().getString(sureTextRes));
    }

    public SolneNiaCustomDialog setSureText(String sureText) {
        this.sureText = sureText;
        return this;
    }

    public SolneNiaCustomDialog setDialogTitleRes(int titleRes) {
        return setDialogTitle(getContext().getString(titleRes));
    }

    public SolneNiaCustomDialog setDialogTitle(String title) {
        this.title = title;
        return this;
    }

    /** A button callback that is handed the dialog as well. */
    public interface OnButtonClickListener {
        void onClick(View btn, SolneNiaCustomDialog dialog);
    }

    /** The sure button's label under the face screens' name for it. */
    public SolneNiaCustomDialog setConfirmText(String confirmText) {
        return setSureText(confirmText);
    }

    public SolneNiaCustomDialog setConfirmListener(OnButtonClickListener listener) {
        // The wrapper is built now but calls listener only on a click, so a null listener shows up
        // only when the sure button is pressed.
        return setSureListener(v -> listener.onClick(v, this));
    }

    public SolneNiaCustomDialog setCancelListener(OnButtonClickListener listener) {
        // The cast picks the View.OnClickListener overload, which stores the wrapping lambda as
        // cancelListener.
        return setCancelListener((View.OnClickListener) v -> listener.onClick(v, this));
    }

    /** Ends a setter chain: fills the views from the setters, as updateViews does. */
    public SolneNiaCustomDialog build() {
        updateViews();
        return this;
    }
}
