/*
 * Binds the study-centre live calendar layout: a LinearLayout root containing a CalendarView, a
 * RecyclerView for lessons and two TextViews. inflate builds the tree and passes it to bind, which
 * looks up the four children in a fixed order. bind constructs the binding only once every child
 * is found. The first absent one ends the lookups, and its resource name is reported in a
 * NullPointerException.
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
import com.haibin.calendarview.CalendarView;

public final class ViewStudyCentreLiveCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMore;

  /**
   * Typed as the imported com.haibin.calendarview class, not android.widget.CalendarView, so the
   * layout must host that class at calendarView.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final RecyclerView rvLesson;

  @NonNull
  public final TextView txtLessonNum;

  private ViewStudyCentreLiveCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMore, @NonNull CalendarView calendarView,
      @NonNull RecyclerView rvLesson, @NonNull TextView txtLessonNum) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.calendarView = calendarView;
    this.rvLesson = rvLesson;
    this.txtLessonNum = txtLessonNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudyCentreLiveCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout attributes resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudyCentreLiveCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call, so root is the inflated LinearLayout and not the
    // parent.
    View root = inflater.inflate(R.layout.view_study_centre_live_calendar, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStudyCentreLiveCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_more;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      // This ID is camelCase, unlike the others, and must match the layout entry's name exactly
      // for R.id.calendarView to exist.
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.rv_lesson;
      // The view at rv_lesson must be a RecyclerView or a subclass; any other class fails the cast
      // on assignment.
      RecyclerView rvLesson = ViewBindings.findChildViewById(rootView, id);
      if (rvLesson == null) {
        break missingId;
      }

      id = R.id.txt_lesson_num;
      TextView txtLessonNum = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after all four
      // lookups have passed.
      return new ViewStudyCentreLiveCalendarBinding((LinearLayout) rootView, btnMore, calendarView,
          rvLesson, txtLessonNum);
    }
    // Example: if btn_more and calendarView are found but rv_lesson is absent, id is
    // R.id.rv_lesson and the txt_lesson_num lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
