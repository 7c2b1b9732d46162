/*
 * A non-cancelable dialog from video_face_compare_fail_dialog_view whose continue button shows a
 * countdown in seconds. Callers set the count with setCountdown and then call refreshCountdown.
 * That redraws the button text and, while the count is above zero, posts message 1000 to a
 * CountdownHandler built with this dialog, due one second later. The dismiss listener, both button
 * listeners and the handler are all constructed with this dialog.
 */
package com.welmenix.solnenia.ui.dialog.facePlatform;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmenix.solnenia.R;

public class VideoFaceCompareFailDialog extends Dialog {
    private TextView       countdownButton;
    private TextView       cancelButton;
    View.OnClickListener   sureListener;
    View.OnClickListener   cancelListener;
    /**
     * Seconds left. Zero or less shows the plain button text. Package-private, so classes in this
     * package may change it.
     */
    int                      countdown      = 0;
    private final int        delayMillis    = 1000;
    private Handler          countdownHandler;

    public VideoFaceCompareFailDialog(@NonNull Context context) {
        this(context, R.style.solnenia_faceplatform_dialog);
    }


    public VideoFaceCompareFailDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        countdownHandler = new CountdownHandler(this);
        initView();
    }

    public static VideoFaceCompareFailDialog create(Context context) {
        return new VideoFaceCompareFailDialog(context);
    }

    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.video_face_compare_fail_dialog_view, null);
        addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        countdownButton = contentView.findViewById(R.id.btn_gone);
        cancelButton = contentView.findViewById(R.id.btn_cancel);

        setOnDismissListener(new FailDialogDismissListener(this));
        setCancelable(false);
        countdownButton.setOnClickListener(new FailDialogSureListener(this));
        cancelButton.setOnClickListener(new FailDialogCancelListener(this));

    }

    /**
     * Clears any pending tick first, so repeated calls leave a single message queued, due one
     * second later.
     */
    final void startCountdown() {
        stopCountdown();
        if (!countdownHandler.hasMessages(1000)) {
            countdownHandler.sendEmptyMessageDelayed(1000, delayMillis);
        }
    }

    final void stopCountdown() {
        if (countdownHandler.hasMessages(1000)) {
            countdownHandler.removeMessages(1000);
        }
    }

    /**
     * Example: countdown 5 gives "继续比对(5S)" in colorff6666. Countdown 0 or -1 gives plain "继续比对"
     * in appbasecolor.
     */
    final void updateCountdownText() {
        if (countdown <= 0) {
            countdownButton.setTextColor(getContext().getResources().getColor(R.color.appbasecolor));
            countdownButton.setText("继续比对");
        } else {
            countdownButton.setTextColor(getContext().getResources().getColor(R.color.colorff6666));
            countdownButton.setText(("继续比对(" + countdown) + "S)");
        }
    }

    /**
     * setCountdown alone does not touch the view, so call this after it. With countdown 0 only the
     * text changes and no tick is scheduled.
     */
    public VideoFaceCompareFailDialog refreshCountdown() {
        updateCountdownText();
        if (countdown > 0) {
            startCountdown();
        }
        return this;
    }


    public VideoFaceCompareFailDialog setCountdown(int countdown) {
        this.countdown = countdown;
        return this;
    }

    public VideoFaceCompareFailDialog setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public VideoFaceCompareFailDialog setSureListener(View.OnClickListener sureListener) {
        this.sureListener = sureListener;
        return this;
    }
}
