/*
 * Wraps the activity_course_pack_lesson layout: a root LinearLayout whose only bound child is a
 * RecyclerView, exposed as lessonTypeList. The inflate overloads inflate the layout and hand its
 * root to bind, which finds that one child and throws if it is absent.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ActivityCoursePackLessonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lessonTypeList;

  private ActivityCoursePackLessonBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lessonTypeList) {
    this.rootView = rootView;
    this.lessonTypeList = lessonTypeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursePackLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursePackLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only shapes layout params; attaching below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_course_pack_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursePackLessonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // There is only one lookup, so any missing-view exception from this method names
      // rv_lesson_type.
      id = R.id.rv_lesson_type;
      RecyclerView lessonTypeList = ViewBindings.findChildViewById(rootView, id);
      if (lessonTypeList == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityCoursePackLessonBinding((LinearLayout) rootView, lessonTypeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
