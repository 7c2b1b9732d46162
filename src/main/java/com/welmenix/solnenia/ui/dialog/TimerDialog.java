/*
 * A non-cancelable countdown dialog that shows the title, the remaining seconds in colored HTML
 * and a suffix, then calls an OnFinishListener when the count runs out. After the setters, start
 * queues the first tick and draws the current value. Each tick arrives a second later on the
 * handler and decrements remainingSeconds, then either requeues and redraws or stops and fires the
 * listener. onStop drops any pending tick.
 */
package com.welmenix.solnenia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.welmenix.solnenia.R;
import com.solnenia.commonutil.HtmlUtil;

public class TimerDialog extends Dialog {
    private static final int MSG_TICK = 1;
    private String title;
    private int remainingSeconds;
    private String suffix;
    private TextView messageView;
    // counts down once per second and notifies the listener when the time runs out
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_TICK) {
                remainingSeconds--;
                // For example, with setSeconds(3), start shows 3 and the ticks show 2, 1 and 0.
                // The fourth tick, four seconds in, takes the count to -1 and fires onFinish, and
                // in this case -1 is not drawn.
                if (remainingSeconds < 0) {
                    cancelTick();
                    if (finishListener != null) {
                        finishListener.onFinish();
                    }
                } else {
                    scheduleTick();
                    updateText();
                }
            }
            return false;
        }
    });
    private OnFinishListener finishListener;

    public TimerDialog(@NonNull Context context) {
        this(context, 0);
    }

    public TimerDialog(@NonNull Context context, @StyleRes int themeResId) {
        // The dialog always uses the solnenia_custom_dialog style.
        super(context, R.style.solnenia_custom_dialog);
        initView();
    }

    private void initView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.timer_dialog_view, null);
        addContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        messageView = root.findViewById(R.id.txt_msg);
        // Back presses and outside taps can't close it, so the count runs until onFinish or until
        // code dismisses the dialog.
        setCancelable(false);
    }

    private void scheduleTick() {
        // Clearing first keeps at most one tick queued, so calling start twice doesn't double the
        // rate.
        cancelTick();
        if (!handler.hasMessages(MSG_TICK)) {
            handler.sendEmptyMessageDelayed(MSG_TICK, 1000);
        }
    }

    private void cancelTick() {
        if (handler.hasMessages(MSG_TICK)) {
            handler.removeMessages(MSG_TICK);
        }
    }

    private void updateText() {
        // The color is the resource's int value written as decimal text inside a font tag around
        // the number. A title or suffix left unset appears as the text null.
        String color = "" + getContext().getResources().getColor(R.color.test_base_color);
        String remainingTime = "<font color = \"" + color + "\">" + remainingSeconds + "</font>";
        String text = title + remainingTime + suffix;
        messageView.setText(HtmlUtil.fromHtml(text));
    }

    public void start() {
        scheduleTick();
        updateText();
    }

    public TimerDialog setSuffix(String suffix) {
        this.suffix = suffix;
        return this;
    }

    public TimerDialog setTimerTitle(String title) {
        this.title = title;
        return this;
    }

    public TimerDialog setSeconds(int seconds) {
        this.remainingSeconds = seconds;
        return this;
    }

    public TimerDialog setFinishListener(OnFinishListener listener) {
        this.finishListener = listener;
        return this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        cancelTick();
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
