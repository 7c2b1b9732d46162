package com.welmenix.solnenia.ui.activity.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

/**
 * Butter Knife binding for the code-redemption screen: the constructor finds the code input by
 * type and finds the redeem button, stores both in the activity and gives the button a listener
 * built from this binding and the target. unbind nulls both fields, detaches that listener and
 * clears target, so a second call throws IllegalStateException.
 */
public class ConvertCouponActivity_ViewBinding implements Unbinder {

  private ConvertCouponActivity target;

  /**
   * Kept only so that unbind can remove the button's listener.
   */
  private View convertView;

  @UiThread
  public ConvertCouponActivity_ViewBinding(ConvertCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvertCouponActivity_ViewBinding(final ConvertCouponActivity target, View source) {
    this.target = target;

    View view;
    // The input is bound before the button; both lookups fail if the layout lacks the id.
    target.editConvertCode = Utils.findRequiredViewAsType(source, R.id.edit_convert_code, "field 'editConvertCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_convert, "field 'btnConvert' and method 'onViewClicked'");
    target.btnConvert = Utils.castView(view, R.id.btn_convert, "field 'btnConvert'", TextView.class);
    convertView = view;
    view.setOnClickListener(new ConvertCouponClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvertCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editConvertCode = null;
    target.btnConvert = null;

    // convertView is non-null here, because the constructor either set it or failed.
    convertView.setOnClickListener(null);
    convertView = null;
  }
}
