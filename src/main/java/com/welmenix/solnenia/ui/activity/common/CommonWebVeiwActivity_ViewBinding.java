/*
 * Butter Knife binding for the web-view screen: the constructor finds the required webview view
 * under the given root, which defaults to the window's decor view, and stores it in the activity's
 * field; unbind clears it. Because target is nulled on the first unbind, a second call throws
 * IllegalStateException.
 */
package com.welmenix.solnenia.ui.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.common.BaseWebView;

public class CommonWebVeiwActivity_ViewBinding implements Unbinder {

  private CommonWebVeiwActivity target;

  @UiThread
  public CommonWebVeiwActivity_ViewBinding(CommonWebVeiwActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebVeiwActivity_ViewBinding(CommonWebVeiwActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", BaseWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebVeiwActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
