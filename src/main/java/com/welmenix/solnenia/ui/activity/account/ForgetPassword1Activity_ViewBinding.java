/*
 * Binds ForgetPassword1Activity's name, SMS code and photo code inputs, its random code view and
 * its send and next buttons. Only send and next get click listeners, and both call the activity's
 * onClick. Their views are kept so that unbind can detach those listeners after it nulls the
 * activity's fields.
 */
package com.welmenix.solnenia.ui.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.RandomCodeView;

public class ForgetPassword1Activity_ViewBinding implements Unbinder {
    private ForgetPassword1Activity target;

    /**
     * These views are held only so unbind can remove their listeners.
     */
    private View viewNext;
    private View viewSend;

    @UiThread
    public ForgetPassword1Activity_ViewBinding(ForgetPassword1Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPassword1Activity_ViewBinding(final ForgetPassword1Activity target, View source) {
        this.target = target;

        View view;
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
        target.mSmscode = Utils.findRequiredViewAsType(source, R.id.smscode, "field 'mSmscode'", EditText.class);
        // The view is found once, cast for mSend and kept in viewSend, so all three refer to the
        // same object.
        view = Utils.findRequiredView(source, R.id.send, "field 'mSend' and method 'onClick'");
        target.mSend = Utils.castView(view, R.id.send, "field 'mSend'", TextView.class);
        viewSend = view;
        // The debouncing listener drops taps on send that come in quick succession, so a burst of
        // taps does not reach onClick many times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
        target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", TextView.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These two views take no clicks and need no kept reference. Each lookup is independent,
        // so their place in the order does not matter.
        target.photoCode = Utils.findRequiredViewAsType(source, R.id.photo_code, "field 'photoCode'", EditText.class);
        target.mCodeView = Utils.findRequiredViewAsType(source, R.id.randomCodeView, "field 'mCodeView'", RandomCodeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPassword1Activity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
        target.mSmscode = null;
        target.mSend = null;
        target.mNext = null;
        target.photoCode = null;
        target.mCodeView = null;

        // The anonymous listeners capture the activity, and clearing them stops the views from
        // holding it after unbind.
        viewSend.setOnClickListener(null);
        viewSend = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
