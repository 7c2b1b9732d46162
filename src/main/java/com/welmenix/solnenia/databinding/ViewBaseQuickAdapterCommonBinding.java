/*
 * Inflates or wraps the view_base_quick_adapter_common layout, whose RelativeLayout root holds two
 * sub-layouts found by id. Each is wrapped in its own binding, ViewEmptyBinding and
 * ViewLoadingBinding. bind requires both ids to be present, builds the nested bindings as it goes
 * and throws a NullPointerException naming the first missing id.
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

public final class ViewBaseQuickAdapterCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewEmptyBinding viewEmpty;

  @NonNull
  public final ViewLoadingBinding viewLoading;

  private ViewBaseQuickAdapterCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewEmptyBinding viewEmpty, @NonNull ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.viewEmpty = viewEmpty;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseQuickAdapterCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseQuickAdapterCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_base_quick_adapter_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseQuickAdapterCommonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.view_empty;
      // Found as a plain View and then handed to the nested binding. The null check here only
      // confirms a view with this id exists.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // This runs before view_loading is looked up, so an error from the nested bind surfaces
      // before view_loading is checked.
      ViewEmptyBinding binding_viewEmpty = ViewEmptyBinding.bind(viewEmpty);

      id = R.id.view_loading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      // The root must be a RelativeLayout, or this cast throws ClassCastException after both
      // nested bindings were already made.
      return new ViewBaseQuickAdapterCommonBinding((RelativeLayout) rootView, binding_viewEmpty,
          binding_viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
