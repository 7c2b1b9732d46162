/*
 * Screen for changing the bound phone number. The user enters an 11-character number, requests an
 * SMS code, then submits the number and code together with the old number taken from the launching
 * intent. Sending a code disables the send button and starts a countdown, driven by a Handler that
 * reposts one message per second until the counter reaches zero. When the server answers with
 * status 1, the cached user is updated, a BindPhoneEvent is posted, RESULT_OK is returned and the
 * screen closes; onDestroy removes any pending tick.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityModifyBindPhoneBinding;
import com.welmenix.solnenia.entity.request.ChangePhoneRequest;
import com.welmenix.solnenia.entity.request.EncryptedTitleRequest;
import com.welmenix.solnenia.entity.response.PhoneVerify;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.AccountPresenter;
import com.welmenix.solnenia.presenter.MePresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.solnenia.commonutil.KeyboardUtils;
import com.solnenia.commonutil.StringUtils2;
import com.solnenia.commonutil.ToastUtil;

import event.BindPhoneEvent;

import org.greenrobot.eventbus.EventBus;

public class ModifyBindPhoneActivity extends BaseToolBarActivity {
     ActivityModifyBindPhoneBinding binding;

    public static String EXTRA_OLD_PHONE = "old_phone";

    private AccountPresenter accountPresenter;
    private MePresenter mePresenter;
    /**
     * Seconds left before the send button can be used again; it is touched only by the click code
     * and the handler, both on the UI thread.
     */
    private int countdown;
    private String oldPhone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModifyBindPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTitleRes(R.string.title_modify_phone);
        oldPhone = getIntent().getStringExtra(EXTRA_OLD_PHONE);

        accountPresenter = new AccountPresenter(context);
        mePresenter = new MePresenter(context);

        bindClicks(binding.sendText, binding.submitText);
    }

    private final int COUNTDOWN_WHAT = 1000;
    /**
     * Trace: a click sets 59 and queues a tick, and each tick decrements and shows the new value.
     * After 59 seconds "0" is shown, and the 60th tick restores the button text and enables it.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == COUNTDOWN_WHAT) {
                if (countdown == 0) {
                    binding.sendText.setEnabled(true);
                    binding.sendText.setText("获取验证码");
                    return;
                }

                --countdown;
                binding.sendText.setText(countdown + "");
                startCountdown();
            }
        }
    };

    private void startCountdown() {
        // Any pending tick is removed first, so only one tick is queued at a time and repeated
        // calls cannot speed up the countdown.
        stopCountdown();
        if (!countdownHandler.hasMessages(COUNTDOWN_WHAT)) {
            countdownHandler.sendEmptyMessageDelayed(COUNTDOWN_WHAT, 1000);
        }
    }

    private void stopCountdown() {
        if (countdownHandler.hasMessages(COUNTDOWN_WHAT)) {
            countdownHandler.removeMessages(COUNTDOWN_WHAT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick keeps the handler from updating the views of a destroyed
        // activity.
        stopCountdown();
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.send) {
            String mobile = binding.phoneEdit.getText().toString().trim();
            if (StringUtils2.isEmpty(mobile)) {
                ToastUtil.show(context, "请输入手机号");
                return;
            } else if (mobile.length() != 11) {
                ToastUtil.show(context, "输入手机号有误");
                return;
            }
            KeyboardUtils.hideSoftInput(this);
            // The countdown starts before the request is sent, and it runs even if sending fails.
            binding.sendText.setEnabled(false);
            countdown = 59;
            binding.sendText.setText(countdown + "");
            startCountdown();

            sendVerificationCode(mobile);
        } else if (view.getId() == R.id.submit) {
            String mobile = binding.phoneEdit.getText().toString().trim();
            if (StringUtils2.isEmpty(mobile)) {
                ToastUtil.show(context, "请输入手机号");
                return;
            } else if (mobile.length() != 11) {
                ToastUtil.show(context, "输入手机号有误");
                return;
            }

            // Unlike the number, the code is not trimmed.
            String smsCode = binding.smsCodeEdit.getText().toString();
            if (StringUtils2.isEmpty(smsCode)) {
                ToastUtil.show(context, "请输入验证码");
                return;
            }

            KeyboardUtils.hideSoftInput(this);
            ChangePhoneRequest request = new ChangePhoneRequest();
            request.code = smsCode;
            request.phone = mobile;
            // This is null if the launching intent had no old_phone extra, because getStringExtra
            // overwrites the empty default.
            request.oldPhone = oldPhone;
            mePresenter.updateBindPhone(request, new HandleErrorObserver<ApiResponse<PhoneVerify>>() {
                @Override
                public void onSuccess(ApiResponse<PhoneVerify> data) {
                    handleModifyResult(data.getData());

                }
            });
        }
    }

    private void sendVerificationCode(String mobile) {
        EncryptedTitleRequest request = new EncryptedTitleRequest();
        request.title = mobile;
        accountPresenter.createCode(request, new HandleErrorObserver<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse data) {
                ToastUtil.show(context, "验证码发送成功");
            }
        });
    }

    public void handleModifyResult(PhoneVerify response) {
        // Only status 1 counts as success; any other value shows a toast and keeps the screen open
        // for another try.
        if (response.status == 1) {
            // 更新本地用户信息并通知修改
            if (UserInfoManager.getInstance().getUserInfo() != null) {
                UserInfoManager.getInstance().getUserInfo().setTel(response.phone);
            }
            EventBus.getDefault().post(new BindPhoneEvent());
            ToastUtil.show(context, "修改成功");
            setResult(RESULT_OK);
            finish();

        } else {
            ToastUtil.show(context, "修改失败");
        }

    }
}
