/*
 * Binds the activity_select_school layout, whose RelativeLayout root wraps a single
 * CantactsListView. inflate creates the tree and passes it to bind, which looks up that one child
 * and either returns the binding or throws an exception naming view_cantacts_list.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.contactsListView.CantactsListView;

/**
 * 选择学校*/
public final class ActivitySelectSchoolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CantactsListView viewCantactsList;

  private ActivitySelectSchoolBinding(@NonNull RelativeLayout rootView,
      @NonNull CantactsListView viewCantactsList) {
    this.rootView = rootView;
    this.viewCantactsList = viewCantactsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so the inflater only borrows parent for layout params; an
    // attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_select_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSchoolBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, the labeled block has a single break, and reaching the return means
    // the lookup succeeded.
    missingId: {
      id = R.id.view_cantacts_list;
      CantactsListView viewCantactsList = ViewBindings.findChildViewById(rootView, id);
      if (viewCantactsList == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw a ClassCastException.
      return new ActivitySelectSchoolBinding((RelativeLayout) rootView, viewCantactsList);
    }
    // getResourceName converts the int id to its full resource name, so the thrown
    // NullPointerException names view_cantacts_list rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
