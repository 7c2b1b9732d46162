/*
 * Links OrderDetailActivity to its layout: eleven fields receive their views by id, and four of
 * those views, the left, right, delete and tui_kuan buttons, send their clicks to the activity's
 * single onClick method. unbind nulls every field and detaches the four listeners, and may run
 * only once.
 */
package com.welmenix.solnenia.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * The four View fields below exist only so unbind can remove the click listeners set on those
   * views.
   */
  private View view2131296588;

  private View view2131296774;

  private View view2131296445;

  private View view2131296898;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView fetches it untyped, castView then checks
    // that it is a TextView, and the same reference is stored and given a listener.
    View view;
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'mOrderNum'", TextView.class);
    target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'mOrderStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_bt, "field 'mLeftBt' and method 'onClick'");
    target.mLeftBt = Utils.castView(view, R.id.left_bt, "field 'mLeftBt'", TextView.class);
    view2131296588 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so after any
    // bound click, further clicks on these buttons are ignored until the main thread runs its
    // queued reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four buttons call this same method with the clicked view, which is the only thing
        // that tells them apart.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_bt, "field 'mRightBt' and method 'onClick'");
    target.mRightBt = Utils.castView(view, R.id.right_bt, "field 'mRightBt'", TextView.class);
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onClick'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", TextView.class);
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", RoundedImageView.class);
    target.mLessonName = Utils.findRequiredViewAsType(source, R.id.lesson_name, "field 'mLessonName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tui_kuan, "field 'mTuiKuan' and method 'onClick'");
    target.mTuiKuan = Utils.castView(view, R.id.tui_kuan, "field 'mTuiKuan'", TextView.class);
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Repeat calls fail here because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderNum = null;
    target.mOrderStatus = null;
    target.mLeftBt = null;
    target.mRightBt = null;
    target.mDelete = null;
    target.mImage = null;
    target.mLessonName = null;
    target.mPrice = null;
    target.mTotalPrice = null;
    target.mTime = null;
    target.mTuiKuan = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which hold
    // target.
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
  }
}
