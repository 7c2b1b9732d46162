/*
 * Binds a FeedbackPictureUploadView to a text view for the picture count and to a PicGridLayout.
 * It assigns both fields at construction and nulls them in unbind. After unbind the target's
 * fields are null, and a further unbind throws IllegalStateException.
 */
package com.welmenix.solnenia.ui.view.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.common.PicGridLayout;

public class FeedbackPictureUploadView_ViewBinding implements Unbinder {
  private FeedbackPictureUploadView target;

  @UiThread
  public FeedbackPictureUploadView_ViewBinding(FeedbackPictureUploadView target) {
    this(target, target);
  }

  @UiThread
  public FeedbackPictureUploadView_ViewBinding(FeedbackPictureUploadView target, View source) {
    this.target = target;

    // The grid must be a PicGridLayout under cgl_pic. If the id is missing or the view is of a
    // different type, the lookup throws, and that stops the constructor before the grid field is
    // set.
    target.txtInfoPicLength = Utils.findRequiredViewAsType(source, R.id.txt_info_pic_length, "field 'txtInfoPicLength'", TextView.class);
    target.cglPic = Utils.findRequiredViewAsType(source, R.id.cgl_pic, "field 'cglPic'", PicGridLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackPictureUploadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields makes the null check above reject any repeated
    // call.
    this.target = null;

    target.txtInfoPicLength = null;
    target.cglPic = null;
  }
}
