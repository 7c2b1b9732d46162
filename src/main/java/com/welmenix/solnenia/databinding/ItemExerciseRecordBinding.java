/*
 * Wraps one inflated item_exercise_record row: an ImageView and two TextViews resolved under a
 * LinearLayout root. inflate builds the tree and calls bind, which looks the three up in order and
 * throws naming the first absent id. Otherwise the instance holds all of them in final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ItemExerciseRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  /**
   * txtName and txtStatus are both TextViews, told apart only by their ids txt_name and
   * txt_status.
   */
  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtStatus;

  private ItemExerciseRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgStatus,
      @NonNull TextView txtName, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.txtName = txtName;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated LinearLayout as the returned view for bind; a manual
    // addView follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_exercise_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      // Reaching this step means img_status was found; if txt_name is missing, the message names
      // txt_name and txt_status is never looked up.
      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast even after all three lookups
      // succeeded.
      return new ItemExerciseRecordBinding((LinearLayout) rootView, imgStatus, txtName, txtStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
