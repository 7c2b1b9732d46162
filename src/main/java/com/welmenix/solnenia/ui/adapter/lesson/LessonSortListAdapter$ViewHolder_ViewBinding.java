/*
 * ButterKnife binding that looks up the name TextView and the selected ImageView of a
 * LessonSortListAdapter.ViewHolder, and clears both fields on unbind.
 */
package com.welmenix.solnenia.ui.adapter.lesson;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class LessonSortListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LessonSortListAdapter.ViewHolder target;

  @UiThread
  public LessonSortListAdapter$ViewHolder_ViewBinding(LessonSortListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from the
    // layout, so a layout change fails at bind time.
    target.txtItemName = Utils.findRequiredViewAsType(source, R.id.txt_item_name, "field 'txtItemName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonSortListAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtItemName = null;
    target.imgSelected = null;
  }
}
