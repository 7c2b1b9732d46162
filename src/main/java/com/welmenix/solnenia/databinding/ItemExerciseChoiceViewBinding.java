/*
 * Wraps one inflated item_exercise_choice_view row with four required children: an ImageView, a
 * nested LinearLayout, a TextView and a RichText. bind resolves them in a fixed order and fails
 * fast on the first absent one. The instance then exposes them, with the RelativeLayout root, as
 * final fields.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.solnenia.commonutil.htmlImageGetter.RichText;

public final class ItemExerciseChoiceViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgResult;

  /**
   * Although named like a root, this is a child LinearLayout found by id, separate from the object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final TextView txtIndex;

  @NonNull
  public final RichText txtItemName;

  private ItemExerciseChoiceViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgResult, @NonNull LinearLayout rlRoot, @NonNull TextView txtIndex,
      @NonNull RichText txtItemName) {
    this.rootView = rootView;
    this.imgResult = imgResult;
    this.rlRoot = rlRoot;
    this.txtIndex = txtIndex;
    this.txtItemName = txtItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseChoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseChoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own top view, which bind casts; the parent,
    // when given, only supplies layout parameters until addView below.
    View root = inflater.inflate(R.layout.item_exercise_choice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseChoiceViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in this order; if img_result is missing, the later three ids are never
      // searched and the message names img_result.
      id = R.id.img_result;
      ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
      if (imgResult == null) {
        break missingId;
      }

      id = R.id.rl_root;
      LinearLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.txt_index;
      TextView txtIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtIndex == null) {
        break missingId;
      }

      id = R.id.txt_item_name;
      // The declared type picks the type findChildViewById returns, so a view with this id that is
      // not a RichText throws ClassCastException at this assignment.
      RichText txtItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemName == null) {
        break missingId;
      }

      return new ItemExerciseChoiceViewBinding((RelativeLayout) rootView, imgResult, rlRoot,
          txtIndex, txtItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
