/*
 * Connects a ClassifyItem to its icon ImageView and its title TextView, and releases them again.
 */
package com.welmenix.solnenia.ui.view.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class ClassifyItem_ViewBinding implements Unbinder {
  private ClassifyItem target;

  @UiThread
  public ClassifyItem_ViewBinding(ClassifyItem target) {
    this(target, target);
  }

  /**
   * Finds both views by id under source and checks the type of each. A missing or mistyped view
   * raises an error that names the field.
   */
  @UiThread
  public ClassifyItem_ViewBinding(ClassifyItem target, View source) {
    this.target = target;

    target.imgItemIcon = Utils.findRequiredViewAsType(source, R.id.img_item_icon, "field 'imgItemIcon'", ImageView.class);
    target.txtItemName = Utils.findRequiredViewAsType(source, R.id.txt_item_name, "field 'txtItemName'", TextView.class);
  }

  /**
   * Nulls both fields and forgets the target, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClassifyItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItemIcon = null;
    target.txtItemName = null;
  }
}
