/*
 * Binds LiveFiltrateActivity's time label and RecyclerView, and sends debounced taps on the label
 * to onViewClicked with the tapped view. unbind sets both fields back to null and removes the
 * listener, and it throws if called a second time.
 */
package com.welmenix.solnenia.ui.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class LiveFiltrateActivity_ViewBinding implements Unbinder {
  private LiveFiltrateActivity target;

  private View viewTxtSelectTime;

  @UiThread
  public LiveFiltrateActivity_ViewBinding(LiveFiltrateActivity target) {
    // Binds against the decor view, which holds the content only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveFiltrateActivity_ViewBinding(final LiveFiltrateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_select_time, "field 'txtSelectTime' and method 'onViewClicked'");
    // The lookup and the cast are separate steps, so the same View can go into the field and also
    // be kept for the listener.
    target.txtSelectTime = Utils.castView(view, R.id.txt_select_time, "field 'txtSelectTime'", TextView.class);
    // Kept so unbind can remove the listener without relying on the target's field.
    viewTxtSelectTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, so one handler method receives it.
        target.onViewClicked(p0);
      }
    });
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFiltrateActivity target = this.target;
    // Guards against a second unbind; the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSelectTime = null;
    target.recylerview = null;

    viewTxtSelectTime.setOnClickListener(null);
    viewTxtSelectTime = null;
  }
}
