/*
 * Password change form: it reads the old, new and confirmation passwords, validates them on the
 * client, and sends a ChangePasswordRequest through AccountPresenter, closing the screen once the
 * server accepts it.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.os.Bundle;
import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityModifyPasswordBinding;
import com.welmenix.solnenia.entity.request.ChangePasswordRequest;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.AccountPresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.solnenia.commonutil.StringUtils2;
import com.solnenia.commonutil.ToastUtil;

public class ModifyPasswordActivity extends BaseToolBarActivity {

    ActivityModifyPasswordBinding binding;

    private AccountPresenter accountPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModifyPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTitleRes(R.string.txt_modify_psd);
        accountPresenter = new AccountPresenter(context);
        bindClicks(binding.submitText);
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.submit) {
            String oldPassword = binding.passwordEdit.getText().toString();
            String newPassword = binding.newPasswordEdit.getText().toString();
            String confirmPassword = binding.confirmPasswordEdit.getText().toString();
            // The checks run in a fixed order and stop at the first failure, so each tap shows at
            // most one toast.
            if (StringUtils2.isEmpty(oldPassword)) {
                ToastUtil.show(context, "请输入原密码");
                return;
            }

            if (StringUtils2.isEmpty(newPassword)) {
                ToastUtil.show(context, "请输入新密码");
                return;
            }

            if (StringUtils2.isEmpty(confirmPassword)) {
                ToastUtil.show(context, "请输入确认密码");
                return;
            }
            // The comparison is exact and untrimmed, so a trailing space makes the two passwords
            // differ.
            if (!newPassword.equals(confirmPassword)){
                ToastUtil.show(context, "两次密码输入不一致");
                return;
            }
            // Both passwords are equal at this point, so this is the minimum length of the new
            // password: five characters are rejected and six are accepted.
            if (confirmPassword.length()<6){
                ToastUtil.show(context, "客官,你这个密码弱爆了");
                return;
            }

            ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest();
            addDisposable(changePasswordRequest);
            changePasswordRequest.oldPassword = oldPassword;
            changePasswordRequest.password = newPassword;
            // All three values are sent, including the confirmation.
            changePasswordRequest.confirmPassword = confirmPassword;

            // Only a successful response closes the screen.
            accountPresenter.changePassword(changePasswordRequest, new HandleErrorObserver<ApiResponse>() {
                @Override
                public void onSuccess(ApiResponse data) {
                    ToastUtil.show(context, "密码修改成功");
                    finish();
                }
            });
        }
    }
}
