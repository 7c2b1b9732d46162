/*
 * Wraps the exam result screen's layout in one object that holds typed references to its root and
 * seventeen child views. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor. So every instance is built only after each of the seventeen lookups has
 * returned a non-null view. A caller either inflates activity_my_exam_result fresh or passes a
 * root it already inflated to bind. All fields are final and set once, so the references stay tied
 * to the one view tree they were found in.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.RoundProgressBar;

/**
 * 我的考试-结果页
 */
public final class ActivityMyExamResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is RelativeLayout because bind casts
   * the passed root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 查看全部解析
   */
  @NonNull
  public final TextView btnAllAnalysis;

  /**
   * 查看考试排名
   */
  @NonNull
  public final TextView btnCheckRank;

  /**
   * 错题解析
   */
  @NonNull
  public final TextView btnErrorAnalysis;

  @NonNull
  public final TextView btnTestBack;

  @NonNull
  public final LinearLayout conAnswerCardItem;

  @NonNull
  public final LinearLayout conBtn;

  @NonNull
  public final LinearLayout conPro;

  @NonNull
  public final RelativeLayout conRank;

  @NonNull
  public final LinearLayout conScorePanel;

  @NonNull
  public final RelativeLayout conToolbar;

  /**
   * RoundProgressBar is the app's own view class from com.solnenia.commonView. It is found under
   * the id pro_score_progress like any other child view.
   */
  @NonNull
  public final RoundProgressBar proScoreProgress;

  /**
   * 答题卡内容
   */
  @NonNull
  public final TextView txtAnswerCard;

  @NonNull
  public final TextView txtRankInfo;

  @NonNull
  public final TextView txtRightNum;

  @NonNull
  public final TextView txtScore;

  @NonNull
  public final TextView txtScoreInfo;

  @NonNull
  public final TextView txtTotalTime;

  private ActivityMyExamResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAllAnalysis,
      @NonNull TextView btnCheckRank, @NonNull TextView btnErrorAnalysis,
      @NonNull TextView btnTestBack, @NonNull LinearLayout conAnswerCardItem,
      @NonNull LinearLayout conBtn, @NonNull LinearLayout conPro, @NonNull RelativeLayout conRank,
      @NonNull LinearLayout conScorePanel, @NonNull RelativeLayout conToolbar,
      @NonNull RoundProgressBar proScoreProgress, @NonNull TextView txtAnswerCard,
      @NonNull TextView txtRankInfo, @NonNull TextView txtRightNum, @NonNull TextView txtScore,
      @NonNull TextView txtScoreInfo, @NonNull TextView txtTotalTime) {
    this.rootView = rootView;
    this.btnAllAnalysis = btnAllAnalysis;
    this.btnCheckRank = btnCheckRank;
    this.btnErrorAnalysis = btnErrorAnalysis;
    this.btnTestBack = btnTestBack;
    this.conAnswerCardItem = conAnswerCardItem;
    this.conBtn = conBtn;
    this.conPro = conPro;
    this.conRank = conRank;
    this.conScorePanel = conScorePanel;
    this.conToolbar = conToolbar;
    this.proScoreProgress = proScoreProgress;
    this.txtAnswerCard = txtAnswerCard;
    this.txtRankInfo = txtRankInfo;
    this.txtRightNum = txtRightNum;
    this.txtScore = txtScore;
    this.txtScoreInfo = txtScoreInfo;
    this.txtTotalTime = txtTotalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, not a parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static ActivityMyExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means no parent layout params are applied and the new tree
    // is attached nowhere. The caller must add getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // the parent while still returning the layout's own root. With attach set to true,
    // LayoutInflater would return the parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_my_exam_result, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyExamResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in a fixed order, and the first one that returns null ends the block. For
      // example, if txt_score and txt_total_time are both absent but every earlier id is found, id
      // still holds txt_score when the exception is built.
      id = R.id.btn_all_analysis;
      TextView btnAllAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (btnAllAnalysis == null) {
        break missingId;
      }

      id = R.id.btn_check_rank;
      TextView btnCheckRank = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckRank == null) {
        break missingId;
      }

      id = R.id.btn_error_analysis;
      TextView btnErrorAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorAnalysis == null) {
        break missingId;
      }

      id = R.id.btn_test_back;
      TextView btnTestBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTestBack == null) {
        break missingId;
      }

      id = R.id.con_answer_card_item;
      LinearLayout conAnswerCardItem = ViewBindings.findChildViewById(rootView, id);
      if (conAnswerCardItem == null) {
        break missingId;
      }

      id = R.id.con_btn;
      LinearLayout conBtn = ViewBindings.findChildViewById(rootView, id);
      if (conBtn == null) {
        break missingId;
      }

      id = R.id.con_pro;
      LinearLayout conPro = ViewBindings.findChildViewById(rootView, id);
      if (conPro == null) {
        break missingId;
      }

      id = R.id.con_rank;
      RelativeLayout conRank = ViewBindings.findChildViewById(rootView, id);
      if (conRank == null) {
        break missingId;
      }

      id = R.id.con_score_panel;
      LinearLayout conScorePanel = ViewBindings.findChildViewById(rootView, id);
      if (conScorePanel == null) {
        break missingId;
      }

      id = R.id.con_toolbar;
      RelativeLayout conToolbar = ViewBindings.findChildViewById(rootView, id);
      if (conToolbar == null) {
        break missingId;
      }

      id = R.id.pro_score_progress;
      RoundProgressBar proScoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (proScoreProgress == null) {
        break missingId;
      }

      id = R.id.txt_answer_card;
      TextView txtAnswerCard = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswerCard == null) {
        break missingId;
      }

      id = R.id.txt_rank_info;
      TextView txtRankInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtRankInfo == null) {
        break missingId;
      }

      id = R.id.txt_right_num;
      TextView txtRightNum = ViewBindings.findChildViewById(rootView, id);
      if (txtRightNum == null) {
        break missingId;
      }

      id = R.id.txt_score;
      TextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      id = R.id.txt_score_info;
      TextView txtScoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreInfo == null) {
        break missingId;
      }

      id = R.id.txt_total_time;
      TextView txtTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTime == null) {
        break missingId;
      }

      // This is reached only after all seventeen lookups succeed. A root that is not a
      // RelativeLayout then fails the cast with a ClassCastException rather than the missing-view
      // exception.
      return new ActivityMyExamResultBinding((RelativeLayout) rootView, btnAllAnalysis, btnCheckRank,
          btnErrorAnalysis, btnTestBack, conAnswerCardItem, conBtn, conPro, conRank, conScorePanel,
          conToolbar, proScoreProgress, txtAnswerCard, txtRankInfo, txtRightNum, txtScore,
          txtScoreInfo, txtTotalTime);
    }
    // Turns the numeric id into its full resource name, such as "com.welmenix.solnenia:id/txt_score", so
    // the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a full binding or throws, so callers need no null
    // check on its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
