/*
 * Binds CheckImageActivity's container, scroll view and image view by id, and clears those fields
 * again in unbind.
 */
package com.welmenix.solnenia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class CheckImageActivity_ViewBinding implements Unbinder {
  private CheckImageActivity target;

  @UiThread
  public CheckImageActivity_ViewBinding(CheckImageActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckImageActivity_ViewBinding(CheckImageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, and names
    // the field in the message.
    target.conImage = Utils.findRequiredViewAsType(source, R.id.con_image, "field 'conImage'", RelativeLayout.class);
    target.nsCheckImage = Utils.findRequiredViewAsType(source, R.id.ns_check_image, "field 'nsCheckImage'", NestedScrollView.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckImageActivity target = this.target;
    // unbind may run only once; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conImage = null;
    target.nsCheckImage = null;
    target.imgCheck = null;
  }
}
