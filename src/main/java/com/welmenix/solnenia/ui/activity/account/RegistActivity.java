/*
 * Sign-up screen. The register button checks the agreement box and then each field in order,
 * stopping at the first failing check with a toast, and then hands a RegisteRequest to
 * RegistePresenter. The send button checks the phone field and the drawn image code before asking
 * the presenter for an SMS code. It then disables itself and runs a once-a-second countdown
 * through a Handler whose messages this activity handles. Presenter callbacks report that the SMS
 * was sent and that registration succeeded, which closes the screen.
 */
package com.welmenix.solnenia.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnenia.commonutil.KeyboardUtils;
import com.welmenix.util.StringUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.account.RegisteContract;
import com.welmenix.solnenia.entity.request.RegisteRequest;
import com.welmenix.solnenia.entity.request.SmsCodeRequest;
import com.welmenix.solnenia.presenter.account.RegistePresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.solnenia.commonView.RandomCodeView;
import com.solnenia.commonutil.ToastUtil;

public class RegistActivity extends BaseToolBarActivity implements Handler.Callback, RegisteContract.View {
    @BindView(R.id.randomCodeView)
    RandomCodeView mCodeView;
    @BindView(R.id.photo_code)
    EditText photoCode;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.smscode)
    EditText mSmscode;
    @BindView(R.id.send)
    TextView mSend;
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.registe)
    TextView mRegiste;
    @BindView(R.id.btn_user_agreement)
    TextView btnUserAgreement;
    @BindView(R.id.ck_sure_rule)
    CheckBox ckSureRule;
    //用于读秒
    private Handler mHandler;
    /**
     * Seconds left before the send button is enabled again; set to 59 when a code is requested and
     * lowered by one per tick.
     */
    private int mCountdown;
    private RegisteContract.Presenter mRegistePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);
        setTitleText("");
        // The activity is its own Handler.Callback, so delayed messages with what 100 come back to
        // handleMessage on the thread that created the handler.
        mHandler = new Handler(this);
        mRegistePresenter = new RegistePresenter(this, context);
    }

    @OnClick({R.id.btn_user_agreement, R.id.registe, R.id.send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.registe:
                Log.d("RegistActivity", "registe");
                // The agreement box is tested first, so no field message appears until it is
                // ticked.
                if (!ckSureRule.isChecked()) {
                    ToastUtil.show(context, "请先阅读用户协议");
                    return;
                }
                String phone = mName.getText().toString();
                if (StringUtil.isEmpty(phone)) {
                    ToastUtil.show(context, "请输入手机号");
                    return;
                }
                // Only the length is tested: any 11-character input passes, digits or not.
                if (phone.length() != 11) {
                    ToastUtil.show(context, "手机长度不正确");
                    return;
                }
                String smsCode = mSmscode.getText().toString();
                if (StringUtil.isEmpty(smsCode)) {
                    ToastUtil.show(context, "请输入短信验证码");
                    return;
                }
                String nickname = mName.getText().toString();
                if (StringUtil.isEmpty(nickname)) {
                    ToastUtil.show(context, "请输入同户名");
                    return;
                }
                String password = mPassword.getText().toString();
                if (StringUtil.isEmpty(password)) {
                    ToastUtil.show(context, "请输入密码");
                    return;
                }
                // StringUtil.isPasswordStrong decides the strength rule; a password it rejects
                // stops the request here.
                if (!StringUtil.isPasswordStrong(password)) {
                    ToastUtil.show(context, "客官,你这个密码弱爆了");
                    return;
                }
                KeyboardUtils.hideKeyboard(this);
                RegisteRequest request = new RegisteRequest();
                // The request is registered with addDisposable before it is filled and passed on,
                // as the SMS request is below.
                addDisposable(request);
                request.phone = phone;
                request.code = smsCode;
                request.pwd = password;
                // The same password fills both pwd and pwdre, since no second password field is
                // bound on this screen.
                request.pwdre = password;
                request.nickname = nickname;
                mRegistePresenter.register(request);
                break;
            case R.id.send:
                Log.d("RegistActivity", "send");
                String phone1 = mName.getText().toString();
                if (StringUtil.isEmpty(phone1)) {
                    ToastUtil.show(context, "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(photoCode.getText().toString())) {
                    ToastUtil.show(context, "请输入图形验证码");
                    return;
                }
                // A false result from mCodeView.verify for the typed text stops the SMS request
                // before anything is sent.
                if (!mCodeView.verify(photoCode.getText().toString())) {
                    ToastUtil.show(context, "图像验证码输入错误");
                    return;
                }
                KeyboardUtils.hideKeyboard(this);
                SmsCodeRequest request1 = new SmsCodeRequest();
                addDisposable(request1);
                request1.phone = phone1;
                mRegistePresenter.getSmsCode(request1);
                // The button is disabled as soon as the request is sent, not when it succeeds, so
                // a failed send still waits out the countdown.
                mSend.setEnabled(false);
                //开始读秒
                mCountdown = 59;
                // Example: 59 shows at once; each tick a second later lowers it, so the label
                // reads 58, 57 down to 0, and the tick after 0 restores the button, about 60
                // seconds in all.
                mSend.setText(+mCountdown+"");
                mHandler.sendEmptyMessageDelayed(100, 1*1000);
                break;
            case R.id.btn_user_agreement:
                startActivity(new Intent(this,UserAgreementActivity.class));
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                // At zero the label is reset and no further message is queued, which ends the
                // loop.
                if (mCountdown == 0) {
                    mSend.setEnabled(true);
                    mSend.setText("获取验证码");
                    break;
                }
                mCountdown--;
                mSend.setText(""+mCountdown);
                mHandler.sendEmptyMessageDelayed(100, 1000);
                break;
            default:
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are dropped so no queued message reaches handleMessage and touches the
        // views after the activity is destroyed.
        mHandler.removeMessages(100);
    }

    @Override
    public void onGetSmsCodeSuccess() {
        ToastUtil.show(context, "短信验证码发送成功");
    }

    @Override
    public void onRegisterSuccess() {
        ToastUtil.show(context, "注册成功");
        // Finishing ends this screen once the account is created.
        finish();
    }
}
