/*
 * The ButterKnife binding for BindAccountFragment. The constructor writes the three view fields
 * straight into the fragment and routes taps on the start button to its onClick through a
 * debouncing listener; unbind undoes all of it. Each lookup is required, so a missing view id
 * makes ButterKnife throw, with the quoted field name in the message.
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

public class BindAccountFragment_ViewBinding implements Unbinder {

    private BindAccountFragment target;
    private View startButtonView;

    @UiThread
    public BindAccountFragment_ViewBinding(BindAccountFragment target, View source) {
        this.target = target;

        target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'txtAccount'",
            EditText.class);
        target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txt_password, "field 'txtPassword'",
            EditText.class);

        View startButton = Utils.findRequiredView(source, R.id.btn_start_study,
            "field '" + "btnStudy" + "' and method 'onClick'");
        target.btnStudy = Utils.castView(startButton, R.id.btn_start_study,
            "field 'btnStudy'",
            TextView.class);
        // Kept so that unbind can detach the listener after the fragment's field is nulled.
        startButtonView = startButton;
        startButton.setOnClickListener(new BindAccountClickListener(this, target));

    }

    @Override
    @CallSuper
    public void unbind() {

        BindAccountFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so a second unbind hits the check above and throws.
        this.target = null;

        target.txtAccount = null;
        target.txtPassword = null;
        target.btnStudy = null;

        startButtonView.setOnClickListener(null);
        startButtonView = null;
    }

  /**
   * DebouncingOnClickListener ignores taps that arrive before the previous one has been processed,
   * so rapid double taps reach onClick once.
   */
  private static final class BindAccountClickListener extends DebouncingOnClickListener {
    private final BindAccountFragment target;

    BindAccountClickListener(BindAccountFragment_ViewBinding binding, BindAccountFragment target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onClick(p0);
    }
  }
}
