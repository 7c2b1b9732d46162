/*
 * Wraps one inflated item_exercise_fill_blank_view row, resolving an EditText, an ImageView, a
 * nested RelativeLayout and a TextView under the RelativeLayout root in bind. inflate builds the
 * tree and delegates to bind, and the instance keeps every view in final fields.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ItemExerciseFillBlankViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editAnswer;

  @NonNull
  public final ImageView imgResult;

  /**
   * A child layout found by id, distinct from rootView even though both are RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView txtMsg;

  private ItemExerciseFillBlankViewBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editAnswer, @NonNull ImageView imgResult, @NonNull RelativeLayout rlRoot,
      @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.editAnswer = editAnswer;
    this.imgResult = imgResult;
    this.rlRoot = rlRoot;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseFillBlankViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseFillBlankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exercise_fill_blank_view, parent, false);
    // A true flag with a null parent fails here, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseFillBlankViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Each id is checked in turn; the first missing one stops the search and becomes the
      // reported id, for example img_result when edit_answer exists.
      id = R.id.edit_answer;
      EditText editAnswer = ViewBindings.findChildViewById(rootView, id);
      if (editAnswer == null) {
        break missingId;
      }

      id = R.id.img_result;
      ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
      if (imgResult == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      // The id is tv_msg while the field is txtMsg, so a failure here reports tv_msg, not a txt_
      // name.
      id = R.id.tv_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so every field of the new instance is
      // non-null.
      return new ItemExerciseFillBlankViewBinding((RelativeLayout) rootView, editAnswer, imgResult,
          rlRoot, txtMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
