/*
 * Attaches a CategoryListAdapter.ViewHolder to the seven views of its lesson row layout. Each view
 * is looked up by id in source, cast to the declared type, and stored in the matching holder
 * field. A missing view or a wrong type stops binding with an exception that names the field.
 * unbind later sets all seven fields back to null so the holder no longer refers to the views.
 */
package com.welmenix.solnenia.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public class CategoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryListAdapter.ViewHolder target;

  @UiThread
  public CategoryListAdapter$ViewHolder_ViewBinding(CategoryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in the same order as the field declarations. A failure partway through leaves
    // the earlier fields already assigned.
    target.mImage01MyLesson = Utils.findRequiredViewAsType(source, R.id.image01_my_lesson, "field 'mImage01MyLesson'", RoundedImageView.class);
    target.mName01MyLesson = Utils.findRequiredViewAsType(source, R.id.name01_my_lesson, "field 'mName01MyLesson'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mPeople01MyLesson = Utils.findRequiredViewAsType(source, R.id.people01_my_lesson, "field 'mPeople01MyLesson'", TextView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    target.mOneMyLesson = Utils.findRequiredViewAsType(source, R.id.one_my_lesson, "field 'mOneMyLesson'", LinearLayout.class);
    target.mIvSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'mIvSign'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind throws instead of running twice.
    this.target = null;

    target.mImage01MyLesson = null;
    target.mName01MyLesson = null;
    target.mTvMoney = null;
    target.mPeople01MyLesson = null;
    target.mTvSign = null;
    target.mOneMyLesson = null;
    target.mIvSign = null;
  }
}
