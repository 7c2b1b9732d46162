/*
 * Binds the true/false question layout: a submit button, a container for the judge items, a title
 * view and an analysis view. inflate creates the tree and passes it to bind, which resolves each
 * child once and returns the typed references, or throws naming the first missing child.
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

public final class ViewJudgeChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subTestButton;

  @NonNull
  public final LinearLayout judgeItemLayout;

  @NonNull
  public final TestRichTextView testTitle;

  @NonNull
  public final AnalysisView analysisView;

  private ViewJudgeChoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView subTestButton,
      @NonNull LinearLayout judgeItemLayout, @NonNull TestRichTextView testTitle,
      @NonNull AnalysisView analysisView) {
    this.rootView = rootView;
    this.subTestButton = subTestButton;
    this.judgeItemLayout = judgeItemLayout;
    this.testTitle = testTitle;
    this.analysisView = analysisView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJudgeChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJudgeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built against parent for layout parameters but not attached; attaching happens
    // only through the addView below, which fails if parent is null.
    View root = inflater.inflate(R.layout.view_judge_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJudgeChoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The lookups run in a fixed order: btn_sub_test, con_judge_item, txt_test_title,
    // view_analysis. id always holds the last one tried, so a break reports exactly the first view
    // not found.
    missingId: {
      id = R.id.btn_sub_test;
      TextView subTestButton = ViewBindings.findChildViewById(rootView, id);
      if (subTestButton == null) {
        break missingId;
      }

      id = R.id.con_judge_item;
      LinearLayout judgeItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (judgeItemLayout == null) {
        break missingId;
      }

      id = R.id.txt_test_title;
      // A view under txt_test_title that is not a TestRichTextView fails with ClassCastException
      // at this assignment, not with the missing-view message.
      TestRichTextView testTitle = ViewBindings.findChildViewById(rootView, id);
      if (testTitle == null) {
        break missingId;
      }

      id = R.id.view_analysis;
      AnalysisView analysisView = ViewBindings.findChildViewById(rootView, id);
      if (analysisView == null) {
        break missingId;
      }

      // The root is cast only after all four children are found.
      return new ViewJudgeChoiceBinding((LinearLayout) rootView, subTestButton, judgeItemLayout,
          testTitle, analysisView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
