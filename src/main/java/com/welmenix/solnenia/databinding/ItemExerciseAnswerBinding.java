/*
 * Wraps one inflated item_exercise_answer row, whose RelativeLayout root and single required
 * TextView are resolved once in bind and then held in final fields; both inflate overloads end in
 * bind.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ItemExerciseAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtExerciseItem;

  private ItemExerciseAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtExerciseItem) {
    this.rootView = rootView;
    this.txtExerciseItem = txtExerciseItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here because attaching inside inflate would make it return parent
    // instead of the layout root; the flag is honored on the next lines.
    View root = inflater.inflate(R.layout.item_exercise_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseAnswerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.txt_exercise_item;
      TextView txtExerciseItem = ViewBindings.findChildViewById(rootView, id);
      if (txtExerciseItem == null) {
        break missingId;
      }

      return new ItemExerciseAnswerBinding((RelativeLayout) rootView, txtExerciseItem);
    }
    // id still holds the lookup that failed, so the message names it in package:type/entry form,
    // for example ending in id/txt_exercise_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
