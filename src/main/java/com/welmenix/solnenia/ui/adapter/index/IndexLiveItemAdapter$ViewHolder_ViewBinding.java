/*
 * Implements the unbinder for IndexLiveItemAdapter.ViewHolder. The constructor fills seven holder
 * fields for one live-lesson card (image, name, teacher, live time, status icon, status text and
 * container) by id from the item view. unbind() clears them and marks the binding as used.
 */
package com.welmenix.solnenia.ui.adapter.index;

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

public class IndexLiveItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndexLiveItemAdapter.ViewHolder target;

  @UiThread
  public IndexLiveItemAdapter$ViewHolder_ViewBinding(IndexLiveItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or its view has another type, so the item
    // layout must keep all seven.
    target.imgLesson = Utils.findRequiredViewAsType(source, R.id.img_lesson, "field 'imgLesson'", RoundedImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPeople = Utils.findRequiredViewAsType(source, R.id.txt_people, "field 'txtPeople'", TextView.class);
    target.txtLiveTime = Utils.findRequiredViewAsType(source, R.id.txt_live_time, "field 'txtLiveTime'", TextView.class);
    target.imgLiveIcon = Utils.findRequiredViewAsType(source, R.id.img_live_icon, "field 'imgLiveIcon'", ImageView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexLiveItemAdapter.ViewHolder target = this.target;
    // A second unbind() throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder stop referencing views of a discarded layout.
    target.imgLesson = null;
    target.txtName = null;
    target.txtPeople = null;
    target.txtLiveTime = null;
    target.imgLiveIcon = null;
    target.txtTime = null;
    target.contentView = null;
  }
}
