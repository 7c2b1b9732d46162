/*
 * Looks up the ten views of an AnalysisView and stores them in its fields: seven TextViews, one
 * RichText and two LinearLayout containers. There are no click handlers, so binding is a straight
 * series of typed lookups on the source view. unbind nulls each field so the AnalysisView stops
 * holding its child views, and it refuses to run twice.
 */
package com.welmenix.solnenia.ui.view.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.common.richtext.RichText;

public class AnalysisView_ViewBinding implements Unbinder {
  private AnalysisView target;

  @UiThread
  public AnalysisView_ViewBinding(AnalysisView target) {
    this(target, target);
  }

  @UiThread
  public AnalysisView_ViewBinding(AnalysisView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong class. The first failure stops the
    // constructor and leaves the later fields unset.
    target.txtTestRightAnswer = Utils.findRequiredViewAsType(source, R.id.txt_test_right_answer, "field 'txtTestRightAnswer'", TextView.class);
    target.txtTestMyAnswer = Utils.findRequiredViewAsType(source, R.id.txt_test_my_answer, "field 'txtTestMyAnswer'", TextView.class);
    // The layout's txt_analysis must be a RichText, not a plain TextView, or the cast check here
    // fails.
    target.txtAnalysis = Utils.findRequiredViewAsType(source, R.id.txt_analysis, "field 'txtAnalysis'", RichText.class);
    target.txtRightAnswerTag = Utils.findRequiredViewAsType(source, R.id.txt_right_answer_tag, "field 'txtRightAnswerTag'", TextView.class);
    target.txtMyAnswerTag = Utils.findRequiredViewAsType(source, R.id.txt_my_answer_tag, "field 'txtMyAnswerTag'", TextView.class);
    target.txtTestAnalysisTag = Utils.findRequiredViewAsType(source, R.id.txt_test_analysis_tag, "field 'txtTestAnalysisTag'", TextView.class);
    target.conAnswer = Utils.findRequiredViewAsType(source, R.id.con_answer, "field 'conAnswer'", LinearLayout.class);
    target.txtTestKnowledgePoint = Utils.findRequiredViewAsType(source, R.id.txt_test_knowledge_point, "field 'txtTestKnowledgePoint'", TextView.class);
    target.txtTestKnowledgePointCon = Utils.findRequiredViewAsType(source, R.id.txt_test_knowledge_point_con, "field 'txtTestKnowledgePointCon'", TextView.class);
    target.conKnowledgePoint = Utils.findRequiredViewAsType(source, R.id.con_knowledge_point, "field 'conKnowledgePoint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the null check above and
    // throws.
    this.target = null;

    // All ten fields are reset, mirroring the constructor's assignments one for one.
    target.txtTestRightAnswer = null;
    target.txtTestMyAnswer = null;
    target.txtAnalysis = null;
    target.txtRightAnswerTag = null;
    target.txtMyAnswerTag = null;
    target.txtTestAnalysisTag = null;
    target.conAnswer = null;
    target.txtTestKnowledgePoint = null;
    target.txtTestKnowledgePointCon = null;
    target.conKnowledgePoint = null;
  }
}
