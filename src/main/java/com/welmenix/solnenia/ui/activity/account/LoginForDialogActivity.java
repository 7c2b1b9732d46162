/*
 * Login form shown as a dialog-like screen over a transparent window. Tapping the close button or
 * the outer layout dismisses it. A successful login always opens the main screen and closes this
 * one, with no transition animation.
 */
package com.welmenix.solnenia.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityLoginForDialogBinding;
import com.welmenix.solnenia.entity.request.AccountLoginRequest;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.ui.activity.MainActivity;
import com.solnenia.commonutil.KeyboardUtils;
import com.solnenia.commonutil.StringUtils2;
import com.solnenia.commonutil.ToastUtil;

import app.model.UserInfo;

/**
 * 登录页面
 */
public class LoginForDialogActivity extends BaseAccountActivity {
    private ActivityLoginForDialogBinding binding;

    @Override
    public void onLoginSuccess() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Every close, including the one after login, skips the exit animation, so the dialog
     * disappears without a window transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginForDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Touches outside the window do not close it. Closing from outside the form goes through
        // the click bound on the dialog layout instead.
        setFinishOnTouchOutside(false);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_transparent_rect);
        bindClicks(binding.dialogLayout, binding.closeButton, binding.loginText);
    }

    @Override
    public void onViewClicked(View v) {
        int id = v.getId();
        // The outer layout is bound as a click target, so a tap on it closes the screen just like
        // the close button.
        if (id == R.id.btn_close || id == R.id.con_base) {
            finish();
        } else if (id == R.id.btn_login) {
            String account = binding.nameEdit.getText().toString();
            if (StringUtils2.isEmpty(account)) {
                ToastUtil.showToast(context, "请输入账号");
                return;
            }
            String psw = binding.passwordEdit.getText().toString();
            if (StringUtils2.isEmpty(psw)) {
                ToastUtil.showToast(context, "请输入密码");
                return;
            }
            KeyboardUtils.hideKeyboard(this);
            AccountLoginRequest request = new AccountLoginRequest();
            request.title = account;
            request.pwd = psw;
            // On success, onLoginSuccess is called regardless of the response body; it starts the
            // main screen rather than returning a result.
            presenter.login(request, new HandleErrorObserver<ApiResponse<UserInfo>>() {
                @Override
                public void onSuccess(ApiResponse<UserInfo> data) {
                    LoginForDialogActivity.this.onLoginSuccess();
                }
            });
        }
    }
}
