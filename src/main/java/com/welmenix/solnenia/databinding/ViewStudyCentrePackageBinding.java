/*
 * Binds the view_study_centre_package layout and exposes its more button and the RecyclerView
 * rvPackage; the LinearLayout root is reachable through getRoot. Both inflate methods end in bind.
 * bind checks btn_more and then rv_package, and builds the holder only when both are found.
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

public final class ViewStudyCentrePackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final RecyclerView rvPackage;

  private ViewStudyCentrePackageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMore,
      @NonNull RecyclerView rvPackage) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.rvPackage = rvPackage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudyCentrePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudyCentrePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the returned root has no parent yet. With true, addView is called
    // on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_study_centre_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStudyCentrePackageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_more;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.rv_package;
      // rv_package is checked second, so when both ids are absent the exception names btn_more.
      RecyclerView rvPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvPackage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ViewStudyCentrePackageBinding((LinearLayout) rootView, btnMore, rvPackage);
    }
    // For example, when only the list is absent, the name in the message ends in id/rv_package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
