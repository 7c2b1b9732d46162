/*
 * Looks up the seven views of a LiveAdapter row by id under the row's root view and stores them in
 * the holder's fields, and nulls them all again on unbind. Each lookup is checked against the
 * field's class (RoundedImageView, TextView, ImageView or LinearLayout) and throws if the id is
 * absent or the view has another type. Unbinding clears the stored target first, so only the first
 * unbind succeeds.
 */
package com.welmenix.solnenia.ui.adapter.live;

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

public class LiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveAdapter.ViewHolder target;

  @UiThread
  public LiveAdapter$ViewHolder_ViewBinding(LiveAdapter.ViewHolder target, View source) {
    this.target = target;

    // The row image is requested as RoundedImageView, so a plain ImageView under img_lesson makes
    // construction fail.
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
    LiveAdapter.ViewHolder target = this.target;
    // After one successful unbind the target is null, and every further call throws here instead
    // of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLesson = null;
    target.txtName = null;
    target.txtPeople = null;
    target.txtLiveTime = null;
    target.imgLiveIcon = null;
    target.txtTime = null;
    target.contentView = null;
  }
}
