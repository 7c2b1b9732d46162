/*
 * First step of changing the bound phone: the current number is verified by SMS code before
 * ModifyBindPhoneActivity opens. onCreate prefills and locks the phone field when the cached user
 * has an 11-character number. Send checks the number, starts a 60-second countdown on the send
 * button through countdownHandler and requests a code via AccountPresenter.getCodeToUpdateTel.
 * Next sends number and code to MePresenter.checkCanUpdateBindPhone and, on status 1, opens
 * ModifyBindPhoneActivity for a result with request code 10086. An OK result from it closes this
 * screen too.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityCanModifyBindPhoneBinding;
import com.welmenix.solnenia.entity.request.EncryptedPhoneRequest;
import com.welmenix.solnenia.entity.request.PhoneCodeRequest;
import com.welmenix.solnenia.entity.response.PhoneStatus;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.AccountPresenter;
import com.welmenix.solnenia.presenter.MePresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.solnenia.commonutil.KeyboardUtils;
import com.solnenia.commonutil.StringUtils2;
import com.solnenia.commonutil.ToastUtil;

/**
 * 可修改的绑定手机号码
 */
public class CanModifyBindPhoneActivity extends BaseToolBarActivity {

    ActivityCanModifyBindPhoneBinding binding;
    private int countdown;
    private AccountPresenter accountPresenter;
    private MePresenter mePresenter;
    /**
     * Identifies countdown ticks in countdownHandler; it is unrelated to the request code 10086.
     */
    private final int countdownMessageCode = 1000;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * handleMessage runs there and may update the button.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == countdownMessageCode) {
                // Starting from 59, ticks show 58 down to 0 a second apart, and the tick at 60
                // seconds restores the label and stops the chain by not calling startCountdown.
                if (countdown == 0) {
                    binding.send.setEnabled(true);
                    binding.send.setText("获取验证码");
                    return;
                }
                countdown--;
                binding.send.setText(countdown + "");
                startCountdown();
            }
        }
    };

    /**
     * Uses the update-phone code call rather than createCode and sends the number in the request's
     * phone field.
     */
    private void requestSmsCode(String phone) {
        EncryptedPhoneRequest request = new EncryptedPhoneRequest();
        request.phone = phone;
        accountPresenter.getCodeToUpdateTel(request, new HandleErrorObserver<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                ToastUtil.show(CanModifyBindPhoneActivity.this.context, "验证码发送成功");
            }
        });
    }

    private void startCountdown() {
        // Pending ticks are cleared before one is scheduled, so at most one tick is ever queued
        // and repeated starts cannot speed up the countdown.
        stopCountdown();
        if (!countdownHandler.hasMessages(countdownMessageCode)) {
            countdownHandler.sendEmptyMessageDelayed(countdownMessageCode, 1000);
        }
    }

    private void stopCountdown() {
        if (countdownHandler.hasMessages(countdownMessageCode)) {
            countdownHandler.removeMessages(countdownMessageCode);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from ModifyBindPhoneActivity means the change went through, so this
        // intermediate screen closes as well; a cancel leaves it open.
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCanModifyBindPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTitleRes(R.string.title_modify_phone);
        String phone = UserInfoManager.getInstance().getUserInfo().getTel();

        accountPresenter = new AccountPresenter(this);
        mePresenter = new MePresenter(this);
        // Only an 11-character cached number counts as bound and is locked. An empty number or any
        // other length leaves the field editable for typing.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            binding.phone.setEnabled(false);
            binding.phone.setText(phone);
        } else {
            binding.phone.setEnabled(true);
        }

        bindClicks(binding.send, binding.btnNext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the tick chain so no message updates the button after destroy.
        stopCountdown();
    }

    @Override
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                String phone = binding.phone.getText().toString().trim();
                if (StringUtils2.isEmpty(phone)) {
                    ToastUtil.show(context, "请输入手机号");
                    return;
                }

                // The check counts characters only: a 10-digit entry is rejected, while any 11
                // characters pass.
                if (phone.length() != 11) {
                    ToastUtil.show(context, "输入手机号有误");
                    return;
                }
                String code = binding.smscode.getText().toString();
                if (StringUtils2.isEmpty(code)) {
                    ToastUtil.show(context, "请输入验证码");
                    return;
                }

                KeyboardUtils.hideKeyboard(this);
                PhoneCodeRequest request = new PhoneCodeRequest();
                request.code = code;
                request.phone = phone;
                mePresenter.checkCanUpdateBindPhone(request, new HandleErrorObserver<ApiResponse<PhoneStatus>>() {
                    @Override
                    public void onSuccess(ApiResponse<PhoneStatus> response) {
                        // The server's PhoneStatus decides whether the flow continues.
                        navigateToModifyPhone(response.getData());
                    }
                });
                break;
            case R.id.send:
                // Reuses the variable declared in the btn_next case, since all switch cases share
                // one scope.
                phone = binding.phone.getText().toString().trim();
                if (StringUtils2.isEmpty(phone)) {
                    ToastUtil.show(context, "请输入手机号");
                    return;
                }

                if (phone.length() != 11) {
                    ToastUtil.show(context, "输入手机号有误");
                    return;
                }
                KeyboardUtils.hideKeyboard(this);
                // The button is locked and the countdown started before the code request is sent,
                // and a failed request does not release it early.
                binding.send.setEnabled(false);
                countdown = 59;
                binding.send.setText(countdown + "");
                startCountdown();
                requestSmsCode(phone);
                break;
        }
    }

    public void navigateToModifyPhone(PhoneStatus status) {
        // Status 1 means the code was accepted. The phone returned by the server, not the typed
        // one, is passed on as the old number.
        if (status.status == 1) {
            Intent intent = new Intent(this, ModifyBindPhoneActivity.class);
            intent.putExtra(ModifyBindPhoneActivity.EXTRA_OLD_PHONE, status.phone);
            startActivityForResult(intent, 10086);
        } else {
            ToastUtil.show(context, "验证失败,请重新验证");
        }
    }
}
