/*
 * Wires the row holder for finished or waiting downloads to its row layout. The constructor finds
 * the checkbox, name, size and whole-row views by id and stores them in the holder's fields.
 * unbind() clears those fields again.
 */
package com.welmenix.solnenia.ui.adapter.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class CacheCenterAdapter$DownloadedViewHolder_ViewBinding implements Unbinder {
  private CacheCenterAdapter.DownloadedViewHolder target;

  @UiThread
  public CacheCenterAdapter$DownloadedViewHolder_ViewBinding(CacheCenterAdapter.DownloadedViewHolder target,
      View source) {
    this.target = target;

    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mSize = Utils.findRequiredViewAsType(source, R.id.size, "field 'mSize'", TextView.class);
    target.mItemGp = Utils.findRequiredView(source, R.id.item_gp, "field 'mItemGp'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CacheCenterAdapter.DownloadedViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckbox = null;
    target.mName = null;
    target.mSize = null;
    target.mItemGp = null;
  }
}
