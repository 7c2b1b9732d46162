/*
 * First step of password recovery. It checks the phone number and an on-screen picture code, asks
 * the server to send an SMS code and runs a resend countdown on the send button. On next, it
 * compares the typed code with the one the server returned, then opens the second step with the
 * phone and code as extras. The countdown ticks through a Handler that calls back into
 * handleMessage once a second. A PasswordResetEvent, posted when the second step succeeds, closes
 * this screen through the EventBus registration made in onCreate and undone in onDestroy.
 */
package com.welmenix.solnenia.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityForgetPassword1Binding;
import com.welmenix.solnenia.entity.request.EncryptedTitleRequest;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.AccountPresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.solnenia.commonutil.JsonUtils;
import com.solnenia.commonutil.KeyboardUtils;
import com.solnenia.commonutil.StringUtils2;
import com.solnenia.commonutil.ToastUtil;

import event.PasswordResetEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 忘记密码 1
 */
public class ForgetPassword1Activity extends BaseToolBarActivity implements Handler.Callback {
    private static final int MSG_COUNTDOWN = 100;

    ActivityForgetPassword1Binding binding;
    private AccountPresenter presenter;
    /**
     * Holds the code returned by the server for the last send request. It is reset to empty at
     * each send and on destroy, so next fails until a response has arrived.
     */
    private String smsCode = "";
    /**
     * Seconds still shown on the send button; the countdown ends when handleMessage sees zero.
     */
    private int countdownSeconds;
    private Handler handler;

    /**
     * Removing any pending tick before posting keeps at most one countdown message in the queue,
     * even if a new send starts while a countdown runs.
     */
    private void startCountdown() {
        stopCountdown();
        if (!handler.hasMessages(MSG_COUNTDOWN)) {
            handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
        }
    }

    private void stopCountdown() {
        if (handler.hasMessages(MSG_COUNTDOWN))
            handler.removeMessages(MSG_COUNTDOWN);
    }

    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();
        // Dropping the pending tick stops handleMessage from touching the binding after the
        // screen's resources are released.
        stopCountdown();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_COUNTDOWN) {
            // Trace from 59: each tick decrements the count and shows 58, 57 ... 0. The next tick
            // finds zero, re-enables the button and restores its label without scheduling again,
            // about 60 seconds after the tap.
            if (countdownSeconds == 0) {
                binding.send.setEnabled(true);
                binding.send.setText("获取验证码");
                return true;
            }
            countdownSeconds--;
            binding.send.setText("" + countdownSeconds);
            startCountdown();
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetPassword1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        setTitleText("");
        handler = new Handler(this);
        presenter = new AccountPresenter(context);
        getTitleView().setBackgroundResource(R.drawable.icon_exit);
        bindClicks(binding.send, binding.next);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        smsCode = "";
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.send) {
            String account = binding.nameInput.getText().toString().trim();
            if (StringUtils2.isEmpty(account)) {
                ToastUtil.showToast(context, "请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(binding.photoCodeInput.getText().toString())) {
                ToastUtil.showToast(context, "请输入图形验证码");
                return;
            }
            // The picture code is checked locally by the view that drew it; the SMS request is
            // sent only after it matches.
            if (!binding.randomCodeView.verify(binding.photoCodeInput.getText().toString())) {
                ToastUtil.showToast(context, "图像验证码输入错误");
                return;
            }
            KeyboardUtils.hideKeyboard(this);
            EncryptedTitleRequest request = new EncryptedTitleRequest();
            addDisposable(request);
            request.title = account;
            smsCode = "";
            presenter.createForgotCode(request, new HandleErrorObserver<ApiResponse>() {
                @Override
                public void onSuccess(ApiResponse data) {
                    try {
                        // The data is expected to be a JSON string holding the code. Any parse or
                        // cast failure leaves smsCode empty, which later blocks the next step.
                        smsCode = JsonUtils.fromJson((String) data.getData(), String.class);
                    } catch (Exception e) {
                        smsCode = "";
                    }
                    ToastUtil.showToast(ForgetPassword1Activity.this.context, "短信验证码发送成功");
                }
            });
            // The button is disabled and the countdown started right away, without waiting for the
            // server response.
            binding.send.setEnabled(false);
            countdownSeconds = 59;
            binding.send.setText("" + countdownSeconds);
            startCountdown();
        } else if (id == R.id.next) {
            String account = binding.nameInput.getText().toString();
            if (StringUtils2.isEmpty(account)) {
                ToastUtil.showToast(context, "请输入手机号");
                return;
            }
            String smscode = binding.smscodeInput.getText().toString();
            if (StringUtils2.isEmpty(smscode)) {
                ToastUtil.showToast(context, "请输入短信验证码");
                return;
            }
            // The typed code must equal the stored one. An empty stored code means no code has
            // arrived yet, so the user cannot continue.
            if (smsCode != null && (StringUtils2.isEmpty(smsCode) || !smsCode.equals(smscode))) {
                ToastUtil.showToast(context, "短信验证码错误");
                return;
            }
            Intent intent = new Intent(context, ForgetPassword2Activity.class);
            intent.putExtra("phone", account);
            intent.putExtra("smscode", smscode);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPasswordReset(PasswordResetEvent event) {
        finish();
    }
}
