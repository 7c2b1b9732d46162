/*
 * Sets BanZhangActivity's mWebview field to the WebView with id wb_server, and fails if that view
 * is missing. The one-argument constructor looks it up from the window's decor view. unbind clears
 * the field and the stored target.
 */
package com.welmenix.solnenia.ui.activity.tuiguang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class BanZhangActivity_ViewBinding implements Unbinder {
  private BanZhangActivity target;

  @UiThread
  public BanZhangActivity_ViewBinding(BanZhangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BanZhangActivity_ViewBinding(BanZhangActivity target, View source) {
    this.target = target;

    target.mWebview = Utils.findRequiredViewAsType(source, R.id.wb_server, "field 'mWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanZhangActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
  }
}
