/*
 * Attaches an AddPhotoAdapter.ViewHolder to the three views of its item layout and later detaches
 * them. The constructor finds each view by id in source and assigns it to the matching holder
 * field. It fails if a view is missing or has the wrong type.
 */
package com.welmenix.solnenia.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.SquareImageView;

public class AddPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddPhotoAdapter.ViewHolder target;

  @UiThread
  public AddPhotoAdapter$ViewHolder_ViewBinding(AddPhotoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", SquareImageView.class);
    target.mIvCha = Utils.findRequiredViewAsType(source, R.id.iv_cha, "field 'mIvCha'", ImageView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add_img, "field 'mTvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPhotoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind finds it null and throws.
    this.target = null;

    target.mIv = null;
    target.mIvCha = null;
    target.mTvAdd = null;
  }
}
