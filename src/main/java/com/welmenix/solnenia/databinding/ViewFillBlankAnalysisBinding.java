/*
 * Binds the fill-in-the-blank analysis layout: two section containers plus the tag and text views
 * for the analysis, the knowledge point, the user's answer and the right answer. inflate builds
 * the view tree and calls bind, and bind walks a fixed list of ids, stopping at the first one it
 * cannot find. A successful bind gives ten child references and the LinearLayout root, so callers
 * read children through fields, not through repeated lookups.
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

public final class ViewFillBlankAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout knowledgePointLayout;

  @NonNull
  public final LinearLayout myAnswerLayout;

  /**
   * analysisText and myAnswerText are typed RichText, not TextView, so the views behind
   * txt_analysis and txt_my_answer must be of that class for bind to succeed.
   */
  @NonNull
  public final RichText analysisText;

  @NonNull
  public final TextView analysisTag;

  @NonNull
  public final TextView knowledgePointTitle;

  @NonNull
  public final TextView knowledgePointContent;

  @NonNull
  public final RichText myAnswerText;

  @NonNull
  public final TextView myAnswerTag;

  @NonNull
  public final TextView rightAnswerText;

  @NonNull
  public final TextView rightAnswerTag;

  private ViewFillBlankAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout knowledgePointLayout, @NonNull LinearLayout myAnswerLayout,
      @NonNull RichText analysisText, @NonNull TextView analysisTag,
      @NonNull TextView knowledgePointTitle, @NonNull TextView knowledgePointContent,
      @NonNull RichText myAnswerText, @NonNull TextView myAnswerTag,
      @NonNull TextView rightAnswerText, @NonNull TextView rightAnswerTag) {
    this.rootView = rootView;
    this.knowledgePointLayout = knowledgePointLayout;
    this.myAnswerLayout = myAnswerLayout;
    this.analysisText = analysisText;
    this.analysisTag = analysisTag;
    this.knowledgePointTitle = knowledgePointTitle;
    this.knowledgePointContent = knowledgePointContent;
    this.myAnswerText = myAnswerText;
    this.myAnswerTag = myAnswerTag;
    this.rightAnswerText = rightAnswerText;
    this.rightAnswerTag = rightAnswerTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFillBlankAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the view detached, and the root's layout parameters are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFillBlankAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters while attach stays false; the explicit addView below is
    // the only attach step, and it throws when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.view_fill_blank_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFillBlankAnalysisBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before each of the ten searches, so on a break it still holds the id that
    // failed. If con_knowledge_point and txt_analysis are both missing, only con_knowledge_point
    // is reported, because the search stops at the first null.
    missingId: {
      id = R.id.con_knowledge_point;
      LinearLayout knowledgePointLayout = ViewBindings.findChildViewById(rootView, id);
      if (knowledgePointLayout == null) {
        break missingId;
      }

      id = R.id.con_my_answer;
      LinearLayout myAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (myAnswerLayout == null) {
        break missingId;
      }

      id = R.id.txt_analysis;
      // A view with this id that is not a RichText fails with ClassCastException when assigned
      // here, not with the missing-view message.
      RichText analysisText = ViewBindings.findChildViewById(rootView, id);
      if (analysisText == null) {
        break missingId;
      }

      id = R.id.txt_analysis_tag;
      TextView analysisTag = ViewBindings.findChildViewById(rootView, id);
      if (analysisTag == null) {
        break missingId;
      }

      id = R.id.txt_knowledge_point;
      TextView knowledgePointTitle = ViewBindings.findChildViewById(rootView, id);
      if (knowledgePointTitle == null) {
        break missingId;
      }

      id = R.id.txt_knowledge_point_con;
      TextView knowledgePointContent = ViewBindings.findChildViewById(rootView, id);
      if (knowledgePointContent == null) {
        break missingId;
      }

      id = R.id.txt_my_answer;
      RichText myAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (myAnswerText == null) {
        break missingId;
      }

      id = R.id.txt_my_answer_tag;
      TextView myAnswerTag = ViewBindings.findChildViewById(rootView, id);
      if (myAnswerTag == null) {
        break missingId;
      }

      id = R.id.txt_right_answer;
      TextView rightAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (rightAnswerText == null) {
        break missingId;
      }

      id = R.id.txt_right_answer_tag;
      TextView rightAnswerTag = ViewBindings.findChildViewById(rootView, id);
      if (rightAnswerTag == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the root cast happens last, so a wrong
      // root type surfaces after every child check.
      return new ViewFillBlankAnalysisBinding((LinearLayout) rootView, knowledgePointLayout,
          myAnswerLayout, analysisText, analysisTag, knowledgePointTitle, knowledgePointContent,
          myAnswerText, myAnswerTag, rightAnswerText, rightAnswerTag);
    }
    // The numeric id is turned into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
