/*
 * ButterKnife binding for CouponHistoryFragment: the constructor looks up the list by id and
 * stores it in the fragment, and unbind clears that reference.
 */
package com.welmenix.solnenia.ui.fragment.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class CouponHistoryFragment_ViewBinding implements Unbinder {
  private CouponHistoryFragment target;

  @UiThread
  public CouponHistoryFragment_ViewBinding(CouponHistoryFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView.
    target.rvCouponHistory = Utils.findRequiredViewAsType(source, R.id.rv_coupon_history, "field 'rvCouponHistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponHistoryFragment target = this.target;
    // The target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCouponHistory = null;
  }
}
