/*
 * Wires a fragment's list view from an inflated layout and releases it later: the constructor
 * finds the required recycler view by id and stores it on the target fragment, and unbind clears
 * that field again.
 */
package com.welmenix.solnenia.ui.fragment.schoolClass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class BaseSchoolClassFragment_ViewBinding implements Unbinder {
  private BaseSchoolClassFragment target;

  @UiThread
  public BaseSchoolClassFragment_ViewBinding(BaseSchoolClassFragment target, View source) {
    this.target = target;

    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSchoolClassFragment target = this.target;
    // Nulling target before clearing the field makes a second unbind call fail here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerview = null;
  }
}
