/*
 * Inflates or wraps the view_base_choice layout, holding its LinearLayout root and five required
 * children, among them a TestRichTextView and an AnalysisView. Each inflate call ends in bind.
 * bind checks the ids in turn and either builds the binding or throws a NullPointerException
 * naming the first one it did not find.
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
import com.welmenix.solnenia.ui.view.test.AnalysisView;
import com.welmenix.solnenia.ui.view.test.TestRichTextView;

public final class ViewBaseChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubTest;

  @NonNull
  public final LinearLayout conChoiceItem;

  @NonNull
  public final TextView txtChoiceTag;

  @NonNull
  public final TestRichTextView txtTestTitle;

  @NonNull
  public final AnalysisView viewAnalysis;

  private ViewBaseChoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubTest,
      @NonNull LinearLayout conChoiceItem, @NonNull TextView txtChoiceTag,
      @NonNull TestRichTextView txtTestTitle, @NonNull AnalysisView viewAnalysis) {
    this.rootView = rootView;
    this.btnSubTest = btnSubTest;
    this.conChoiceItem = conChoiceItem;
    this.txtChoiceTag = txtChoiceTag;
    this.txtTestTitle = txtTestTitle;
    this.viewAnalysis = viewAnalysis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets suitable layout params. With false, inflate
    // returns the root itself, and attaching is left to the check below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_base_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseChoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in declaration order. If btn_sub_test is present but con_choice_item is missing,
    // id is left as con_choice_item and the remaining three ids are never looked up.
    missingId: {
      id = R.id.btn_sub_test;
      TextView btnSubTest = ViewBindings.findChildViewById(rootView, id);
      if (btnSubTest == null) {
        break missingId;
      }

      id = R.id.con_choice_item;
      LinearLayout conChoiceItem = ViewBindings.findChildViewById(rootView, id);
      if (conChoiceItem == null) {
        break missingId;
      }

      id = R.id.txt_choice_tag;
      TextView txtChoiceTag = ViewBindings.findChildViewById(rootView, id);
      if (txtChoiceTag == null) {
        break missingId;
      }

      id = R.id.txt_test_title;
      TestRichTextView txtTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTestTitle == null) {
        break missingId;
      }

      id = R.id.view_analysis;
      AnalysisView viewAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (viewAnalysis == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ViewBaseChoiceBinding((LinearLayout) rootView, btnSubTest, conChoiceItem,
          txtChoiceTag, txtTestTitle, viewAnalysis);
    }
    // The numeric id is turned into its package:type/entry name, so the message reads like
    // "Missing required view with ID: " followed by a name ending in id/con_choice_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
