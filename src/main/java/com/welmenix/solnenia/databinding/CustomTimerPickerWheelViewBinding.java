/*
 * Binds custom_timer_picker_wheel_view, a LinearLayout root holding a timepicker LinearLayout and
 * six WheelView columns for year, month, day, hour, minute and second. inflate builds the tree,
 * and bind collects the seven children by id so callers reach each wheel directly. Lookups run in
 * the order day, hour, min, month, second, timepicker, year, which is alphabetical by id rather
 * than calendar order. The first absent id stops binding.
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

import com.welmenix.solnenia.R;
import com.contrarywind.view.WheelView;

public final class CustomTimerPickerWheelViewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns it without a cast; bind casts the given view to this
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView dayWheel;

  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final WheelView minuteWheel;

  @NonNull
  public final WheelView monthWheel;

  @NonNull
  public final WheelView secondWheel;

  /**
   * Found by id under the root, so it is a separate reference from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout timePicker;

  @NonNull
  public final WheelView yearWheel;

  private CustomTimerPickerWheelViewBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView dayWheel, @NonNull WheelView hourWheel, @NonNull WheelView minuteWheel,
      @NonNull WheelView monthWheel, @NonNull WheelView secondWheel,
      @NonNull LinearLayout timePicker, @NonNull WheelView yearWheel) {
    this.rootView = rootView;
    this.dayWheel = dayWheel;
    this.hourWheel = hourWheel;
    this.minuteWheel = minuteWheel;
    this.monthWheel = monthWheel;
    this.secondWheel = secondWheel;
    this.timePicker = timePicker;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTimerPickerWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and no attachment, so the picker is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTimerPickerWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only to derive LayoutParams; attachToRoot false keeps root as the
    // picker's own view, so bind sees the layout's root.
    View root = inflater.inflate(R.layout.custom_timer_picker_wheel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTimerPickerWheelViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // If a layout lacks the day wheel, binding fails here before any other wheel is checked, and
      // the message names day.
      id = R.id.day;
      WheelView dayWheel = ViewBindings.findChildViewById(rootView, id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hourWheel = ViewBindings.findChildViewById(rootView, id);
      if (hourWheel == null) {
        break missingId;
      }

      // minuteWheel is bound to the id min, and secondWheel to the id second; renaming either id
      // in the layout needs the matching change here.
      id = R.id.min;
      WheelView minuteWheel = ViewBindings.findChildViewById(rootView, id);
      if (minuteWheel == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView monthWheel = ViewBindings.findChildViewById(rootView, id);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView secondWheel = ViewBindings.findChildViewById(rootView, id);
      if (secondWheel == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView yearWheel = ViewBindings.findChildViewById(rootView, id);
      if (yearWheel == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new CustomTimerPickerWheelViewBinding((LinearLayout) rootView, dayWheel, hourWheel,
          minuteWheel, monthWheel, secondWheel, timePicker, yearWheel);
    }
    // id holds whichever of the seven ids failed first; for instance, a missing month with
    // everything else present yields a message naming month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
