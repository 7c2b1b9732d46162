/*
 * Butter Knife binding for the coupon selection screen. The constructor finds the back, redeem,
 * history and select buttons, stores each one in its activity field and attaches its own listener
 * object, built from this binding and the target. It keeps each button so the listener can be
 * detached later. The coupon RecyclerView is bound by type only. unbind nulls every field, removes
 * the four listeners and clears target, so calling it a second time throws IllegalStateException.
 */
package com.welmenix.solnenia.ui.activity.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class AvailableCouponActivity_ViewBinding implements Unbinder {

  private AvailableCouponActivity target;

  /**
   * The four clickable buttons are saved only so that unbind can remove their listeners.
   */
  private View backView;
  private View convertView;
  private View hisCouponView;
  private View selectedView;

  @UiThread
  public AvailableCouponActivity_ViewBinding(AvailableCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvailableCouponActivity_ViewBinding(final AvailableCouponActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the layout lacks this
    // id, so binding stops here instead of leaving a null button.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new AvailableCouponBackClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_convert, "field 'btnConvert' and method 'onViewClicked'");
    target.btnConvert = Utils.castView(view, R.id.btn_convert, "field 'btnConvert'", TextView.class);
    convertView = view;
    view.setOnClickListener(new AvailableCouponConvertClickListener(this,target));
    // The list gets a typed reference only; it has no click handler here, so nothing is saved for
    // unbind.
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_his_coupon, "field 'btnHisCoupon' and method 'onViewClicked'");
    target.btnHisCoupon = Utils.castView(view, R.id.btn_his_coupon, "field 'btnHisCoupon'", TextView.class);
    hisCouponView = view;
    view.setOnClickListener(new HisCouponClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_selected, "field 'btnSelected' and method 'onViewClicked'");
    target.btnSelected = Utils.castView(view, R.id.btn_selected, "field 'btnSelected'", TextView.class);
    selectedView = view;
    view.setOnClickListener(new SelectedClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailableCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what turns a repeated unbind into the exception above.
    this.target = null;

    target.btnBack = null;
    target.btnConvert = null;
    target.rvCoupon = null;
    target.btnHisCoupon = null;
    target.btnSelected = null;

    // Listeners are detached before the saved views are dropped; all four are non-null because the
    // constructor either set them or failed.
    backView.setOnClickListener(null);
    backView = null;
    convertView.setOnClickListener(null);
    convertView = null;
    hisCouponView.setOnClickListener(null);
    hisCouponView = null;
    selectedView.setOnClickListener(null);
    selectedView = null;
  }
}
