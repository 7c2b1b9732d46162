/*
 * Connects a ConfirmOrderActivity's layout to its annotated fields and attaches click listeners to
 * the confirm-order and coupon-selection views, then undoes both in unbind. Each view is looked up
 * by id under a root view. The two clickable views are also kept here, so their listeners can be
 * removed after the activity's fields are cleared. unbind can run once; a second call throws.
 */
package com.welmenix.solnenia.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  private View viewBtnSureOrder;

  private View viewBtnSelectedCoupon;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Without a root, the activity window's decor view is searched, which covers the whole content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.conLessonInfo = Utils.findRequiredViewAsType(source, R.id.con_lesson_info, "field 'conLessonInfo'", LinearLayout.class);
    target.txtMyIntegral = Utils.findRequiredViewAsType(source, R.id.txt_my_integral, "field 'txtMyIntegral'", TextView.class);
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'txtTotalPrice'", TextView.class);
    target.editUserIntegral = Utils.findRequiredViewAsType(source, R.id.edit_user_integral, "field 'editUserIntegral'", EditText.class);
    target.txtOffMoney = Utils.findRequiredViewAsType(source, R.id.txt_off_money, "field 'txtOffMoney'", TextView.class);
    target.txtNeedPrice = Utils.findRequiredViewAsType(source, R.id.txt_need_price, "field 'txtNeedPrice'", TextView.class);
    // Fetched as a plain View and then cast, so one instance fills the field, is kept for unbind
    // and gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_sure_order, "field 'btnSureOrder' and method 'onViewClicked'");
    target.btnSureOrder = Utils.castView(view, R.id.btn_sure_order, "field 'btnSureOrder'", TextView.class);
    viewBtnSureOrder = view;
    view.setOnClickListener(new SubmitClickListener(this, target));
    target.txtCouponInfo = Utils.findRequiredViewAsType(source, R.id.txt_coupon_info, "field 'txtCouponInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_selected_coupon, "field 'btnSelectedCoupon' and method 'onViewClicked'");
    target.btnSelectedCoupon = Utils.castView(view, R.id.btn_selected_coupon, "field 'btnSelectedCoupon'", LinearLayout.class);
    viewBtnSelectedCoupon = view;
    view.setOnClickListener(new SelectCouponClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    target.conLessonInfo = null;
    target.txtMyIntegral = null;
    target.txtTotalPrice = null;
    target.editUserIntegral = null;
    target.txtOffMoney = null;
    target.txtNeedPrice = null;
    target.btnSureOrder = null;
    target.txtCouponInfo = null;
    target.btnSelectedCoupon = null;

    // The activity's fields are cleared before the listeners, which works because the clickable
    // views are still held in this object's own fields.
    viewBtnSureOrder.setOnClickListener(null);
    viewBtnSureOrder = null;
    viewBtnSelectedCoupon.setOnClickListener(null);
    viewBtnSelectedCoupon = null;
  }
}
