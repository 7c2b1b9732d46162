/*
 * Links a StudyTrailItem to its rounded image and its title text. It assigns both fields when it
 * is constructed and nulls them in unbind. A second unbind throws because the stored target is
 * already cleared.
 */
package com.welmenix.solnenia.ui.view.lesson;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public class StudyTrailItem_ViewBinding implements Unbinder {
  private StudyTrailItem target;

  @UiThread
  public StudyTrailItem_ViewBinding(StudyTrailItem target) {
    this(target, target);
  }

  @UiThread
  public StudyTrailItem_ViewBinding(StudyTrailItem target, View source) {
    this.target = target;

    // The image must really be a RoundedImageView; a plain ImageView under that id makes this
    // lookup throw.
    target.imgClass = Utils.findRequiredViewAsType(source, R.id.img_class, "field 'imgClass'", RoundedImageView.class);
    target.txtClass = Utils.findRequiredViewAsType(source, R.id.txt_class, "field 'txtClass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyTrailItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClass = null;
    target.txtClass = null;
  }
}
