/*
 * Binds the study centre's last-learned panel: a RelativeLayout root with ten named children.
 * Among them are two containers, con_has_info and con_no_lesson, a lesson image, a ProgressBar and
 * several TextViews. inflate produces the tree, and bind resolves each child by ID in declaration
 * order, building the binding only once all ten are found. Both containers are held at the same
 * time, and neither reference can be null. A missing child stops the lookups at that point and
 * raises an exception naming its resource.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public final class ViewStudyCentreLastLearnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so the view at btn_to_selected_lesson may be any TextView subclass, such as
   * Button, but nothing else.
   */
  @NonNull
  public final TextView btnToSelectedLesson;

  @NonNull
  public final LinearLayout conHasInfo;

  /**
   * This is a RelativeLayout, unlike conHasInfo, which is a LinearLayout. Each must have exactly
   * its declared class or a subclass in the layout.
   */
  @NonNull
  public final RelativeLayout conNoLesson;

  @NonNull
  public final RoundedImageView imgStudyCentreLesson;

  @NonNull
  public final ProgressBar proStudyCentreStudy;

  @NonNull
  public final TextView txtLastLearnTime;

  @NonNull
  public final TextView txtLessonType;

  @NonNull
  public final TextView txtStudyCentreLessonName;

  @NonNull
  public final TextView txtStudyCentreStudy;

  @NonNull
  public final TextView txtTeacherName;

  /**
   * Private, and reached only from bind after all ten lookups returned non-null, so every public
   * field here is non-null.
   */
  private ViewStudyCentreLastLearnBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnToSelectedLesson, @NonNull LinearLayout conHasInfo,
      @NonNull RelativeLayout conNoLesson, @NonNull RoundedImageView imgStudyCentreLesson,
      @NonNull ProgressBar proStudyCentreStudy, @NonNull TextView txtLastLearnTime,
      @NonNull TextView txtLessonType, @NonNull TextView txtStudyCentreLessonName,
      @NonNull TextView txtStudyCentreStudy, @NonNull TextView txtTeacherName) {
    this.rootView = rootView;
    this.btnToSelectedLesson = btnToSelectedLesson;
    this.conHasInfo = conHasInfo;
    this.conNoLesson = conNoLesson;
    this.imgStudyCentreLesson = imgStudyCentreLesson;
    this.proStudyCentreStudy = proStudyCentreStudy;
    this.txtLastLearnTime = txtLastLearnTime;
    this.txtLessonType = txtLessonType;
    this.txtStudyCentreLessonName = txtStudyCentreLessonName;
    this.txtStudyCentreStudy = txtStudyCentreStudy;
    this.txtTeacherName = txtTeacherName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudyCentreLastLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and its layout attributes unresolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudyCentreLastLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout attributes; attachToParent is applied separately
    // below, so root is always the inflated RelativeLayout.
    View root = inflater.inflate(R.layout.view_study_centre_last_learn, parent, false);
    if (attachToParent) {
      // Requesting attachment with a null parent throws a NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStudyCentreLastLearnBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the error path, with id set to the lookup that failed;
    // falling through to the return means all ten succeeded.
    missingId: {
      id = R.id.btn_to_selected_lesson;
      // If a view at an ID has the wrong class, the implicit cast throws ClassCastException here
      // rather than taking the missing-view path.
      TextView btnToSelectedLesson = ViewBindings.findChildViewById(rootView, id);
      if (btnToSelectedLesson == null) {
        break missingId;
      }

      id = R.id.con_has_info;
      LinearLayout conHasInfo = ViewBindings.findChildViewById(rootView, id);
      if (conHasInfo == null) {
        break missingId;
      }

      id = R.id.con_no_lesson;
      RelativeLayout conNoLesson = ViewBindings.findChildViewById(rootView, id);
      if (conNoLesson == null) {
        break missingId;
      }

      id = R.id.img_study_centre_lesson;
      RoundedImageView imgStudyCentreLesson = ViewBindings.findChildViewById(rootView, id);
      if (imgStudyCentreLesson == null) {
        break missingId;
      }

      id = R.id.pro_study_centre_study;
      // The view at pro_study_centre_study must be a ProgressBar or a subclass of it.
      ProgressBar proStudyCentreStudy = ViewBindings.findChildViewById(rootView, id);
      if (proStudyCentreStudy == null) {
        break missingId;
      }

      id = R.id.txt_last_learn_time;
      TextView txtLastLearnTime = ViewBindings.findChildViewById(rootView, id);
      if (txtLastLearnTime == null) {
        break missingId;
      }

      id = R.id.txt_lesson_type;
      TextView txtLessonType = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonType == null) {
        break missingId;
      }

      id = R.id.txt_study_centre_lesson_name;
      TextView txtStudyCentreLessonName = ViewBindings.findChildViewById(rootView, id);
      if (txtStudyCentreLessonName == null) {
        break missingId;
      }

      id = R.id.txt_study_centre_study;
      TextView txtStudyCentreStudy = ViewBindings.findChildViewById(rootView, id);
      if (txtStudyCentreStudy == null) {
        break missingId;
      }

      id = R.id.txt_teacher_name;
      TextView txtTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacherName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout, even when every child was
      // found.
      return new ViewStudyCentreLastLearnBinding((RelativeLayout) rootView, btnToSelectedLesson,
          conHasInfo, conNoLesson, imgStudyCentreLesson, proStudyCentreStudy, txtLastLearnTime,
          txtLessonType, txtStudyCentreLessonName, txtStudyCentreStudy, txtTeacherName);
    }
    // Example: if btn_to_selected_lesson and con_has_info are found but con_no_lesson is absent,
    // id is R.id.con_no_lesson and the remaining seven lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
