package com.welmenix.solnenia.ui.activity.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

/**
 * Butter Knife binding for the coupon history screen. The constructor finds the back and redeem
 * buttons, stores each one in its activity field and attaches a separate listener built from this
 * binding and the target. It keeps both buttons for unbind. The tab layout and the view pager are
 * bound by type only, with no listeners. unbind nulls all four fields, detaches both listeners and
 * clears target; a second call throws IllegalStateException.
 */
public class CouponHistoryActivity_ViewBinding implements Unbinder {

  private CouponHistoryActivity target;

  /**
   * The two clickable buttons are saved only so that unbind can detach their listeners.
   */
  private View backView;
  private View convertView;

  @UiThread
  public CouponHistoryActivity_ViewBinding(CouponHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponHistoryActivity_ViewBinding(final CouponHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new CouponHistoryBackClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_convert, "field 'btnConvert' and method 'onViewClicked'");
    target.btnConvert = Utils.castView(view, R.id.btn_convert, "field 'btnConvert'", TextView.class);
    convertView = view;
    view.setOnClickListener(new CouponHistoryConvertClickListener(this,target));
    // These two views need only typed references, so nothing is saved for them beyond the activity
    // fields.
    target.tlCouponHistory = Utils.findRequiredViewAsType(source, R.id.tl_coupon_history, "field 'tlCouponHistory'", TabLayout.class);
    target.vpCouponHistory = Utils.findRequiredViewAsType(source, R.id.vp_coupon_history, "field 'vpCouponHistory'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind throw instead of running again.
    this.target = null;

    target.btnBack = null;
    target.btnConvert = null;
    target.tlCouponHistory = null;
    target.vpCouponHistory = null;

    // Both saved views are non-null, because the constructor either set them or failed before
    // returning.
    backView.setOnClickListener(null);
    backView = null;
    convertView.setOnClickListener(null);
    convertView = null;
  }
}
