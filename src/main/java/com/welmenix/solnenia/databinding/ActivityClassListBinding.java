/*
 * Wraps the activity_class_list layout, exposing its root LinearLayout, a RelativeLayout named
 * btnMoreOverTimeClass and a RecyclerView stored as schoolClassList. Either inflate overload
 * inflates the layout and passes the root to bind. bind resolves both children and refuses to
 * build a binding if one is absent.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ActivityClassListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnMoreOverTimeClass;

  @NonNull
  public final RecyclerView schoolClassList;

  private ActivityClassListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnMoreOverTimeClass, @NonNull RecyclerView schoolClassList) {
    this.rootView = rootView;
    this.btnMoreOverTimeClass = btnMoreOverTimeClass;
    this.schoolClassList = schoolClassList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the optional attach below requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.btn_more_over_time_class;
      // A view with this ID that is not a RelativeLayout fails here with ClassCastException
      // instead of reaching the missing-view exception.
      RelativeLayout btnMoreOverTimeClass = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreOverTimeClass == null) {
        break missingId;
      }

      // The field schoolClassList is filled from the ID rl_school_class_list, so an exception for
      // this view names that ID, not the field.
      id = R.id.rl_school_class_list;
      RecyclerView schoolClassList = ViewBindings.findChildViewById(rootView, id);
      if (schoolClassList == null) {
        break missingId;
      }

      return new ActivityClassListBinding((LinearLayout) rootView, btnMoreOverTimeClass,
          schoolClassList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
