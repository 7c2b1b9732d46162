/*
 * A screen that completes an account with a user name, an 11-character phone number and an SMS
 * code. The code button checks the phone, disables itself, starts a one-second Handler tick with
 * message 100 from a count of 59, and asks a RegistePresenter for the code. The start button
 * checks all three fields and sends a FinishAccountRequest, carrying token and type, through a
 * FinishAccountPresenter. Both presenters and the Handler are created in onViewCreated, so clicks
 * and countdown calls need that to have run, and releaseResources drops any pending tick. On
 * success the user is saved, events are posted and the activity finishes with RESULT_OK.
 */
package com.welmenix.solnenia.ui.fragment.account;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.account.FinishAccountContract;
import com.welmenix.solnenia.contract.account.RegisteContract;
import app.model.UserInfo;
import com.welmenix.solnenia.entity.event.LoginEvent;
import com.welmenix.solnenia.entity.event.RefreshUserinfoEvent;
import com.welmenix.solnenia.entity.request.FinishAccountRequest;
import com.welmenix.solnenia.entity.request.SmsCodeRequest;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.presenter.account.FinishAccountPresenter;
import com.welmenix.solnenia.presenter.account.RegistePresenter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.solnenia.commonutil.ToastUtil;
import com.solnenia.commonutil.KeyboardUtils;
import com.solnenia.commonutil.StringUtils2;

import org.greenrobot.eventbus.EventBus;

public class PerfectAccountFragment extends BaseFragment implements FinishAccountContract.View, RegisteContract.View {
    @BindView(R.id.txt_username) EditText txtUserName; //用户名
    @BindView(R.id.txt_tel) EditText txtTel;//手机号
    @BindView(R.id.btn_start_study) TextView btnStudy;//开始学习按钮
    @BindView(R.id.btn_verification_code) TextView btnVerificationCode;//获取验证码按钮
    @BindView(R.id.txt_verification_code) EditText txtVerificationCode; //验证码
    //Presenter
    private FinishAccountContract.Presenter presenter;
    private RegisteContract.Presenter verificationPresenter;
    //数据
    private String token;
    private int type;
    /**
     * Seconds left on the verification code button. onClick resets it to 59 on each request.
     */
    int countdown;
    /**
     * Null until onViewCreated, and both startCountdown and stopCountdown dereference it.
     */
    private Handler countdownHandler;
    private final int delayMillis     = 1000;
    private final int countdownMessage = 100;    //验证码倒计时Handler

    public PerfectAccountFragment() {
    }

    public static PerfectAccountFragment newInstance() {
        return new PerfectAccountFragment();
    }

    /**
     * Removes any pending tick before posting message 100 one second ahead, so repeated calls
     * leave only one tick queued.
     */
    final void startCountdown() {
        stopCountdown();
        if (!countdownHandler.hasMessages(countdownMessage)) {
            countdownHandler.sendEmptyMessageDelayed(countdownMessage, delayMillis);
        }
    }

    private void stopCountdown() {
        if (countdownHandler.hasMessages(countdownMessage)) {
            countdownHandler.removeMessages(countdownMessage);
        }
    }

    @Override
    protected void releaseResources() {
        super.releaseResources();
        // Removing the pending message stops further ticks once the fragment releases its
        // resources.
        stopCountdown();
    }

    public PerfectAccountFragment setToken(String token) {
        this.token = token;
        return this;
    }


    @OnClick({R.id.btn_verification_code, R.id.btn_start_study})
    public void onClick(View view) {
        switch (view.getId()) {
            //获取验证码
            case R.id.btn_verification_code:
                // Not trimmed here, unlike on the submit path, so 11 digits plus a trailing space
                // fail the length check.
                String tel = this.txtTel.getText().toString();
                if (StringUtils2.isEmpty(tel)) {
                    ToastUtil.show(super.context, "请输入手机号");
                    return;
                }
                // Only the length is checked, so any 11 characters pass.
                if (tel.length() != 11) {
                    ToastUtil.show(super.context, "手机长度不正确");
                    return;
                }

                KeyboardUtils.hideKeyboard(getActivity());//隐藏键盘
                // Disabled before the request so repeated taps cannot start a second countdown.
                // This path never re-enables it.
                btnVerificationCode.setEnabled(false);//设置按钮状态
                //开始倒计时
                countdown = 59;
                // Shows "59" at once. The first tick is due one second later.
                btnVerificationCode.setText(countdown+"");
                startCountdown();
                //请求验证码
                SmsCodeRequest request = new SmsCodeRequest();
                request.phone = tel;
                // Sent after the countdown starts. onGetSmsCodeSuccess takes no action.
                verificationPresenter.getSmsCode(request);
                break;
            //完善账号
            case R.id.btn_start_study:
                String username = txtUserName.getText().toString().trim();
                // The phone is trimmed here, so surrounding spaces do not count toward the 11
                // characters. The code itself is not trimmed.
                String regTel = txtTel.getText().toString().trim();
                String vcode = txtVerificationCode.getText().toString();

                if (StringUtils2.isEmpty(username)) {
                    ToastUtil.show(super.context, "请输入用户名");
                    return;
                }
                if (StringUtils2.isEmpty(regTel)) {
                    ToastUtil.show(super.context, "请输入手机号");
                    return;
                }
                if (regTel.length() != 11) {
                    ToastUtil.show(super.context, "手机长度不正确");
                    return;
                }
                if (StringUtils2.isEmpty(vcode)) {
                    ToastUtil.show(super.context, "请输入验证码");
                    return;
                }
                FinishAccountRequest perfectAccount = new FinishAccountRequest();
                perfectAccount.username = username;
                perfectAccount.tel = regTel;
                perfectAccount.code = vcode;
                // token and type come from setToken and setType, and are null and 0 if those were
                // not called.
                perfectAccount.token = token;
                perfectAccount.type = type;
                presenter.finishAccount(perfectAccount);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_perfect_account, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.presenter = new FinishAccountPresenter(this, getContext());
        this.verificationPresenter = new RegistePresenter(this, getContext());
        // Handler() binds to the looper of the thread running onViewCreated, which is the main
        // thread.
        this.countdownHandler = new Handler(new PerfectAccountCountdownCallback(this));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    public PerfectAccountFragment setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public void onGetSmsCodeSuccess() {
    }

    @Override
    public void onRegisterSuccess() {
    }

    @Override
    public void onFinishAccountSuccess(UserInfo userInfo) {
        // The user is saved and the events are posted before the activity check, so they take
        // effect even if the fragment is detached. In that case only setResult and finish are
        // skipped.
        UserInfoManager.getInstance().setUserInfo(userInfo);
        EventBus.getDefault().post(new RefreshUserinfoEvent());
        EventBus.getDefault().post(new LoginEvent());
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
