package com.welmenix.solnenia.ui.fragment.account;

import android.os.Handler;
import android.os.Message;

/**
 * One tick of the code button's countdown: the seconds go down by one each second; at zero the
 * button can be pressed again.
 */
class PerfectAccountCountdownCallback implements Handler.Callback {

    private final PerfectAccountFragment fragment;

    PerfectAccountCountdownCallback(PerfectAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        fragment.countdown--;
        if (fragment.countdown > 0) {
            fragment.btnVerificationCode.setText(fragment.countdown + "");
            fragment.startCountdown();
        } else {
            fragment.btnVerificationCode.setText("获取验证码");
            fragment.btnVerificationCode.setEnabled(true);
        }
        return true;
    }
}
