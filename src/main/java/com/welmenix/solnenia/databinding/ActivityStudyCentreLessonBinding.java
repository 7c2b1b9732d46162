/*
 * Binds the activity_study_centre_lesson layout, a LinearLayout root that contains a TabLayout and
 * a ViewPager. inflate creates the tree, and bind finds both children by id, so a caller receives
 * both widgets from one call. If either is missing, bind throws instead of returning a partial
 * binding.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityStudyCentreLessonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLesson;

  @NonNull
  public final ViewPager vpLesson;

  private ActivityStudyCentreLessonBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLesson, @NonNull ViewPager vpLesson) {
    this.rootView = rootView;
    this.tabLesson = tabLesson;
    this.vpLesson = vpLesson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyCentreLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyCentreLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; attaching happens through addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_study_centre_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyCentreLessonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tab_lesson is checked first, so with both children missing the exception names tab_lesson.
      id = R.id.tab_lesson;
      TabLayout tabLesson = ViewBindings.findChildViewById(rootView, id);
      if (tabLesson == null) {
        break missingId;
      }

      id = R.id.vp_lesson;
      ViewPager vpLesson = ViewBindings.findChildViewById(rootView, id);
      if (vpLesson == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new ActivityStudyCentreLessonBinding((LinearLayout) rootView, tabLesson, vpLesson);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
