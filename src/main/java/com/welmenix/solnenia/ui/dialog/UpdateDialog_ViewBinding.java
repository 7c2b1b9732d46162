/*
 * Binds UpdateDialog's close icon and its update-now and ignore text buttons to views under
 * source, and sends taps on all three to the dialog's single onViewClicked handler. unbind clears
 * the fields and detaches the listeners, and it may run only once.
 */
package com.welmenix.solnenia.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  /**
   * These saved views let unbind detach listeners; each is set before the constructor returns, so
   * none is null when unbind runs.
   */
  private View viewClose;

  private View viewUpdateNow;

  private View viewIgnore;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so the dialog layout must contain
    // all three ids.
    view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'onViewClicked'");
    target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", ImageView.class);
    viewClose = view;
    // All three listeners call the same onViewClicked, so that method must tell the buttons apart
    // by v's id; the debouncing wrapper drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_now, "field 'mUpdateNow' and method 'onViewClicked'");
    target.mUpdateNow = Utils.castView(view, R.id.update_now, "field 'mUpdateNow'", TextView.class);
    viewUpdateNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ignore, "field 'mIgnore' and method 'onViewClicked'");
    target.mIgnore = Utils.castView(view, R.id.ignore, "field 'mIgnore'", TextView.class);
    viewIgnore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mUpdateNow = null;
    target.mIgnore = null;

    // Listeners are removed as well as fields cleared, because each anonymous listener captures
    // the dialog and would keep it reachable from these views.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewUpdateNow.setOnClickListener(null);
    viewUpdateNow = null;
    viewIgnore.setOnClickListener(null);
    viewIgnore = null;
  }
}
