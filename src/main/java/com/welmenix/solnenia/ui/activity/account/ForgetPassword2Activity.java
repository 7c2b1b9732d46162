/*
 * Second step of password recovery. It takes the phone number and SMS code passed by the first
 * step, validates the new password pair and sends all four values to the server. On success it
 * opens the third step, posts PasswordResetEvent so the first step finishes too, and closes
 * itself.
 */
package com.welmenix.solnenia.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityForgetPassword2Binding;
import com.welmenix.solnenia.entity.request.RegisterRequest;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.AccountPresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.solnenia.commonutil.StringUtils2;
import com.solnenia.commonutil.ToastUtil;

import event.PasswordResetEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 忘记密码
 */
public class ForgetPassword2Activity extends BaseToolBarActivity {
    ActivityForgetPassword2Binding binding;

    private AccountPresenter presenter;
    private String phone;
    private String smsCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetPassword2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText("");
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        smsCode = intent.getStringExtra("smscode");
        // Without both extras the reset request could not be built, so the screen closes at once
        // and presenter stays unset.
        if (StringUtils2.isEmpty(phone) || StringUtils2.isEmpty(smsCode)) {
            finish();
            return;
        }
        presenter = new AccountPresenter(context);
        getTitleView().setBackgroundResource(R.drawable.icon_exit);
        bindClicks(binding.next);
    }

    @Override
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.next) {
            // The mismatch notice is hidden on each attempt and shown again only when the two
            // entries differ.
            binding.wrong.setVisibility(View.GONE);
            String password1 = binding.password1Input.getText().toString();
            if (StringUtils2.isEmpty(password1)) {
                ToastUtil.showToast(context, "请输入新密码");
                return;
            }
            String password2 = binding.password2Input.getText().toString();
            if (StringUtils2.isEmpty(password2)) {
                ToastUtil.showToast(context, "请输入确认密码");
                return;
            }
            // Checks run in a fixed order: both fields filled, entries equal, then at least six
            // characters. For example, "12345" typed twice passes the first checks and is rejected
            // only by the length check.
            if (!password1.equals(password2)) {
                binding.wrong.setVisibility(View.VISIBLE);
                return;
            }
            if (password1.length() < 6) {
                ToastUtil.showToast(context, "客官,你这个密码弱爆了");
                return;
            }
            RegisterRequest request = new RegisterRequest();
            addDisposable(request);
            request.title = phone;
            request.code = smsCode;
            request.pwd = password1;
            request.pwdRepeat = password2;
            presenter.forgotPassword(request, new HandleErrorObserver<ApiResponse>() {
                @Override
                public void onSuccess(ApiResponse data) {
                    // The response can arrive after the screen has been closed; this check avoids
                    // starting a new screen from a dead one.
                    if (ForgetPassword2Activity.this.isActivityInvalid()) return;
                    Intent intent = new Intent(ForgetPassword2Activity.this.context, ForgetPassword3Activity.class);
                    ForgetPassword2Activity.this.startActivity(intent);
                    // Posted after the third step is started, so the first step finishes as well
                    // and the recovery screens leave the back stack.
                    EventBus.getDefault().post(new PasswordResetEvent());
                    ForgetPassword2Activity.this.finish();
                }
            });
        }
    }
}
