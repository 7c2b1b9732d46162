/*
 * Password login screen. It requires the agreement box to be ticked, sends the account and
 * password through the shared presenter, and on success decides where to go next. When opened from
 * the start screen, it hides the back button and, after login, continues to school selection or
 * the main screen. Otherwise it only returns RESULT_OK to the caller and closes. The checkbox
 * label carries links to the user agreement and privacy policy pages.
 */
package com.welmenix.solnenia.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityLoginBinding;
import com.welmenix.solnenia.entity.request.AccountLoginRequest;
import com.welmenix.solnenia.AppConfig;
import com.welmenix.solnenia.manager.LinkTextCallActivityTool;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.ui.activity.MainActivity;
import com.welmenix.solnenia.ui.dialog.SolneNiaMessageDialog;
import com.solnenia.commonutil.HtmlUtil;
import com.solnenia.commonutil.KeyboardUtils;
import com.solnenia.commonutil.Logger2;
import com.solnenia.commonutil.SpUtils;
import com.solnenia.commonutil.StringUtils2;
import com.solnenia.commonutil.ToastUtil;

import app.model.UserInfo;

/**
 * 登录页面
 */
public class LoginActivity extends BaseAccountActivity {
    /**
     * Boolean extra set by the start screen; onCreate reads it once into launchedFromApp.
     */
    public static final String EXTRA_LAUNCH_APP = "launch_app";

    ActivityLoginBinding binding;
    private boolean launchedFromApp = false;

    private static void dismissDialog(SolneNiaMessageDialog dlg, View v) {
        dlg.dismiss();
    }

    /**
     * When the box is unticked, this returns false and shows a one-button dialog. The dialog only
     * dismisses itself, so the user must tick the box and tap login again.
     */
    private boolean checkAgreement() {
        boolean agreement = binding.agreeUserRuleBox.isChecked();
        if (!agreement) {
            SolneNiaMessageDialog dialog = new SolneNiaMessageDialog(context);
            dialog
                    .setMessage("请仔细阅读并同意用户协议与隐私策略")
                    .setSureListener(v -> dismissDialog(dialog, v))
                    .setButtonText("确定")
                    .bindViews();
            dialog.show();
            return false;
        } else return true;
    }

    @Override
    public void onLoginSuccess() {
        if (isActivityInvalid()) return;

        // SDK初始化
        boolean hasAgree = (Boolean) SpUtils.get(this, "agree", Boolean.FALSE);
        if (!hasAgree) {
            SpUtils.put(this, "agree", Boolean.TRUE);
            initSdks();
        }
        // The result is set before any branch, so a caller that started this screen for a result
        // sees success whichever way the screen leaves.
        setResult(RESULT_OK);
        // 如果是从启动页进入，则需要进行下一步跳转
        if (UserInfoManager.getInstance().getUserInfo() != null && launchedFromApp) {
            // A logged-in user without a valid user id is sent to pick a school first; this branch
            // does not finish the screen.
            if (!UserInfoManager.getInstance().hasValidUserId()) {
                pickSchool();
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        launchedFromApp = getIntent().getBooleanExtra(EXTRA_LAUNCH_APP, false);
        if (launchedFromApp) binding.backButton.setVisibility(View.GONE);
        else binding.backButton.setVisibility(View.VISIBLE);
        // 处理用户协议和隐私策略
        String agree = "我已阅读并同意<a href=\"" + AppConfig.scheme + "://" + UserAgreementActivity.PAGE_AGREEMENT + "/\"><u>用户协议</u></a>和<a href=\"" + AppConfig.scheme + "://" + PrivacyPolicyActivity.PAGE_POLICY + "/\"><u>隐私政策</u></a>";
        // The label's HTML links join the app scheme with the page names defined by the two
        // document screens. The tool turns them into clickable spans, so changing either constant
        // changes where a link leads.
        SpannableStringBuilder span = new LinkTextCallActivityTool(context).linkifyUrls(HtmlUtil.fromHtml(agree));
        binding.agreeUserRuleBox.setText(span);
        // Without LinkMovementMethod the link spans would be drawn, but tapping them would not
        // open anything.
        binding.agreeUserRuleBox.setMovementMethod(LinkMovementMethod.getInstance());
        bindClicks(binding.loginText, binding.forgetText, binding.backButton);
    }

    @Override
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.login) {
            Logger2.log("LoginActivity", "login");
            // The agreement is checked before the fields, so an unticked box is reported even when
            // both fields are empty.
            if (!checkAgreement()) return;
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
            addDisposable(request);
            request.title = account;
            request.pwd = psw;
            addDisposable(request);
            presenter.login(request, new HandleErrorObserver<ApiResponse<UserInfo>>() {
                @Override
                public void onSuccess(ApiResponse<UserInfo> data) {
                    LoginActivity.this.onLoginSuccess();
                }
            });
        } else if (id == R.id.forget) {
            Logger2.log("LoginActivity", "forget");
            Intent intent = new Intent(context, ForgetPassword1Activity.class);
            startActivity(intent);
        } else if (id == R.id.btn_back) {
            finish();
        }
    }
}
