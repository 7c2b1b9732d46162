/*
 * Binds a TeacherDetailActivity's RoundedImageView and two TextViews into its fields without any
 * click listeners. unbind clears those fields and throws if called a second time.
 */
package com.welmenix.solnenia.ui.activity.lesson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public class TeacherDetailActivity_ViewBinding implements Unbinder {
  private TeacherDetailActivity target;

  @UiThread
  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or the view has another
    // type.
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", RoundedImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtDetail = Utils.findRequiredViewAsType(source, R.id.txt_detail, "field 'txtDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeat call fails the check above.
    this.target = null;

    target.imgUserHead = null;
    target.txtName = null;
    target.txtDetail = null;
  }
}
