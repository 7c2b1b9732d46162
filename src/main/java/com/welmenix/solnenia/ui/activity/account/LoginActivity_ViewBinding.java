/*
 * Binds LoginActivity's name and password inputs, its agreement checkbox and six clickable views:
 * login, forget, three third-party login buttons and a back image. Every clickable view gets a
 * debouncing listener that calls the same onClick, and each view is kept in a field of this
 * binding. unbind nulls all nine activity fields first and then detaches the six listeners. It
 * relies on the kept views for this, because the activity's own references are gone by then. A
 * second call to unbind throws.
 */
package com.welmenix.solnenia.ui.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * There is one field for each clickable view, matching the six listeners set in the
     * constructor and removed in unbind.
     */
    private View viewLogin;
    private View viewForget;
    private View viewLoginQQ;
    private View viewLoginWeixin;
    private View viewLoginSina;
    private View viewBack;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // The lookup starts from the decor view, so ids anywhere in the activity's window resolve.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The input fields take no clicks, so they are looked up and cast in one step.
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
        // Each clickable view is found once, cast for the activity's field and kept in this
        // binding for unbind, so the same view object backs all three.
        view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onClick'");
        target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", TextView.class);
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget, "field 'mForget' and method 'onClick'");
        target.mForget = Utils.castView(view, R.id.forget, "field 'mForget'", TextView.class);
        viewForget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_qq, "field 'btnLoginQQ' and method 'onClick'");
        target.btnLoginQQ = Utils.castView(view, R.id.btn_login_qq, "field 'btnLoginQQ'", TextView.class);
        viewLoginQQ = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_weixin, "field 'btnLoginWeixin' and method 'onClick'");
        target.btnLoginWeixin = Utils.castView(view, R.id.btn_login_weixin, "field 'btnLoginWeixin'", TextView.class);
        viewLoginWeixin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_sina, "field 'btnLoginSina' and method 'onClick'");
        target.btnLoginSina = Utils.castView(view, R.id.btn_login_sina, "field 'btnLoginSina'", TextView.class);
        viewLoginSina = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        // Unlike the other buttons, back is bound as an ImageView, so the layout must have an
        // image view under this id or the cast throws.
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // No listener is attached to the checkbox, so it has no kept view and nothing to detach in
        // unbind.
        target.btnAgreeUserRule = Utils.findRequiredViewAsType(source, R.id.btn_agree_user_rule, "field 'btnAgreeUserRule'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
        target.mPassword = null;
        target.mLogin = null;
        target.mForget = null;
        target.btnLoginQQ = null;
        target.btnLoginWeixin = null;
        target.btnLoginSina = null;
        target.btnBack = null;
        target.btnAgreeUserRule = null;

        // Listeners are removed last because each anonymous listener holds the activity, and
        // clearing them lets the activity be freed once it is unbound.
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewForget.setOnClickListener(null);
        viewForget = null;
        viewLoginQQ.setOnClickListener(null);
        viewLoginQQ = null;
        viewLoginWeixin.setOnClickListener(null);
        viewLoginWeixin = null;
        viewLoginSina.setOnClickListener(null);
        viewLoginSina = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
