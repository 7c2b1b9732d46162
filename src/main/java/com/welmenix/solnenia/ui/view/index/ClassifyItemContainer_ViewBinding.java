/*
 * Connects a ClassifyItemContainer to the four ClassifyItem views in its inflated layout, and
 * releases them again.
 */
package com.welmenix.solnenia.ui.view.index;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class ClassifyItemContainer_ViewBinding implements Unbinder {
  private ClassifyItemContainer target;

  /**
   * Uses the container itself as the view tree to search, since the container inflates its layout
   * into itself.
   */
  @UiThread
  public ClassifyItemContainer_ViewBinding(ClassifyItemContainer target) {
    this(target, target);
  }

  /**
   * Finds each required view by id under source, checks that it is a ClassifyItem, and stores it
   * in the matching field of target. The string names that field in the error raised when a view
   * is missing or has another type.
   */
  @UiThread
  public ClassifyItemContainer_ViewBinding(ClassifyItemContainer target, View source) {
    this.target = target;

    target.classifyItem01 = Utils.findRequiredViewAsType(source, R.id.classify_item_01, "field 'classifyItem01'", ClassifyItem.class);
    target.classifyItem02 = Utils.findRequiredViewAsType(source, R.id.classify_item_02, "field 'classifyItem02'", ClassifyItem.class);
    target.classifyItem03 = Utils.findRequiredViewAsType(source, R.id.classify_item_03, "field 'classifyItem03'", ClassifyItem.class);
    target.classifyItem04 = Utils.findRequiredViewAsType(source, R.id.classify_item_04, "field 'classifyItem04'", ClassifyItem.class);
  }

  /**
   * Nulls the four fields and forgets the target. A second call finds the target already null and
   * throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClassifyItemContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classifyItem01 = null;
    target.classifyItem02 = null;
    target.classifyItem03 = null;
    target.classifyItem04 = null;
  }
}
