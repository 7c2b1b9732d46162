/*
 * Implements the unbinder for IndexLessonItemAdapter.ViewHolder. The constructor fills the
 * holder's image, two text and container fields from the item view by id, and unbind() clears them
 * once.
 */
package com.welmenix.solnenia.ui.adapter.index;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public class IndexLessonItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndexLessonItemAdapter.ViewHolder target;

  @UiThread
  public IndexLessonItemAdapter$ViewHolder_ViewBinding(IndexLessonItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is absent or has another view type, so layout changes must
    // keep these four ids and types.
    target.imgLesson = Utils.findRequiredViewAsType(source, R.id.img_lesson, "field 'imgLesson'", RoundedImageView.class);
    target.txtLessonName = Utils.findRequiredViewAsType(source, R.id.txt_lesson_name, "field 'txtLessonName'", TextView.class);
    target.txtLessonTeacherName = Utils.findRequiredViewAsType(source, R.id.txt_lesson_teacher_name, "field 'txtLessonTeacherName'", TextView.class);
    target.conItem = Utils.findRequiredViewAsType(source, R.id.con_item, "field 'conItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexLessonItemAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLesson = null;
    target.txtLessonName = null;
    target.txtLessonTeacherName = null;
    target.conItem = null;
  }
}
