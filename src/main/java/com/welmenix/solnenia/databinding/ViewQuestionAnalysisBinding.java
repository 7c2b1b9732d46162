/*
 * Wraps the question-analysis layout, holding typed references to its LinearLayout root and to
 * each of its eleven named child views, so callers reach them without their own lookups. The
 * three-argument inflate builds the view tree from the layout resource and passes the root to
 * bind. bind resolves every child by ID in a fixed order and only then calls the private
 * constructor. A binding therefore exists only when all eleven children were found. The first
 * absent child stops the lookups and raises an exception that names it.
 */
package com.welmenix.solnenia.databinding;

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

import com.welmenix.solnenia.R;
import com.solnenia.commonutil.htmlImageGetter.RichText;

/**
 * Two fields, txtAnalysis and txtRightAnswer, are typed RichText rather than TextView, so the
 * layout must hold that class (or a subclass) at those two IDs.
 */
public final class ViewQuestionAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout conKnowledgePoint;

  @NonNull
  public final LinearLayout conMyAnswer;

  @NonNull
  public final ImageView imgAnswerPhoto;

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
  public final RichText txtRightAnswer;

  @NonNull
  public final TextView txtRightAnswerTag;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup returned non-null.
   */
  private ViewQuestionAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout conKnowledgePoint, @NonNull LinearLayout conMyAnswer,
      @NonNull ImageView imgAnswerPhoto, @NonNull RichText txtAnalysis,
      @NonNull TextView txtAnalysisTag, @NonNull TextView txtKnowledgePoint,
      @NonNull TextView txtKnowledgePointCon, @NonNull TextView txtMyAnswer,
      @NonNull TextView txtMyAnswerTag, @NonNull RichText txtRightAnswer,
      @NonNull TextView txtRightAnswerTag) {
    this.rootView = rootView;
    this.conKnowledgePoint = conKnowledgePoint;
    this.conMyAnswer = conMyAnswer;
    this.imgAnswerPhoto = imgAnswerPhoto;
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
  public static ViewQuestionAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a container to resolve its layout
    // attributes against, and the caller must attach it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to resolve the root's layout attributes. Attachment is always
    // false in this call and is done separately below, so root is the inflated layout itself and
    // not the parent.
    View root = inflater.inflate(R.layout.view_question_analysis, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with a NullPointerException, so callers must
      // supply a parent whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestionAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and lands on the error path, with id
    // still holding the ID that failed. Reaching the return means all eleven lookups succeeded.
    missingId: {
      id = R.id.con_knowledge_point;
      // If a view exists at the ID but has another class, the implicit cast on assignment throws
      // ClassCastException instead of yielding null.
      LinearLayout conKnowledgePoint = ViewBindings.findChildViewById(rootView, id);
      if (conKnowledgePoint == null) {
        break missingId;
      }

      id = R.id.con_my_answer;
      LinearLayout conMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (conMyAnswer == null) {
        break missingId;
      }

      id = R.id.img_answer_photo;
      ImageView imgAnswerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswerPhoto == null) {
        break missingId;
      }

      id = R.id.txt_analysis;
      // This lookup needs the view at txt_analysis to be a RichText. A plain TextView there fails
      // the cast.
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
      RichText txtRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtRightAnswer == null) {
        break missingId;
      }

      id = R.id.txt_right_answer_tag;
      TextView txtRightAnswerTag = ViewBindings.findChildViewById(rootView, id);
      if (txtRightAnswerTag == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root class throws
      // ClassCastException even when every child was found.
      return new ViewQuestionAnalysisBinding((LinearLayout) rootView, conKnowledgePoint,
          conMyAnswer, imgAnswerPhoto, txtAnalysis, txtAnalysisTag, txtKnowledgePoint,
          txtKnowledgePointCon, txtMyAnswer, txtMyAnswerTag, txtRightAnswer, txtRightAnswerTag);
    }
    // Example: if the first two containers are found but img_answer_photo is absent, id is
    // R.id.img_answer_photo and the last eight lookups never run. getResourceName turns that
    // number into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
