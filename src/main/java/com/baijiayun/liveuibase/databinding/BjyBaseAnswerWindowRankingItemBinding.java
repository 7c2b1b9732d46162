/*
 * Ties the six required child views of one answer-window ranking row to typed fields on a
 * LinearLayout root. Both inflate overloads reach bind, which finds each child by id in turn. The
 * id variable is updated before each lookup, so when a child is missing the labelled block is left
 * and the exception names exactly the id that failed. The fields are final and set once by the
 * private constructor, so a binding holds every view or is never made.
 */
package com.baijiayun.liveuibase.databinding;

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

import com.baijiayun.liveuibase.R;

/**
 * Binding for bjy_base_answer_window_ranking_item.
 */
public final class BjyBaseAnswerWindowRankingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewSelect;

  @NonNull
  public final TextView tvRankingNumber;

  @NonNull
  public final TextView tvRankingName;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final ImageView ivAnswerTrueOrFalse;

  @NonNull
  public final TextView tvPraiseScore;

  private BjyBaseAnswerWindowRankingItemBinding(@NonNull LinearLayout rootView, @NonNull View viewSelect, @NonNull TextView tvRankingNumber, @NonNull TextView tvRankingName, @NonNull TextView tvGroupName, @NonNull ImageView ivAnswerTrueOrFalse, @NonNull TextView tvPraiseScore) {
    this.rootView = rootView;
    this.viewSelect = viewSelect;
    this.tvRankingNumber = tvRankingNumber;
    this.tvRankingName = tvRankingName;
    this.tvGroupName = tvGroupName;
    this.ivAnswerTrueOrFalse = ivAnswerTrueOrFalse;
    this.tvPraiseScore = tvPraiseScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseAnswerWindowRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseAnswerWindowRankingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout params; attaching happens through the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bjy_base_answer_window_ranking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseAnswerWindowRankingItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out at its first miss, so later ids are not checked; with tv_group_name
    // absent, the message names tv_group_name even if tv_praise_score is also missing.
    missingId: {
      id = R.id.view_select;
      View viewSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewSelect == null) {
        break missingId;
      }

      id = R.id.tv_ranking_number;
      TextView tvRankingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingNumber == null) {
        break missingId;
      }

      id = R.id.tv_ranking_name;
      TextView tvRankingName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingName == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.iv_answer_true_or_false;
      ImageView ivAnswerTrueOrFalse = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerTrueOrFalse == null) {
        break missingId;
      }

      id = R.id.tv_praise_score;
      TextView tvPraiseScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseScore == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root cast expects a LinearLayout.
      return new BjyBaseAnswerWindowRankingItemBinding((LinearLayout) rootView, viewSelect, tvRankingNumber, tvRankingName, tvGroupName, ivAnswerTrueOrFalse, tvPraiseScore);
    }
    // getResourceName turns the failed id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
