/*
 * Binds ForgetPassword3Activity's login button into mLogin and sends its clicks to the activity's
 * onClick. unbind clears the field, removes the listener and throws on a second call.
 */
package com.welmenix.solnenia.ui.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class ForgetPassword3Activity_ViewBinding implements Unbinder {
    private ForgetPassword3Activity target;

    /**
     * This view is kept so unbind can still reach it and detach its listener after mLogin is
     * nulled.
     */
    private View viewLogin;

    @UiThread
    public ForgetPassword3Activity_ViewBinding(ForgetPassword3Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPassword3Activity_ViewBinding(final ForgetPassword3Activity target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the layout lacks this id, so the listener is never set on a missing
        // view.
        view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onClick'");
        target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", TextView.class);
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPassword3Activity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLogin = null;

        // Removing the listener frees the captured activity from the view, so the view does not
        // keep the activity alive.
        viewLogin.setOnClickListener(null);
        viewLogin = null;
    }
}
