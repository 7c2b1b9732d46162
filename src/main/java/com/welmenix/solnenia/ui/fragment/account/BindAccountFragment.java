/*
 * A screen that links an account and a password to a session. onClick checks both fields, then
 * packs them with the sessionId and type given through the setters into a BindAccountRequest. It
 * hands that request to a BindAccountPresenter created in onViewCreated. The View callback
 * onBindAccountSuccess saves the user, posts refresh and login events on EventBus, and finishes
 * the host activity with RESULT_OK. The view fields and the click wiring come from the binding
 * class that ButterKnife.bind resolves in onCreateView.
 */
package com.welmenix.solnenia.ui.fragment.account;

import android.app.Activity;
import android.os.Bundle;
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
import com.welmenix.solnenia.contract.account.BindAccountContract;
import app.model.UserInfo;
import com.welmenix.solnenia.entity.event.LoginEvent;
import com.welmenix.solnenia.entity.event.RefreshUserinfoEvent;
import com.welmenix.solnenia.entity.request.BindAccountRequest;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.presenter.account.BindAccountPresenter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.solnenia.commonutil.ToastUtil;
import com.solnenia.commonutil.StringUtils2;

import org.greenrobot.eventbus.EventBus;

public class BindAccountFragment extends BaseFragment implements BindAccountContract.View {

    /**
     * Package-private because the binding class assigns these fields directly.
     */
    @BindView(R.id.txt_account)
    EditText       txtAccount;    //账号
    @BindView(R.id.txt_password)
    EditText       txtPassword;    //密码
    @BindView(R.id.btn_start_study)
    TextView       btnStudy;    //开始学习按钮
    /**
     * Both must be set before the button is pressed, or the request carries null and 0.
     */
    private String sessionId;
    private int    type;
    private BindAccountContract.Presenter presenter;

    public BindAccountFragment() {
    }

    public static BindAccountFragment newInstance() {
        return new BindAccountFragment();
    }


    @Override
    public void onBindAccountSuccess(UserInfo userInfo) {
        // If the fragment is detached or its activity is closing, everything is skipped, including
        // saving the user.
        if (null == getActivity() || getActivity().isFinishing()) return;
        // The user is stored before the events are posted, so subscribers reading UserInfoManager
        // see the bound account.
        UserInfoManager.getInstance().setUserInfo(userInfo);
        EventBus.getDefault().post(new RefreshUserinfoEvent());
        EventBus.getDefault().post(new LoginEvent());
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    public BindAccountFragment setType(int type) {
        this.type = type;
        return this;
    }

    public BindAccountFragment setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    @OnClick({R.id.btn_start_study})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start_study:
                String account = this.txtAccount.getText().toString().trim();
                // The password is not trimmed, so spaces count toward the 6-character minimum:
                // "12345 " passes.
                String password = this.txtPassword.getText().toString();
                if (StringUtils2.isEmpty(account)) {
                    ToastUtil.show(super.context, "请输入账号");
                    return;
                }

                if (StringUtils2.isEmpty(password)) {
                    ToastUtil.show(super.context, "请输入密码");
                    return;
                }

                if (password.length() < 6) {
                    ToastUtil.show(super.context, "密码最短6个字符");
                    return;
                }

                BindAccountRequest request = new BindAccountRequest();
                request.nickname = account;
                request.pwd = password;
                request.openid = sessionId;
                request.type = type;
                // presenter is assigned only in onViewCreated, so a click relies on that having
                // run.
                presenter.bindAccount(request);

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's own layout params are not applied.
        View v = inflater.inflate(R.layout.fragment_bind_account, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.presenter = new BindAccountPresenter(this, getContext());
    }
}
