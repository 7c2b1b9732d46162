/*
 * Connects MyOrderDetailActivity's fields to the views in its layout and attaches click listeners
 * to the cancel, pay and delete buttons. The constructor looks up each view by id under a source
 * view and stores it in the matching field of the target. It also keeps the three button views in
 * its own fields so that unbind() can detach their listeners later. unbind() reverses this: it
 * clears the stored target, nulls every view field on the activity and removes the button
 * listeners. A binding can be unbound once; a second call throws.
 */
package com.welmenix.solnenia.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private MyOrderDetailActivity target;

  /**
   * Kept only so unbind() can remove this button's listener; the activity's own btnCancel field is
   * nulled separately.
   */
  private View cancelButtonView;

  private View payButtonView;

  private View deleteButtonView;

  @UiThread
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must already be present in the
    // activity's content, which means setContentView() has to run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.txtOrderId = Utils.findRequiredViewAsType(source, R.id.txt_order_id, "field 'txtOrderId'", TextView.class);
    target.txtOrderStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'txtOrderStatus'", TextView.class);
    // Fetched as a plain View first because the same instance is cast into btnCancel and also
    // receives the click listener; a missing id throws, and the quoted description names both
    // uses.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    cancelButtonView = view;
    view.setOnClickListener(new CancelOrderClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    payButtonView = view;
    view.setOnClickListener(new PayOrderClickListener(this,target));
    target.conWaitPayBtn = Utils.findRequiredViewAsType(source, R.id.con_wait_pay_btn, "field 'conWaitPayBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", TextView.class);
    deleteButtonView = view;
    view.setOnClickListener(new DeleteOrderClickListener(this,target));
    target.conLessonInfo = Utils.findRequiredViewAsType(source, R.id.con_lesson_info, "field 'conLessonInfo'", LinearLayout.class);
    target.txtNeedPrice = Utils.findRequiredViewAsType(source, R.id.txt_need_price, "field 'txtNeedPrice'", TextView.class);
    target.txtOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'txtOrderTime'", TextView.class);
    target.txtOrderPrice = Utils.findRequiredViewAsType(source, R.id.txt_order_price, "field 'txtOrderPrice'", TextView.class);
    target.txtOrderJifen = Utils.findRequiredViewAsType(source, R.id.txt_order_jifen, "field 'txtOrderJifen'", TextView.class);
    target.txtOrderCoupon = Utils.findRequiredViewAsType(source, R.id.txt_order_coupon, "field 'txtOrderCoupon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the binding already counts as unbound
    // even if a later line fails.
    this.target = null;

    target.txtOrderId = null;
    target.txtOrderStatus = null;
    target.btnCancel = null;
    target.btnPay = null;
    target.conWaitPayBtn = null;
    target.btnDel = null;
    target.conLessonInfo = null;
    target.txtNeedPrice = null;
    target.txtOrderTime = null;
    target.txtOrderPrice = null;
    target.txtOrderJifen = null;
    target.txtOrderCoupon = null;

    // After this, taps on these buttons no longer reach the listener objects created in the
    // constructor.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
  }
}
