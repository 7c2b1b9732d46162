/*
 * Binds the activity_exam_collect_type layout, whose LinearLayout root holds two CardView entries.
 * inflate produces a detached root and passes it to bind. bind finds both cards in order and
 * returns the binding, or throws naming the first missing one.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ActivityExamCollectTypeBinding implements ViewBinding {
  /**
   * Unlike the RelativeLayout roots of the other bindings here, bind casts this root to
   * LinearLayout, so the layout must keep that top element.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CardView btnExamCollect;

  @NonNull
  public final CardView btnExamRushCollect;

  private ActivityExamCollectTypeBinding(@NonNull LinearLayout rootLayout,
      @NonNull CardView btnExamCollect, @NonNull CardView btnExamRushCollect) {
    this.rootLayout = rootLayout;
    this.btnExamCollect = btnExamCollect;
    this.btnExamRushCollect = btnExamRushCollect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityExamCollectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamCollectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so bind gets the layout root; when attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_exam_collect_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamCollectTypeBinding bind(@NonNull View rootView) {
    int id;
    // btn_exam_collect is checked before btn_exam_rush_collect, so if both are missing only
    // btn_exam_collect is reported.
    missingId: {
      id = R.id.btn_exam_collect;
      CardView btnExamCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnExamCollect == null) {
        break missingId;
      }

      id = R.id.btn_exam_rush_collect;
      CardView btnExamRushCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnExamRushCollect == null) {
        break missingId;
      }

      // Both cards were found, so neither field can be null.
      return new ActivityExamCollectTypeBinding((LinearLayout) rootView, btnExamCollect,
          btnExamRushCollect);
    }
    // id still holds whichever lookup failed, giving a message such as the resource name of
    // btn_exam_rush_collect when only that card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
