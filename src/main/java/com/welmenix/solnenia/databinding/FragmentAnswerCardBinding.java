/*
 * Binds fragment_answer_card, whose root is a RelativeLayout, to a holder with an answer card
 * LinearLayout and a submit TextView. Both inflate overloads end in bind. bind resolves
 * con_answer_card_item before submit and returns the holder, or throws naming the first id it
 * could not find.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class FragmentAnswerCardBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot returns it without a cast; bind enforces this with its
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up from the id con_answer_card_item.
   */
  @NonNull
  public final LinearLayout answerCardItem;

  /**
   * A TextView bound from the id submit; nothing in this holder attaches behavior to it.
   */
  @NonNull
  public final TextView submitButton;

  private FragmentAnswerCardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout answerCardItem, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.answerCardItem = answerCardItem;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams suited to parent while
    // returning the inflated RelativeLayout itself.
    View root = inflater.inflate(R.layout.fragment_answer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerCardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.con_answer_card_item;
      LinearLayout answerCardItem = ViewBindings.findChildViewById(rootView, id);
      if (answerCardItem == null) {
        break missingId;
      }

      // Checked only after the card container was found, so a layout missing both reports
      // con_answer_card_item.
      id = R.id.submit;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentAnswerCardBinding((RelativeLayout) rootView, answerCardItem,
          submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
