/*
 * Attaches MyStudyRoadActivity's web view, found by the wb_server id, to its mWebview field and
 * nulls the field on unbind. The one-argument constructor searches the window's decor view, and a
 * second unbind throws because target is already null.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class MyStudyRoadActivity_ViewBinding implements Unbinder {
  private MyStudyRoadActivity target;

  @UiThread
  public MyStudyRoadActivity_ViewBinding(MyStudyRoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStudyRoadActivity_ViewBinding(MyStudyRoadActivity target, View source) {
    this.target = target;

    target.mWebview = Utils.findRequiredViewAsType(source, R.id.wb_server, "field 'mWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStudyRoadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
  }
}
