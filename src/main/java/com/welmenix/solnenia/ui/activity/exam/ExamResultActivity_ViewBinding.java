/*
 * Binds an ExamResultActivity's result screen: score and rank texts, a RoundProgressBar, several
 * panels and buttons are looked up by id and stored in the activity, and four buttons get click
 * listeners. The constructor and unbind share the target field and four saved View fields, and
 * unbind needs those still set from construction. Unbind clears the activity side first, then
 * detaches each listener through the saved views. A second unbind throws because target is already
 * null.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.RoundProgressBar;

/**
 * Binds the views and click handlers of {@link ExamResultActivity}.
 */
public class ExamResultActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the guard against clearing twice.
   */
  private ExamResultActivity target;

  /**
   * This field and the three View fields after it hold the clickable views exactly as found, for
   * unbind to use after the activity fields are gone.
   */
  private View btnTestBackView;

  private View btnErrorAnalysisView;

  private View btnAllAnalysisView;

  private View btnCheckRankView;

  /**
   * Uses the decor view as root, so the activity's layout must already be in place.
   */
  @UiThread
  public ExamResultActivity_ViewBinding(ExamResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamResultActivity_ViewBinding(final ExamResultActivity target, View source) {
    this.target = target;

    View view;
    // Ids such as btn_test_back and con_toolbar also appear in ExamActivity's binding; each lookup
    // only searches under the given source, so here they resolve to this activity's own layout.
    view = Utils.findRequiredView(source, R.id.btn_test_back, "field 'btnTestBack' and method 'onViewClicked'");
    target.btnTestBack = Utils.castView(view, R.id.btn_test_back, "field 'btnTestBack'", TextView.class);
    btnTestBackView = view;
    view.setOnClickListener(new ExamResultBackClickListener(this, target));
    target.conToolbar = Utils.findRequiredViewAsType(source, R.id.con_toolbar, "field 'conToolbar'", RelativeLayout.class);
    target.txtRightNum = Utils.findRequiredViewAsType(source, R.id.txt_right_num, "field 'txtRightNum'", TextView.class);
    // RoundProgressBar is type-checked like the platform widgets, so a layout with another view
    // class at pro_score_progress fails at this line.
    target.proScoreProgress = Utils.findRequiredViewAsType(source, R.id.pro_score_progress, "field 'proScoreProgress'", RoundProgressBar.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
    target.txtTotalTime = Utils.findRequiredViewAsType(source, R.id.txt_total_time, "field 'txtTotalTime'", TextView.class);
    target.txtRankInfo = Utils.findRequiredViewAsType(source, R.id.txt_rank_info, "field 'txtRankInfo'", TextView.class);
    target.conScorePanel = Utils.findRequiredViewAsType(source, R.id.con_score_panel, "field 'conScorePanel'", LinearLayout.class);
    target.txtScoreInfo = Utils.findRequiredViewAsType(source, R.id.txt_score_info, "field 'txtScoreInfo'", TextView.class);
    target.conPro = Utils.findRequiredViewAsType(source, R.id.con_pro, "field 'conPro'", LinearLayout.class);
    target.txtAnswerCard = Utils.findRequiredViewAsType(source, R.id.txt_answer_card, "field 'txtAnswerCard'", TextView.class);
    // The error-analysis, all-analysis and check-rank buttons follow the back button's pattern:
    // save the raw View for unbind, cast it for the activity, then attach a listener built with
    // this binding and the activity.
    view = Utils.findRequiredView(source, R.id.btn_error_analysis, "field 'btnErrorAnalysis' and method 'onViewClicked'");
    target.btnErrorAnalysis = Utils.castView(view, R.id.btn_error_analysis, "field 'btnErrorAnalysis'", TextView.class);
    btnErrorAnalysisView = view;
    view.setOnClickListener(new ExamResultErrorAnalysisClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_all_analysis, "field 'btnAllAnalysis' and method 'onViewClicked'");
    target.btnAllAnalysis = Utils.castView(view, R.id.btn_all_analysis, "field 'btnAllAnalysis'", TextView.class);
    btnAllAnalysisView = view;
    view.setOnClickListener(new ExamResultAllAnalysisClickListener(this, target));
    target.conBtn = Utils.findRequiredViewAsType(source, R.id.con_btn, "field 'conBtn'", LinearLayout.class);
    target.conAnswerCardItem = Utils.findRequiredViewAsType(source, R.id.con_answer_card_item, "field 'conAnswerCardItem'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_check_rank, "field 'btnCheckRank' and method 'onViewClicked'");
    target.btnCheckRank = Utils.castView(view, R.id.btn_check_rank, "field 'btnCheckRank'", TextView.class);
    btnCheckRankView = view;
    view.setOnClickListener(new ExamResultCheckRankClickListener(this, target));
    target.conRank = Utils.findRequiredViewAsType(source, R.id.con_rank, "field 'conRank'", RelativeLayout.class);
  }

  /**
   * Callable once; an override must call this version, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExamResultActivity target = this.target;
    // Clearing target before any other work makes a repeated call fail here rather than on
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, seventeen in all; a field added to
    // the constructor needs a matching line here, or the activity keeps that view after unbind.
    target.btnTestBack = null;
    target.conToolbar = null;
    target.txtRightNum = null;
    target.proScoreProgress = null;
    target.txtScore = null;
    target.txtTotalTime = null;
    target.txtRankInfo = null;
    target.conScorePanel = null;
    target.txtScoreInfo = null;
    target.conPro = null;
    target.txtAnswerCard = null;
    target.btnErrorAnalysis = null;
    target.btnAllAnalysis = null;
    target.conBtn = null;
    target.conAnswerCardItem = null;
    target.btnCheckRank = null;
    target.conRank = null;

    // Listener removal goes through the saved views because the activity's button fields were
    // nulled just above.
    btnTestBackView.setOnClickListener(null);
    btnTestBackView = null;
    btnErrorAnalysisView.setOnClickListener(null);
    btnErrorAnalysisView = null;
    btnAllAnalysisView.setOnClickListener(null);
    btnAllAnalysisView = null;
    btnCheckRankView.setOnClickListener(null);
    btnCheckRankView = null;
  }
}
