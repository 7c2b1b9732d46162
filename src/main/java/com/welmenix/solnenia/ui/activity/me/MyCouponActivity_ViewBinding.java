package com.welmenix.solnenia.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

/**
 * Binds the coupon screen for ButterKnife. The constructor looks up the three buttons and the
 * coupon list by id and stores them in the activity. It gives each button its own debouncing
 * listener, and all three listeners call the activity's single onViewClicked with the clicked
 * view. That method tells the buttons apart by id. unbind nulls the activity's fields, detaches
 * the three listeners and throws if called twice.
 */
public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  /**
   * The three click views are kept so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View viewBack;

  private View viewConvert;

  private View viewHisCoupon;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // Uses the window's decor view as the root, which requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing; the quoted text names the field and method
    // in that message.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    viewBack = view;
    view.setOnClickListener(new BackClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_convert, "field 'btnConvert' and method 'onViewClicked'");
    target.btnConvert = Utils.castView(view, R.id.btn_convert, "field 'btnConvert'", TextView.class);
    viewConvert = view;
    view.setOnClickListener(new ConvertClickListener(this,target));
    // The list has no click binding, so only its field is set.
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_his_coupon, "field 'btnHisCoupon' and method 'onViewClicked'");
    target.btnHisCoupon = Utils.castView(view, R.id.btn_his_coupon, "field 'btnHisCoupon'", TextView.class);
    viewHisCoupon = view;
    view.setOnClickListener(new HisCouponClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponActivity target = this.target;
    // A null target means this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnConvert = null;
    target.rvCoupon = null;
    target.btnHisCoupon = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConvert.setOnClickListener(null);
    viewConvert = null;
    viewHisCoupon.setOnClickListener(null);
    viewHisCoupon = null;
  }

  /**
   * Listener for the back button; ButterKnife's debouncing base class calls doClick, which passes
   * the clicked view on.
   */
  private static final class BackClickListener extends DebouncingOnClickListener {
    private final MyCouponActivity target;

    BackClickListener(MyCouponActivity_ViewBinding binding, MyCouponActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onViewClicked(p0);
    }
  }

  /**
   * Listener for the convert button; it passes the view on so the shared handler can switch on its
   * id.
   */
  private static final class ConvertClickListener extends DebouncingOnClickListener {
    private final MyCouponActivity target;

    ConvertClickListener(MyCouponActivity_ViewBinding binding, MyCouponActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onViewClicked(p0);
    }
  }

  /**
   * Listener for the history button; it forwards to the same onViewClicked as the other two.
   */
  private static final class HisCouponClickListener extends DebouncingOnClickListener {
    private final MyCouponActivity target;

    HisCouponClickListener(MyCouponActivity_ViewBinding binding, MyCouponActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onViewClicked(p0);
    }
  }
}
