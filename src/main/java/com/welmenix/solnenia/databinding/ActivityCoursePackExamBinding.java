/*
 * Wraps the activity_course_pack_exam layout, giving typed access to its root LinearLayout, the
 * btnClose control, the lessonList RecyclerView and the lessonTitle text. Both inflate overloads
 * lead into bind. bind looks up each child by ID in turn and builds the binding only when all
 * three are found.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ActivityCoursePackExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final RecyclerView lessonList;

  @NonNull
  public final TextView lessonTitle;

  /**
   * Private; only bind creates instances, with every argument already checked non-null.
   */
  private ActivityCoursePackExamBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnClose, @NonNull RecyclerView lessonList,
      @NonNull TextView lessonTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.lessonList = lessonList;
    this.lessonTitle = lessonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursePackExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursePackExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, so inflation never attaches. The optional addView
    // below does that instead and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_pack_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursePackExamBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The field names differ from the IDs: lessonList comes from rv_course_pack_lesson and
      // lessonTitle from txt_course_pack_lesson_title, and those IDs are the names an exception
      // will show.
      id = R.id.rv_course_pack_lesson;
      RecyclerView lessonList = ViewBindings.findChildViewById(rootView, id);
      if (lessonList == null) {
        break missingId;
      }

      id = R.id.txt_course_pack_lesson_title;
      TextView lessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lessonTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityCoursePackExamBinding((LinearLayout) rootView, btnClose, lessonList,
          lessonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
