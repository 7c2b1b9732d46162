/*
 * Screen for changing the account email. The user enters an email, requests a verification code,
 * then submits email, code and password through AccountPresenter.bindTelephone. The activity is
 * its own Handler.Callback: message 100 drives a once-per-second countdown that keeps the send
 * button disabled for about 60 seconds, and onDestroy clears any pending tick.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityModifyEmailBinding;
import com.welmenix.solnenia.entity.request.CodeVerifyRequest;
import com.welmenix.solnenia.entity.request.EncryptedTitleRequest;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.AccountPresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.solnenia.commonutil.KeyboardUtils;
import com.solnenia.commonutil.StringUtils2;
import com.solnenia.commonutil.ToastUtil;

public class ModifyEmailActivity extends BaseToolBarActivity implements Handler.Callback {

    ActivityModifyEmailBinding binding;

    private AccountPresenter accountPresenter;
    /**
     * Created in onCreate with this activity as its callback, so the countdown ticks run on the UI
     * thread.
     */
    private Handler handler;

    private int countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModifyEmailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleRes(R.string.title_modify_email);

        handler = new Handler(this);
        accountPresenter = new AccountPresenter(context);
        bindClicks(binding.sendText, binding.submitText);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The countdown starts at 59 and drops by one per tick; the tick that finds 0 re-enables
        // the button, about 60 seconds after the click.
        if (msg.what == 100) {
            if (countdown == 0) {
                binding.sendText.setEnabled(true);
                binding.sendText.setText("获取验证码");
                return true;
            }
            --countdown;
            binding.sendText.setText(countdown + "");
            // Each tick schedules the next one; the send button stays disabled meanwhile, so the
            // click path cannot start a second chain.
            handler.sendEmptyMessageDelayed(100, 1000);
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the chain so that no tick touches the views after destruction.
        handler.removeMessages(100);
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.send) {
            // In this layout the email is typed into the field named phoneEdit, and only emptiness
            // is checked, with no format check.
            String email = binding.phoneEdit.getText().toString().trim();
            if (StringUtils2.isEmpty(email)) {
                ToastUtil.show(context, "请输入邮箱");
                return;
            }

            KeyboardUtils.hideSoftInput(this);
            binding.sendText.setEnabled(false);
            countdown = 59;
            binding.sendText.setText(countdown + "");
            // The countdown starts before the code request is sent and runs whatever the outcome.
            handler.sendEmptyMessageDelayed(100, 1000);
            EncryptedTitleRequest encryptedTitleRequestParam = new EncryptedTitleRequest();
            encryptedTitleRequestParam.title = email;
            accountPresenter.createCode(encryptedTitleRequestParam, new HandleErrorObserver<ApiResponse>() {
                @Override
                public void onSuccess(ApiResponse data) {
                    ToastUtil.show(context, "验证码发送成功");
                }
            });
        } else if (view.getId() == R.id.submit) {
            // The password is not trimmed, so leading or trailing spaces are sent as typed.
            String pwd = binding.passwordEdit.getText().toString();
            if (StringUtils2.isEmpty(pwd)) {
                ToastUtil.show(context, "请输入密码");
                return;
            }
            // This email is trimmed, like the one used to send the code.
            String email = binding.phoneEdit.getText().toString().trim();
            if (StringUtils2.isEmpty(email)) {
                ToastUtil.show(context, "请输入邮箱");
                return;
            }

            String emailCode = binding.emailCodeEdit.getText().toString();
            if (StringUtils2.isEmpty(emailCode)) {
                ToastUtil.show(context, "请输入验证码");
                return;
            }

            KeyboardUtils.hideSoftInput(this);
            CodeVerifyRequest register = new CodeVerifyRequest();
            register.code = emailCode;
            register.title = email;
            register.pwd = pwd;
            // The screen closes only on success; a failure leaves it open with the inputs intact.
            accountPresenter.bindTelephone(register, new HandleErrorObserver<ApiResponse>() {
                @Override
                public void onSuccess(ApiResponse data) {
                    ToastUtil.show(context, "修改成功");
                    finish();
                }
            });
        }
    }
}
