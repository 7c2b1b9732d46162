/*
 * Inflates or wraps the view_choice_analysis layout and exposes its LinearLayout root and ten
 * required children. Two are LinearLayout containers, one is a RichText view and seven are
 * TextViews. Each inflate call ends in bind. bind looks up each id in declaration order and
 * returns a binding only if all are found; otherwise it throws a NullPointerException naming the
 * first missing id.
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
import com.solnenia.commonutil.htmlImageGetter.RichText;

public final class ViewChoiceAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout conAnswer;

  @NonNull
  public final LinearLayout conKnowledgePoint;

  /**
   * Typed as RichText rather than TextView, so the view under txt_analysis in the layout must be
   * that class, or the lookup below cannot produce it.
   */
  @NonNull
  public final RichText txtAnalysis;

  @NonNull
  public final TextView txtAnalysisTag;

  @NonNull
  public final TextView txtKnowledgePoint;

  @NonNull
  public final TextView txtKnowledgePointCon;

  @NonNull
  public final TextView txtMyAnswer;

  @NonNull
  public final TextView txtMyAnswerTag;

  @NonNull
  public final TextView txtRightAnswer;

  @NonNull
  public final TextView txtRightAnswerTag;

  private ViewChoiceAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout conAnswer, @NonNull LinearLayout conKnowledgePoint,
      @NonNull RichText txtAnalysis, @NonNull TextView txtAnalysisTag,
      @NonNull TextView txtKnowledgePoint, @NonNull TextView txtKnowledgePointCon,
      @NonNull TextView txtMyAnswer, @NonNull TextView txtMyAnswerTag,
      @NonNull TextView txtRightAnswer, @NonNull TextView txtRightAnswerTag) {
    this.rootView = rootView;
    this.conAnswer = conAnswer;
    this.conKnowledgePoint = conKnowledgePoint;
    this.txtAnalysis = txtAnalysis;
    this.txtAnalysisTag = txtAnalysisTag;
    this.txtKnowledgePoint = txtKnowledgePoint;
    this.txtKnowledgePointCon = txtKnowledgePointCon;
    this.txtMyAnswer = txtMyAnswer;
    this.txtMyAnswerTag = txtMyAnswerTag;
    this.txtRightAnswer = txtRightAnswer;
    this.txtRightAnswerTag = txtRightAnswerTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChoiceAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChoiceAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while false keeps the inflated root as the
    // return value. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_choice_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChoiceAnalysisBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before every lookup so that, when the block is left early, it names the view
    // that was not found. For example, with con_answer and con_knowledge_point present but
    // txt_analysis absent, the exception names txt_analysis and the seven later ids go unchecked.
    missingId: {
      id = R.id.con_answer;
      LinearLayout conAnswer = ViewBindings.findChildViewById(rootView, id);
      if (conAnswer == null) {
        break missingId;
      }

      id = R.id.con_knowledge_point;
      LinearLayout conKnowledgePoint = ViewBindings.findChildViewById(rootView, id);
      if (conKnowledgePoint == null) {
        break missingId;
      }

      id = R.id.txt_analysis;
      // Found by id and assigned as a RichText, so the view registered under txt_analysis is
      // expected to be of that class.
      RichText txtAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (txtAnalysis == null) {
        break missingId;
      }

      id = R.id.txt_analysis_tag;
      TextView txtAnalysisTag = ViewBindings.findChildViewById(rootView, id);
      if (txtAnalysisTag == null) {
        break missingId;
      }

      id = R.id.txt_knowledge_point;
      TextView txtKnowledgePoint = ViewBindings.findChildViewById(rootView, id);
      if (txtKnowledgePoint == null) {
        break missingId;
      }

      id = R.id.txt_knowledge_point_con;
      TextView txtKnowledgePointCon = ViewBindings.findChildViewById(rootView, id);
      if (txtKnowledgePointCon == null) {
        break missingId;
      }

      id = R.id.txt_my_answer;
      TextView txtMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtMyAnswer == null) {
        break missingId;
      }

      id = R.id.txt_my_answer_tag;
      TextView txtMyAnswerTag = ViewBindings.findChildViewById(rootView, id);
      if (txtMyAnswerTag == null) {
        break missingId;
      }

      id = R.id.txt_right_answer;
      TextView txtRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtRightAnswer == null) {
        break missingId;
      }

      id = R.id.txt_right_answer_tag;
      TextView txtRightAnswerTag = ViewBindings.findChildViewById(rootView, id);
      if (txtRightAnswerTag == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ViewChoiceAnalysisBinding((LinearLayout) rootView, conAnswer, conKnowledgePoint,
          txtAnalysis, txtAnalysisTag, txtKnowledgePoint, txtKnowledgePointCon, txtMyAnswer,
          txtMyAnswerTag, txtRightAnswer, txtRightAnswerTag);
    }
    // getResourceName gives a package:type/entry name for the stored id, so a missing
    // txt_right_answer_tag yields a message ending in id/txt_right_answer_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
