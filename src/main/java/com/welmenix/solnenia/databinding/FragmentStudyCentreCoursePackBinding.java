/*
 * Binds the fragment_study_centre_course_pack layout, a RelativeLayout root, to its single
 * RecyclerView rv_course_pack. inflate builds the tree and hands it to bind. bind returns a
 * binding only if that list is found below the root, and throws otherwise.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class FragmentStudyCentreCoursePackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView courseRecyclerView;

  private FragmentStudyCentreCoursePackBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView courseRecyclerView) {
    this.rootView = rootView;
    this.courseRecyclerView = courseRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyCentreCoursePackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes go unresolved and the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyCentreCoursePackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent.
    // addView then attaches it only on request, and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.fragment_study_centre_course_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyCentreCoursePackBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A null lookup leaves the block through break, so the only outcomes are the returned binding
    // or the exception naming rv_course_pack.
    missingId: {
      id = R.id.rv_course_pack;
      RecyclerView courseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (courseRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a RelativeLayout.
      return new FragmentStudyCentreCoursePackBinding((RelativeLayout) rootView, courseRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
