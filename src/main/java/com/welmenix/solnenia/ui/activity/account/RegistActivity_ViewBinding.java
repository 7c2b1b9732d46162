/*
 * The constructor looks up each required view by id and casts it to the field's type. It then
 * stores the view in the target's field. The send, registe and user agreement views also get
 * debounced listeners that call the target's onClick. unbind must be called once, on the UI
 * thread: it clears the fields and removes those three listeners.
 */
package com.welmenix.solnenia.ui.activity.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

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

/**
 * Binds RegistActivity's views by id and sends clicks to its handlers (what ButterKnife generates for it).
 */
public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * The target is kept until unbind, which sets it to null so that a second unbind fails.
   */
  private RegistActivity target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewbtn_user_agreement;
  private View viewregiste;
  private View viewsend;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // The one-argument form searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // string only names the field in that error.
    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.randomCodeView, "field 'mCodeView'", RandomCodeView.class);
    target.photoCode = Utils.findRequiredViewAsType(source, R.id.photo_code, "field 'photoCode'", EditText.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mSmscode = Utils.findRequiredViewAsType(source, R.id.smscode, "field 'mSmscode'", EditText.class);
    // The send view is found once, cast into mSend, and kept in viewsend for unbind.
    view = Utils.findRequiredView(source, R.id.send, "field 'mSend' and method 'onClick'");
    target.mSend = Utils.castView(view, R.id.send, "field 'mSend'", TextView.class);
    viewsend = view;
    // DebouncingOnClickListener drops a repeat tap that comes before the current one is handled.
    // All three clickable views send their taps to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.registe, "field 'mRegiste' and method 'onClick'");
    target.mRegiste = Utils.castView(view, R.id.registe, "field 'mRegiste'", TextView.class);
    viewregiste = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_agreement, "field 'btnUserAgreement' and method 'onClick'");
    target.btnUserAgreement = Utils.castView(view, R.id.btn_user_agreement, "field 'btnUserAgreement'", TextView.class);
    viewbtn_user_agreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ckSureRule is only bound and gets no listener, so it has nothing to remove in unbind.
    target.ckSureRule = Utils.findRequiredViewAsType(source, R.id.ck_sure_rule, "field 'ckSureRule'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // The target is read and nulled before any field is cleared, so a second unbind throws before
    // it touches anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCodeView = null;
    target.photoCode = null;
    target.mName = null;
    target.mSmscode = null;
    target.mSend = null;
    target.mPassword = null;
    target.mRegiste = null;
    target.btnUserAgreement = null;
    target.ckSureRule = null;

    // Clearing the listeners keeps the views from holding the activity through their anonymous
    // listeners.
    viewbtn_user_agreement.setOnClickListener(null);
    viewbtn_user_agreement = null;
    viewregiste.setOnClickListener(null);
    viewregiste = null;
    viewsend.setOnClickListener(null);
    viewsend = null;
  }
}
