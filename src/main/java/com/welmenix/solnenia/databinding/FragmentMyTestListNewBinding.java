/*
 * Binds the fragment_my_test_list_new layout, whose root is a NestedScrollView, to its one
 * required child, a HeightAtMostExpandableListView. Callers either inflate a new tree or wrap an
 * existing one with bind. Both paths end in bind, which throws rather than return a binding
 * without the list.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.common.HeightAtMostExpandableListView;

public final class FragmentMyTestListNewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HeightAtMostExpandableListView expandableList;

  private FragmentMyTestListNewBinding(@NonNull NestedScrollView rootView,
      @NonNull HeightAtMostExpandableListView expandableList) {
    this.rootView = rootView;
    this.expandableList = expandableList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTestListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not resolved against one and the
    // caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTestListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent.
    // Attaching is left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_test_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTestListNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The break is the only exit besides the return. When elv_list is absent, id still holds
    // R.id.elv_list and the message names it.
    missingId: {
      id = R.id.elv_list;
      HeightAtMostExpandableListView expandableList = ViewBindings.findChildViewById(rootView, id);
      if (expandableList == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout's root is not a NestedScrollView.
      return new FragmentMyTestListNewBinding((NestedScrollView) rootView, expandableList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
