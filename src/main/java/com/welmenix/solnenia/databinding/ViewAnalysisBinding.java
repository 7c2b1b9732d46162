/*
 * Binds the view_analysis layout, a LinearLayout root with ten required children: two LinearLayout
 * containers, a TestRichTextView and seven TextViews. inflate builds the tree and passes its root
 * to bind, which looks up each child by id in a fixed order. The binding is built only when all
 * ten are found; otherwise bind throws naming the first missing id. The fields are final and set
 * once by the private constructor.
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
import com.welmenix.solnenia.ui.view.test.TestRichTextView;

public final class ViewAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout answerContainer;

  @NonNull
  public final LinearLayout knowledgePointContainer;

  /**
   * Found by id txt_analysis as a TestRichTextView. If that id belongs to a view of another type
   * in the layout, bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final TestRichTextView analysis;

  @NonNull
  public final TextView myAnswerTag;

  @NonNull
  public final TextView rightAnswerTag;

  @NonNull
  public final TextView analysisTag;

  /**
   * Found by id txt_test_knowledge_point, which lacks the _tag suffix its field name carries.
   * knowledgePointContent below comes from txt_test_knowledge_point_con.
   */
  @NonNull
  public final TextView knowledgePointTag;

  @NonNull
  public final TextView knowledgePointContent;

  /**
   * Found by id txt_test_my_answer, while myAnswerTag above comes from txt_my_answer_tag without
   * the test_ part. rightAnswer and rightAnswerTag follow the same split.
   */
  @NonNull
  public final TextView myAnswer;

  @NonNull
  public final TextView rightAnswer;

  private ViewAnalysisBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout answerContainer, @NonNull LinearLayout knowledgePointContainer,
      @NonNull TestRichTextView analysis, @NonNull TextView myAnswerTag,
      @NonNull TextView rightAnswerTag, @NonNull TextView analysisTag,
      @NonNull TextView knowledgePointTag, @NonNull TextView knowledgePointContent,
      @NonNull TextView myAnswer, @NonNull TextView rightAnswer) {
    this.root = root;
    this.answerContainer = answerContainer;
    this.knowledgePointContainer = knowledgePointContainer;
    this.analysis = analysis;
    this.myAnswerTag = myAnswerTag;
    this.rightAnswerTag = rightAnswerTag;
    this.analysisTag = analysisTag;
    this.knowledgePointTag = knowledgePointTag;
    this.knowledgePointContent = knowledgePointContent;
    this.myAnswer = myAnswer;
    this.rightAnswer = rightAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, which makes inflate return the layout root for bind. The parent only
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnalysisBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out of the block and is reported below.
    int id;
    missingId: {
      // Lookups run in this order. For example, a layout missing both con_knowledge_point and
      // txt_test_right_answer reports con_knowledge_point, the earlier of the two.
      id = R.id.con_answer;
      LinearLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.con_knowledge_point;
      LinearLayout knowledgePointContainer = ViewBindings.findChildViewById(rootView, id);
      if (knowledgePointContainer == null) {
        break missingId;
      }

      id = R.id.txt_analysis;
      TestRichTextView analysis = ViewBindings.findChildViewById(rootView, id);
      if (analysis == null) {
        break missingId;
      }

      id = R.id.txt_my_answer_tag;
      TextView myAnswerTag = ViewBindings.findChildViewById(rootView, id);
      if (myAnswerTag == null) {
        break missingId;
      }

      id = R.id.txt_right_answer_tag;
      TextView rightAnswerTag = ViewBindings.findChildViewById(rootView, id);
      if (rightAnswerTag == null) {
        break missingId;
      }

      id = R.id.txt_test_analysis_tag;
      TextView analysisTag = ViewBindings.findChildViewById(rootView, id);
      if (analysisTag == null) {
        break missingId;
      }

      id = R.id.txt_test_knowledge_point;
      TextView knowledgePointTag = ViewBindings.findChildViewById(rootView, id);
      if (knowledgePointTag == null) {
        break missingId;
      }

      id = R.id.txt_test_knowledge_point_con;
      TextView knowledgePointContent = ViewBindings.findChildViewById(rootView, id);
      if (knowledgePointContent == null) {
        break missingId;
      }

      id = R.id.txt_test_my_answer;
      TextView myAnswer = ViewBindings.findChildViewById(rootView, id);
      if (myAnswer == null) {
        break missingId;
      }

      id = R.id.txt_test_right_answer;
      TextView rightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rightAnswer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, for instance when
      // bind is given a child view rather than the layout root.
      return new ViewAnalysisBinding((LinearLayout) rootView, answerContainer,
          knowledgePointContainer, analysis, myAnswerTag, rightAnswerTag, analysisTag,
          knowledgePointTag, knowledgePointContent, myAnswer, rightAnswer);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to the view's
    // resources, which replaces the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
