/*
 * Provides the same title, message and three-button dialog as SolneNiaCustomDialog, built from its
 * own night-mode layout with a divider drawable on the button row. The setters store values and
 * return the dialog for chaining. updateViews copies them into the views and hides any part whose
 * text is empty, so it must run after the setters for anything to appear. There is no gravity
 * setter and no two-argument listener overload.
 */
package com.welmenix.solnenia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.welmenix.solnenia.R;

import navigation.DrawableUtils;

public class SolneNiaCustomNightModeDialog extends Dialog {
    private String title;
    /**
     * Held as a String, so spans can't be passed in.
     */
    private String message;
    private String sureText;
    private String cancelText;
    private String negateText;
    private View.OnClickListener sureListener;
    private View.OnClickListener negateListener;
    private View.OnClickListener cancelListener;
    private TextView titleView;
    private TextView messageView;
    private TextView cancelButton;
    private TextView sureButton;
    private TextView negateButton;
    private LinearLayout buttonContainer;

    public SolneNiaCustomNightModeDialog(@NonNull Context context) {
        this(context, 0);
    }

    public SolneNiaCustomNightModeDialog(@NonNull Context context, @StyleRes int themeResId) {
        // The dialog always uses the solnenia_custom_dialog style.
        super(context, R.style.solnenia_custom_dialog);
        initView();
    }

    private void initView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.solnenia_custom_night_mode_dialog_view, null);
        // Added at full width and wrapped height. The views are looked up once and kept in fields
        // for updateViews.
        addContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView = root.findViewById(R.id.txt_custom_dialog_title);
        messageView = root.findViewById(R.id.txt_custom_dialog_msg);
        cancelButton = root.findViewById(R.id.btn_custom_dialog_cancel);
        negateButton = root.findViewById(R.id.btn_custom_dialog_negate);
        sureButton = root.findViewById(R.id.btn_custom_dialog_sure);
        buttonContainer = root.findViewById(R.id.con_btn);
        // The button row gets custom_night_dialog_gap as its divider, loaded through DrawableUtils
        // with the dialog's context.
        buttonContainer.setDividerDrawable(DrawableUtils.getDrawable(getContext(), R.drawable.custom_night_dialog_gap));

    }

    /**
     * Empty or null text hides the button with GONE. Otherwise the button shows with the text, and
     * the listener is attached only when non-null, so an earlier listener stays in place.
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
     * Can run again after more setters, because each view is shown or hidden from the stored
     * values every time.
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
            // Plain string only, shown with the layout's own gravity, unlike the CharSequence
            // message of SolneNiaCustomDialog.
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }
        // The three buttons are bound independently, so any mix of them can be visible.
        bindButton(cancelButton, cancelText, cancelListener);
        bindButton(sureButton, sureText, sureListener);
        bindButton(negateButton, negateText, negateListener);
    }

    public SolneNiaCustomNightModeDialog setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public SolneNiaCustomNightModeDialog setCancelTextRes(int cancelTextRes) {
        // Resource setters resolve the string through the dialog's context at call time and keep
        // only the text.
        return setCancelText(getContext().getString(cancelTextRes));
    }

    public SolneNiaCustomNightModeDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public SolneNiaCustomNightModeDialog setMessageRes(int messageRes) {
        return setMessage(getContext().getString(messageRes));
    }

    /**
     * Only stores the text, so a dialog already shown keeps its old message until updateViews runs
     * again.
     */
    public SolneNiaCustomNightModeDialog setMessage(String message) {
        this.message = message;
        return this;
    }


    /**
     * For example, setNegateText("No") without setNegateListener shows a button with no click
     * listener from this dialog.
     */
    public SolneNiaCustomNightModeDialog setNegateListener(View.OnClickListener negateListener) {
        this.negateListener = negateListener;
        return this;
    }

    public SolneNiaCustomNightModeDialog setNegateTextRes(int negateTextRes) {
        return setNegateText(getContext().getString(negateTextRes));
    }

    public SolneNiaCustomNightModeDialog setNegateText(String negateText) {
        this.negateText = negateText;
        return this;
    }

    public SolneNiaCustomNightModeDialog setSureListener(View.OnClickListener sureListener) {
        this.sureListener = sureListener;
        return this;
    }

    public SolneNiaCustomNightModeDialog setSureTextRes(int sureTextRes) {
        return setSureText(getContext().getString(sureTextRes));
    }

    public SolneNiaCustomNightModeDialog setSureText(String sureText) {
        this.sureText = sureText;
        return this;
    }

    public SolneNiaCustomNightModeDialog setDialogTitleRes(int titleRes) {
        return setDialogTitle(getContext().getString(titleRes));
    }

    public SolneNiaCustomNightModeDialog setDialogTitle(String title) {
        this.title = title;
        return this;
    }
}
