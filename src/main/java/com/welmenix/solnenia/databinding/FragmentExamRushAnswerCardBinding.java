/*
 * Holds the answer-card layout's root LinearLayout together with its close and submit TextViews
 * and the conAnswerCardItem container. The inflate methods create the view tree and pass it to
 * bind. bind looks up the three children in a fixed order and builds the instance only when all
 * three are found. The first lookup that returns null ends the search, so the exception names only
 * that one ID even if later views are missing too.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class FragmentExamRushAnswerCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final LinearLayout conAnswerCardItem;

  @NonNull
  public final TextView submit;

  private FragmentExamRushAnswerCardBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull LinearLayout conAnswerCardItem, @NonNull TextView submit) {
    this.rootView = rootView;
    this.close = close;
    this.conAnswerCardItem = conAnswerCardItem;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamRushAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers without a container: no parent layout attributes are applied and the
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamRushAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below does it instead,
    // and bind then receives the same root either way.
    View root = inflater.inflate(R.layout.fragment_exam_rush_answer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamRushAnswerCardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The order is close, then con_answer_card_item, then submit; a layout missing both close
      // and submit reports close.
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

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

      return new FragmentExamRushAnswerCardBinding((LinearLayout) rootView, close, conAnswerCardItem,
          submit);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
