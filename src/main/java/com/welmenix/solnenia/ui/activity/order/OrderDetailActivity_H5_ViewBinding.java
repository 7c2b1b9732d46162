/*
 * Binds OrderDetailActivity_H5's WebView field to the view with id wb_server and clears it again
 * in unbind, which also drops the binder's own reference to the activity.
 */
package com.welmenix.solnenia.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class OrderDetailActivity_H5_ViewBinding implements Unbinder {
  private OrderDetailActivity_H5 target;

  @UiThread
  public OrderDetailActivity_H5_ViewBinding(OrderDetailActivity_H5 target) {
    // Uses the decor view as root so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_H5_ViewBinding(OrderDetailActivity_H5 target, View source) {
    this.target = target;

    // Throws if wb_server is missing or is not a WebView, naming the field in the message.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.wb_server, "field 'mWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity_H5 target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
  }
}
