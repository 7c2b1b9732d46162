/*
 * Binds the activity_total_lesson_package layout: a LinearLayout root with a back image, two text
 * buttons, a RecyclerView and a SwipeRefreshLayout. inflate creates the tree and bind looks up the
 * five children in order. It returns a binding only when all of them exist and otherwise throws
 * NullPointerException naming the first missing id.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ActivityTotalLessonPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btn_back is an ImageView here, while BaseToolbarActivityBinding binds the same id as a
   * TextView; each bind searches only the tree it is given, so the two do not clash.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnMyLessonpkg;

  @NonNull
  public final TextView btnSelectType;

  @NonNull
  public final RecyclerView rvTotalLessonpkg;

  @NonNull
  public final SwipeRefreshLayout srlTotalLessonpkg;

  private ActivityTotalLessonPackageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnMyLessonpkg,
      @NonNull TextView btnSelectType, @NonNull RecyclerView rvTotalLessonpkg,
      @NonNull SwipeRefreshLayout srlTotalLessonpkg) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMyLessonpkg = btnMyLessonpkg;
    this.btnSelectType = btnSelectType;
    this.rvTotalLessonpkg = rvTotalLessonpkg;
    this.srlTotalLessonpkg = srlTotalLessonpkg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTotalLessonPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTotalLessonPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so that the call returns this layout's root rather than parent.
    View root = inflater.inflate(R.layout.activity_total_lesson_package, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTotalLessonPackageBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out leaves id naming the missing view, for
    // example rv_total_lessonpkg when btn_back, btn_my_lessonpkg and btn_select_type were found
    // but the list was not.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_my_lessonpkg;
      TextView btnMyLessonpkg = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLessonpkg == null) {
        break missingId;
      }

      id = R.id.btn_select_type;
      TextView btnSelectType = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectType == null) {
        break missingId;
      }

      id = R.id.rv_total_lessonpkg;
      RecyclerView rvTotalLessonpkg = ViewBindings.findChildViewById(rootView, id);
      if (rvTotalLessonpkg == null) {
        break missingId;
      }

      id = R.id.srl_total_lessonpkg;
      SwipeRefreshLayout srlTotalLessonpkg = ViewBindings.findChildViewById(rootView, id);
      if (srlTotalLessonpkg == null) {
        break missingId;
      }

      // Throws ClassCastException unless the bound root is a LinearLayout.
      return new ActivityTotalLessonPackageBinding((LinearLayout) rootView, btnBack, btnMyLessonpkg,
          btnSelectType, rvTotalLessonpkg, srlTotalLessonpkg);
    }
    // The resource name of the failing id is what the exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
