/*
 * Binds the view_study_trail layout, which has a LinearLayout root, a RelativeLayout
 * btnMoreStudyTrail and a LinearLayout conItem. inflate creates the tree and hands it to bind.
 * bind checks btn_more_study_trail before con_item, so that id is the one reported when both are
 * absent.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ViewStudyTrailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnMoreStudyTrail;

  @NonNull
  public final LinearLayout conItem;

  private ViewStudyTrailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnMoreStudyTrail, @NonNull LinearLayout conItem) {
    this.rootView = rootView;
    this.btnMoreStudyTrail = btnMoreStudyTrail;
    this.conItem = conItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudyTrailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudyTrailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. Attaching happens below when requested and then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_study_trail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStudyTrailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_more_study_trail;
      // The result is cast to RelativeLayout, so a view of another type at this id throws
      // ClassCastException here.
      RelativeLayout btnMoreStudyTrail = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreStudyTrail == null) {
        break missingId;
      }

      id = R.id.con_item;
      LinearLayout conItem = ViewBindings.findChildViewById(rootView, id);
      if (conItem == null) {
        break missingId;
      }

      // Built only after both lookups succeed. The root must be a LinearLayout for this cast.
      return new ViewStudyTrailBinding((LinearLayout) rootView, btnMoreStudyTrail, conItem);
    }
    // Names the missing child by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
