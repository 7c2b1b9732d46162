/*
 * The ButterKnife binding for PerfectAccountFragment. The constructor fills five view fields and
 * gives the start button and the verification code button each a debouncing listener that calls
 * the fragment's onClick, which tells them apart by view id. unbind clears the fields and both
 * listeners. A second call throws because target is nulled first.
 */
package com.welmenix.solnenia.ui.fragment.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class PerfectAccountFragment_ViewBinding implements Unbinder {

    private PerfectAccountFragment target;
    /**
     * Button references kept only so unbind can remove their listeners after the fragment fields
     * are cleared.
     */
    private View startButtonView;
    private View verificationButtonView;

    @UiThread
    public PerfectAccountFragment_ViewBinding(PerfectAccountFragment target, View source) {
        this.target = target;

        // Every lookup is required, so a layout lacking any of these ids makes ButterKnife throw,
        // with the quoted description in the message.
        target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUserName'",
            EditText.class);
        target.txtTel = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'txtTel'", EditText.class);

        View start = Utils.findRequiredView(source, R.id.btn_start_study, "field 'btnStudy' and method 'onClick'");
        target.btnStudy = Utils.castView(start, R.id.btn_start_study, "field 'btnStudy'", TextView.class);
        startButtonView = start;
        start.setOnClickListener(new PerfectAccountClickListener(this, target));

        View verificationButton = Utils.findRequiredView(source, R.id.btn_verification_code,
            "field 'btnVerificationCode' and method 'onClick'");
        target.btnVerificationCode = Utils.castView(verificationButton, R.id.btn_verification_code,
            "field 'btnVerificationCode'",
            TextView.class);
        verificationButtonView = verificationButton;
        verificationButton.setOnClickListener(new VerificationCodeClickListener(this,target));

        // Bound after the buttons. The order does not matter because each lookup stands on its
        // own.
        target.txtVerificationCode = Utils.findRequiredViewAsType(source, R.id.txt_verification_code,
            "field 'txtVerificationCode'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        PerfectAccountFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtUserName = null;
        target.txtTel = null;
        target.btnStudy = null;
        target.btnVerificationCode = null;
        target.txtVerificationCode = null;

        // Detaching the listeners stops any later tap from calling onClick on a fragment whose
        // view fields are now null.
        startButtonView.setOnClickListener(null);
        startButtonView = null;
        verificationButtonView.setOnClickListener(null);
        verificationButtonView = null;
    }

  /**
   * The two listener classes behave the same. Debouncing drops taps that arrive before the
   * previous one has been processed.
   */
  private static final class PerfectAccountClickListener extends DebouncingOnClickListener {
    private final PerfectAccountFragment target;

    PerfectAccountClickListener(PerfectAccountFragment_ViewBinding binding, PerfectAccountFragment target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onClick(p0);
    }
  }

  private static final class VerificationCodeClickListener extends DebouncingOnClickListener {
    private final PerfectAccountFragment target;

    VerificationCodeClickListener(PerfectAccountFragment_ViewBinding binding, PerfectAccountFragment target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onClick(p0);
    }
  }
}
