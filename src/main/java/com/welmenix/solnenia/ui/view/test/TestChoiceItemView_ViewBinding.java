/*
 * Binds the four TestChoiceItemView fields (index text, RichText name, result image and root
 * RelativeLayout) to their ids under a root view, using ButterKnife, and nulls them on unbind so
 * the views can be released.
 */
package com.welmenix.solnenia.ui.view.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.common.richtext.RichText;

public class TestChoiceItemView_ViewBinding implements Unbinder {
  private TestChoiceItemView target;

  /**
   * Searches within the target itself, so the item layout must already be inflated into it.
   */
  @UiThread
  public TestChoiceItemView_ViewBinding(TestChoiceItemView target) {
    this(target, target);
  }

  /**
   * Each field is required; a lookup that finds no view or a view of another type throws with the
   * quoted field name in the message.
   */
  @UiThread
  public TestChoiceItemView_ViewBinding(TestChoiceItemView target, View source) {
    this.target = target;

    target.txtIndex = Utils.findRequiredViewAsType(source, R.id.txt_index, "field 'txtIndex'", TextView.class);
    target.txtItemName = Utils.findRequiredViewAsType(source, R.id.txt_item_name, "field 'txtItemName'", RichText.class);
    target.imgResult = Utils.findRequiredViewAsType(source, R.id.img_result, "field 'imgResult'", ImageView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  /**
   * Nulling this.target first makes any repeat call fail with IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    TestChoiceItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtIndex = null;
    target.txtItemName = null;
    target.imgResult = null;
    target.rlRoot = null;
  }
}
