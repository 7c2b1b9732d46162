/*
 * Wraps the activity_date_range_picker layout, exposing its root LinearLayout, the imported
 * CalendarView, the btnReset and btnSure controls, and the startDate, endDate and month text
 * views. The inflate overloads inflate the layout and pass its root to bind. bind looks up the six
 * children by ID in a fixed order and builds the binding only if all of them are found.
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
import com.haibin.calendarview.CalendarView;

public final class ActivityDateRangePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView startDate;

  /**
   * The parameter order, with calendar last, differs from the field order. bind passes its
   * arguments in this parameter order, so the two must change together.
   */
  private ActivityDateRangePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReset, @NonNull TextView btnSure, @NonNull TextView endDate,
      @NonNull TextView month, @NonNull TextView startDate, @NonNull CalendarView calendar) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSure = btnSure;
    this.calendar = calendar;
    this.endDate = endDate;
    this.month = month;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDateRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDateRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The attach, when requested, happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_date_range_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDateRangePickerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // The btnReset field is filled from the ID btn_rest, so that is the name an exception for
      // this view shows.
      id = R.id.btn_rest;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      // Lookups follow ID order, not field order: btn_rest, btn_sure, txt_end_date, txt_month,
      // txt_start_date, view_calendar. If txt_month and view_calendar are both missing, only
      // txt_month is reported.
      id = R.id.txt_end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.txt_month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.txt_start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.view_calendar;
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      return new ActivityDateRangePickerBinding((LinearLayout) rootView, btnReset, btnSure,
          endDate, month, startDate, calendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
