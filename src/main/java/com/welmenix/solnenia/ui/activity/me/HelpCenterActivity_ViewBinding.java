/*
 * Binds the help-center screen's views for ButterKnife. The constructor looks up the online-ask
 * button and the web view by id, stores them in the activity's fields, and attaches a click
 * listener built from this binding and the activity. unbind clears those fields and the listener.
 * It throws if it is called a second time.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.common.BaseWebView;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  private View viewOnlineAsk;

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    // With no root view given, the search starts from the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_online_ask, "field 'btnOnlineAsk' and method 'onViewClicked'");
    target.btnOnlineAsk = Utils.castView(view, R.id.btn_online_ask, "field 'btnOnlineAsk'", TextView.class);
    viewOnlineAsk = view;
    view.setOnClickListener(new OnlineAskClickListener(this,target));
    target.wvContext = Utils.findRequiredViewAsType(source, R.id.wv_context, "field 'wvContext'", BaseWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterActivity target = this.target;
    // The null target marks an unbind that has already run, so a second call fails instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOnlineAsk = null;
    target.wvContext = null;

    // The click view is kept in its own field so its listener can be detached here after the
    // activity's fields are cleared.
    viewOnlineAsk.setOnClickListener(null);
    viewOnlineAsk = null;
  }
}
