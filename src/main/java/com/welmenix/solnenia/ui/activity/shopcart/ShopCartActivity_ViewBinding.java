/*
 * Links ShopCartActivity to its layout: the swipe-menu list, the refresh layout, the total-price
 * text, the btn_calu button and the select-all CheckBox go into the activity's fields, and the
 * button and the CheckBox get click listeners. unbind nulls the five fields and detaches both
 * listeners, and may run only once.
 */
package com.welmenix.solnenia.ui.activity.shopcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ShopCartActivity_ViewBinding implements Unbinder {
  private ShopCartActivity target;

  private View view2131296321;

  private View view2131296818;

  @UiThread
  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    View view;
    // The view with id rv fills the field named mRecylerview, typed as SwipeMenuRecyclerView.
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecylerview'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_calu, "field 'mBtnCalu' and method 'onClick'");
    target.mBtnCalu = Utils.castView(view, R.id.btn_calu, "field 'mBtnCalu'", TextView.class);
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view, while the select-all listener below calls onViewClicked with no
        // argument.
        target.onClick(clicked);
      }
    });
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'onViewClicked'");
    target.selectAll = Utils.castView(view, R.id.select_all, "field 'selectAll'", CheckBox.class);
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // A CheckBox toggles itself before its listener runs, so onViewClicked sees the new
        // checked state; a click dropped by the debounce still toggles the box without reaching
        // this call.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartActivity target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylerview = null;
    target.mBtnCalu = null;
    target.mSwipeLayout = null;
    target.mTotalPrice = null;
    target.selectAll = null;

    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
  }
}
