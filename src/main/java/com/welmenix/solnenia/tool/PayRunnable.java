package com.welmenix.solnenia.tool;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.welmenix.solnenia.alipay.AlipayResultEvent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs an Alipay payment for PayTools on a worker thread: payV2 blocks until the Alipay flow ends.
 * The result map is posted as an AlipayResultEvent from that thread. The tools' context must be
 * an Activity.
 */
class PayRunnable implements Runnable {

    private final PayTools payTools;
    private final String payInfo;

    PayRunnable(PayTools payTools, String payInfo) {
        this.payTools = payTools;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask((Activity) payTools.context);
        Map<String, String> result = alipay.payV2(payInfo, true);
        EventBus.getDefault().post(new AlipayResultEvent(result));
    }
}
