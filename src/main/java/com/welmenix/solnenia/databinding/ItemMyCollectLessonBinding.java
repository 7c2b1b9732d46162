/*
 * Maps the layout item_my_collect_lesson onto a RoundedImageView and two text views under a
 * LinearLayout root. inflate builds the tree and hands its root to bind. bind finds the three
 * children by id, in declared order, and returns a holder only when all exist; otherwise it
 * throws, naming the first missing id.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public final class ItemMyCollectLessonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgLesson;

  @NonNull
  public final TextView txtLessonName;

  @NonNull
  public final TextView txtLessonTeacherName;

  private ItemMyCollectLessonBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgLesson, @NonNull TextView txtLessonName,
      @NonNull TextView txtLessonTeacherName) {
    this.rootView = rootView;
    this.imgLesson = imgLesson;
    this.txtLessonName = txtLessonName;
    this.txtLessonTeacherName = txtLessonTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCollectLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCollectLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row itself, not the parent, goes to bind; with attachToParent
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_my_collect_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCollectLessonBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_lesson;
      RoundedImageView imgLesson = ViewBindings.findChildViewById(rootView, id);
      if (imgLesson == null) {
        break missingId;
      }

      id = R.id.txt_lesson_name;
      TextView txtLessonName = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonName == null) {
        break missingId;
      }

      id = R.id.txt_lesson_teacher_name;
      TextView txtLessonTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonTeacherName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException.
      return new ItemMyCollectLessonBinding((LinearLayout) rootView, imgLesson, txtLessonName,
          txtLessonTeacherName);
    }
    // id holds the lookup that failed; for example, a missing txt_lesson_name stops the search
    // before txt_lesson_teacher_name is tried, and txt_lesson_name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
