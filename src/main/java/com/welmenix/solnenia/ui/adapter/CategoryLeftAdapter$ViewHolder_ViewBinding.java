/*
 * Attaches a CategoryLeftAdapter.ViewHolder to the radio button in its item layout by id, and
 * fails if that view is missing or not a RadioButton. unbind clears the field and may run only
 * once.
 */
package com.welmenix.solnenia.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class CategoryLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryLeftAdapter.ViewHolder target;

  @UiThread
  public CategoryLeftAdapter$ViewHolder_ViewBinding(CategoryLeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCRbtCategory = Utils.findRequiredViewAsType(source, R.id.rbt_category, "field 'mCRbtCategory'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryLeftAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind call throw.
    this.target = null;

    target.mCRbtCategory = null;
  }
}
