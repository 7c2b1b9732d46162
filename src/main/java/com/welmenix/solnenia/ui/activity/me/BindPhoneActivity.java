/*
 * Binds a phone number to the account in two steps. Tapping send checks the number, starts a
 * 60-second countdown on the send button through Handler messages with what 100, and asks
 * AccountPresenter.createCode for an SMS code. Tapping submit checks number and code, sends them
 * to AccountPresenter.bindTelephone and closes the screen on success. The countdown field and the
 * handler link onViewClicked with handleMessage, and onDestroy removes pending ticks.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityBindPhoneBinding;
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
 * 绑定手机号码
 */
public class BindPhoneActivity extends BaseToolBarActivity implements Handler.Callback {

    private AccountPresenter accountPresenter;
    private Handler handler;
    /**
     * Seconds remaining; set to 59 by send and lowered once per tick.
     */
    private int countdown;
    ActivityBindPhoneBinding binding;

    @Override
    public boolean handleMessage(Message msg) {
        // Tick trace: the button shows 59 at the tap, then 58 down to 0 one second apart. The tick
        // at 60 seconds finds 0, restores the label and enables the button without rescheduling.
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

        // Also returned after a rescheduled tick; only the last tick returns true.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBindPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTitleRes(R.string.title_bind_phone);
        handler = new Handler(this);
        accountPresenter = new AccountPresenter(context);
        bindClicks(binding.send, binding.submit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are removed so no message reaches the binding after destroy.
        handler.removeMessages(100);
    }

    @Override
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.send:
                String phone = binding.phone.getText().toString().trim();
                if (StringUtils2.isEmpty(phone)) {
                    ToastUtil.show(context, "请输入手机号");
                    return;
                }

                KeyboardUtils.hideKeyboard(this);
                // Disabled before the request is made; a failed createCode does not shorten the
                // countdown.
                binding.send.setEnabled(false);
                countdown = 59;
                binding.send.setText(countdown + "");
                handler.sendEmptyMessageDelayed(100, 1000);

                EncryptedTitleRequest request = new EncryptedTitleRequest();
                // The phone number is sent in the request's title field.
                request.title = phone;
                accountPresenter.createCode(request, new HandleErrorObserver<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        ToastUtil.show(BindPhoneActivity.this.context, "验证码发送成功");
                    }
                });
                break;
            case R.id.submit:
                // The field is read again at submit time, so a number edited after the code was
                // sent is the one bound.
                String phoneNumber = binding.phone.getText().toString().trim();
                if (StringUtils2.isEmpty(phoneNumber)) {
                    ToastUtil.show(context, "请输入手机号");
                    return;
                }

                String smsCode = binding.smscode.getText().toString();
                if (StringUtils2.isEmpty(smsCode)) {
                    ToastUtil.show(context, "请输入验证码");
                    return;
                }

                KeyboardUtils.hideKeyboard(this);
                CodeVerifyRequest requestPhone = new CodeVerifyRequest();
                requestPhone.code = smsCode;
                requestPhone.title = phoneNumber;
                // The number goes in title and the SMS code in code. The activity finishes only on
                // success, which leaves the inputs in place after an error.
                accountPresenter.bindTelephone(requestPhone, new HandleErrorObserver<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        ToastUtil.show(BindPhoneActivity.this.context, "绑定成功");
                        finish();
                    }
                });

                break;
        }
    }
}
