/*
 * Fills PersonIndexActivity's mWebview field with the ObservableWebView whose id is webview, and
 * nulls it again on unbind.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ksoichiro.android.observablescrollview.ObservableWebView;
import com.welmenix.solnenia.R;

public class PersonIndexActivity_ViewBinding implements Unbinder {
  private PersonIndexActivity target;

  @UiThread
  public PersonIndexActivity_ViewBinding(PersonIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonIndexActivity_ViewBinding(PersonIndexActivity target, View source) {
    this.target = target;

    // Throws with a message naming mWebview if the view is missing or is not an ObservableWebView.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", ObservableWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds the WebView.
    target.mWebview = null;
  }
}
