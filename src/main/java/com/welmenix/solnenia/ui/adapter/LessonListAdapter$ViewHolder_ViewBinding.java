/*
 * Attaches a LessonListAdapter.ViewHolder to its title text and playing icon by id, and throws if
 * either view is missing or of another type. unbind nulls both fields and may be called once.
 */
package com.welmenix.solnenia.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class LessonListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LessonListAdapter.ViewHolder target;

  @UiThread
  public LessonListAdapter$ViewHolder_ViewBinding(LessonListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.iconLiving = Utils.findRequiredViewAsType(source, R.id.icon_living, "field 'iconLiving'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling fields again.
    this.target = null;

    target.tvTitleName = null;
    target.iconLiving = null;
  }
}
