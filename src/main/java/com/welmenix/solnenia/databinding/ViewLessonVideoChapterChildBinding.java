/*
 * Binds a chapter child row of lesson status image, round progress bar and three text views under
 * a LinearLayout root. Both inflate overloads end in bind. bind looks up the five children in a
 * fixed order and builds the binding only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing id, and no instance is created.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.RoundProgressBar;

public final class ViewLessonVideoChapterChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView lessonStatus;

  @NonNull
  public final RoundProgressBar proStudy;

  @NonNull
  public final TextView txtLessonName;

  @NonNull
  public final TextView txtStudyPro;

  @NonNull
  public final TextView txtTime;

  /**
   * Private, so every instance comes from bind, after each view passed in has been checked for
   * null.
   */
  private ViewLessonVideoChapterChildBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView lessonStatus, @NonNull RoundProgressBar proStudy,
      @NonNull TextView txtLessonName, @NonNull TextView txtStudyPro, @NonNull TextView txtTime) {
    this.rootLayout = rootLayout;
    this.lessonStatus = lessonStatus;
    this.proStudy = proStudy;
    this.txtLessonName = txtLessonName;
    this.txtStudyPro = txtStudyPro;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewLessonVideoChapterChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLessonVideoChapterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root its layout params from that parent and makes
    // this call return the root itself. The attaching below needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_lesson_video_chapter_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLessonVideoChapterChildBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early skips the constructor and goes to the error path. id tells
    // that path which lookup failed.
    missingId: {
      id = R.id.lesson_status;
      ImageView lessonStatus = ViewBindings.findChildViewById(rootView, id);
      if (lessonStatus == null) {
        break missingId;
      }

      id = R.id.pro_study;
      RoundProgressBar proStudy = ViewBindings.findChildViewById(rootView, id);
      if (proStudy == null) {
        break missingId;
      }

      id = R.id.txt_lesson_name;
      TextView txtLessonName = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonName == null) {
        break missingId;
      }

      id = R.id.txt_study_pro;
      TextView txtStudyPro = ViewBindings.findChildViewById(rootView, id);
      if (txtStudyPro == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The root view becomes rootLayout through this cast, so it must be a LinearLayout.
      return new ViewLessonVideoChapterChildBinding((LinearLayout) rootView, lessonStatus, proStudy,
          txtLessonName, txtStudyPro, txtTime);
    }
    // For example, with lesson_status and pro_study found but txt_lesson_name missing, id equals
    // R.id.txt_lesson_name, and neither txt_study_pro nor txt_time is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
