/*
 * Maps the layout item_my_collect_live onto the same three fields as ItemMyCollectLessonBinding: a
 * RoundedImageView and two text views under a LinearLayout root. inflate creates the view tree and
 * calls bind, which resolves each id in turn and either returns a full holder or throws for the
 * first id that is absent.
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

/**
 * There is no public constructor, so bind is the only way to obtain an instance, and every field
 * is set once one exists.
 */
public final class ItemMyCollectLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgLesson;

  @NonNull
  public final TextView txtLessonName;

  @NonNull
  public final TextView txtLessonTeacherName;

  private ItemMyCollectLiveBinding(@NonNull LinearLayout rootView,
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
  public static ItemMyCollectLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCollectLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the row as the view passed to bind; attachment, if requested,
    // happens on the next line and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_collect_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCollectLiveBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // If img_lesson is absent the search stops here and the message names img_lesson, even if
      // later views are absent too.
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

      return new ItemMyCollectLiveBinding((LinearLayout) rootView, imgLesson, txtLessonName,
          txtLessonTeacherName);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
