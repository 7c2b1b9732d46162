/*
 * Binds an e-mail address to the account in two steps. Tapping send checks the address typed into
 * the binding.phone field, starts a 60-second countdown on the send button driven by Handler
 * messages with what 100, and asks AccountPresenter.createCode for a code. Tapping submit checks
 * password, address and code, passes all three to AccountPresenter.bindTelephone and closes the
 * screen on success. The handler, the countdown field and the send button are shared by
 * onViewClicked and handleMessage, and onDestroy drops pending ticks.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityBindEmailBinding;
import com.welmenix.solnenia.entity.request.CodeVerifyRequest;
import com.welmenix.solnenia.entity.request.EncryptedTitleRequest;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.AccountPresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.solnenia.commonutil.KeyboardUtils;
import com.solnenia.commonutil.StringUtils2;
import com.solnenia.commonutil.ToastUtil;

/**
 * 绑定电子邮箱
 */
public class BindEmailActivity extends BaseToolBarActivity  implements Handler.Callback {

    private AccountPresenter accountPresenter;
    private Handler handler;
    /**
     * Seconds left on the send button; set to 59 on each send and lowered by one per tick in
     * handleMessage.
     */
    private int countdown;
    ActivityBindEmailBinding binding;

    @Override
    public boolean handleMessage(Message msg) {
        // Each tick either ends the countdown or lowers it and reschedules itself one second
        // later. Starting from 59, the button shows 58 down to 0 over 59 seconds, and the tick at
        // 60 seconds re-enables it with its original label.
        if (msg.what == 100) {
            if (countdown == 0) {
                binding.send.setEnabled(true);
                binding.send.setText("获取验证码");
                return true;
            }
            countdown--;
            binding.send.setText(countdown + "");
            handler.sendEmptyMessageDelayed(100, 1000);
        }

        // Also reached right after a tick has been rescheduled, so only the final tick reports the
        // message as handled.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBindEmailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTitleRes(R.string.title_bind_email);
        handler = new Handler(this);
        accountPresenter = new AccountPresenter(context);
        bindClicks(binding.send, binding.submit);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending ticks keeps handleMessage from updating the button after the screen is
        // destroyed.
        handler.removeMessages(100);
    }

    @Override
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.send:
                String phone = binding.phone.getText().toString().trim();
                if (StringUtils2.isEmpty(phone)) {
                    ToastUtil.show(context, "请输入邮箱");
                    return;
                }

                KeyboardUtils.hideKeyboard(this);
                // Only handleMessage re-enables the button, so it stays disabled for the whole
                // countdown whether or not createCode succeeds.
                binding.send.setEnabled(false);
                countdown = 59;
                binding.send.setText(countdown + "");
                handler.sendEmptyMessageDelayed(100, 1000);

                EncryptedTitleRequest request = new EncryptedTitleRequest();
                // The address goes into the request's title field.
                request.title = phone;
                accountPresenter.createCode(request, new HandleErrorObserver<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        ToastUtil.show(BindEmailActivity.this.context, "验证码发送成功");
                    }
                });
                break;
            case R.id.submit:
                // The password is not trimmed, unlike the address, so surrounding spaces are sent
                // as typed.
                String password = binding.password.getText().toString();
                if (StringUtils2.isEmpty(password)) {
                    ToastUtil.show(context, "请输入密码");
                    return;
                }

                String email = binding.phone.getText().toString().trim();
                if (StringUtils2.isEmpty(email)) {
                    ToastUtil.show(context, "请输入邮箱");
                    return;
                }

                String code = binding.emailCode.getText().toString();
                if (StringUtils2.isEmpty(code)) {
                    ToastUtil.show(context, "请输入验证码");
                    return;
                }

                KeyboardUtils.hideKeyboard(this);
                CodeVerifyRequest requestPhone = new CodeVerifyRequest();
                requestPhone.code = code;
                requestPhone.title = email;
                requestPhone.pwd  = password;
                // Code, address and password travel in one CodeVerifyRequest. The screen closes
                // only in onSuccess, so after an error the typed values remain for another try.
                accountPresenter.bindTelephone(requestPhone, new HandleErrorObserver<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        ToastUtil.show(BindEmailActivity.this.context, "绑定成功");
                        finish();
                    }
                });
                break;
        }

    }
}
