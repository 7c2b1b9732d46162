/*
 * Links CacheCenterActivity to its layout: the constructor finds the delete TextView and the
 * RecyclerView by id, stores them in the activity's fields and sends delete clicks to its onClick.
 * unbind undoes this and may run only once.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class CacheCenterActivity_ViewBinding implements Unbinder {
  private CacheCenterActivity target;

  private View view2131296445;

  @UiThread
  public CacheCenterActivity_ViewBinding(CacheCenterActivity target) {
    // Searches the whole window from its decor view, so setContentView must already have run or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CacheCenterActivity_ViewBinding(final CacheCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onClick'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", TextView.class);
    // Kept only so unbind can detach this listener.
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CacheCenterActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDelete = null;
    target.mRecylerview = null;

    view2131296445.setOnClickListener(null);
    view2131296445 = null;
  }
}
