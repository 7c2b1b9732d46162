/*
 * Inflates or wraps the view_answer_card layout and keeps typed references to its RelativeLayout
 * root and its two required children, a LinearLayout and a TextView. Both inflate overloads end in
 * bind. bind looks up each child by id and either returns a binding holding all of them or throws
 * an exception naming the first id it could not find.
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

public final class ViewAnswerCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout conAnswerCardItem;

  @NonNull
  public final TextView submit;

  private ViewAnswerCardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout conAnswerCardItem, @NonNull TextView submit) {
    this.rootView = rootView;
    this.conAnswerCardItem = conAnswerCardItem;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout params to the root. Passing false
    // makes inflate return the inflated root itself rather than the parent, so attaching is done
    // by hand below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_answer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnswerCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so an early exit leaves it holding the missing view's id. For
    // example, if con_answer_card_item exists but submit does not, the message ends in id/submit.
    missingId: {
      id = R.id.con_answer_card_item;
      LinearLayout conAnswerCardItem = ViewBindings.findChildViewById(rootView, id);
      if (conAnswerCardItem == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException.
      return new ViewAnswerCardBinding((RelativeLayout) rootView, conAnswerCardItem, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
