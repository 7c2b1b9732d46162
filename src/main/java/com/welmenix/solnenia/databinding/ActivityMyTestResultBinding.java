/*
 * Binds the test result screen's layout, a RelativeLayout root with thirteen child views found by
 * id. Several fields are named differently from their ids. answerCardItem and btnContainer come
 * from con_answer_card_item and con_btn. studyProgress comes from pro_study_progress, and the four
 * text fields come from txt_right_num, txt_sure_pro, txt_title and txt_total_num. Both inflate
 * overloads feed bind, the only caller of the private constructor, so an instance exists only when
 * all thirteen views were found.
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

public final class ActivityMyTestResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 查看所有解析
   */
  @NonNull
  public final TextView btnAllAnalysis;

  @NonNull
  public final TextView btnErrorAnalysis;

  @NonNull
  public final TextView btnTestBack;

  /**
   * Looked up under con_answer_card_item. A search for this field name among the ids will not find
   * it.
   */
  @NonNull
  public final LinearLayout answerCardItem;

  /**
   * Looked up under con_btn.
   */
  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final LinearLayout conPro;

  @NonNull
  public final RelativeLayout conToolbar;

  /**
   * Looked up under pro_study_progress and typed as the app's RoundProgressBar.
   */
  @NonNull
  public final RoundProgressBar studyProgress;

  /**
   * 答题卡内容
   */
  @NonNull
  public final TextView txtAnswerCard;

  /**
   * Looked up under txt_right_num.
   */
  @NonNull
  public final TextView rightNumText;

  /**
   * Looked up under txt_sure_pro.
   */
  @NonNull
  public final TextView sureProText;

  /**
   * Looked up under txt_title.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Looked up under txt_total_num.
   */
  @NonNull
  public final TextView totalNumText;

  /**
   * The parameter order here must match the argument order in bind. Because many parameters share
   * the same type, a swap would still compile but would bind the wrong views.
   */
  private ActivityMyTestResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAllAnalysis, @NonNull TextView btnErrorAnalysis,
      @NonNull TextView btnTestBack, @NonNull LinearLayout answerCardItem,
      @NonNull LinearLayout btnContainer, @NonNull LinearLayout conPro,
      @NonNull RelativeLayout conToolbar, @NonNull RoundProgressBar studyProgress,
      @NonNull TextView txtAnswerCard, @NonNull TextView rightNumText, @NonNull TextView sureProText,
      @NonNull TextView titleText, @NonNull TextView totalNumText) {
    this.rootView = rootView;
    this.btnAllAnalysis = btnAllAnalysis;
    this.btnErrorAnalysis = btnErrorAnalysis;
    this.btnTestBack = btnTestBack;
    this.answerCardItem = answerCardItem;
    this.btnContainer = btnContainer;
    this.conPro = conPro;
    this.conToolbar = conToolbar;
    this.studyProgress = studyProgress;
    this.txtAnswerCard = txtAnswerCard;
    this.rightNumText = rightNumText;
    this.sureProText = sureProText;
    this.titleText = titleText;
    this.totalNumText = totalNumText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind, typed as RelativeLayout by the cast there.
    return rootView;
  }

  @NonNull
  public static ActivityMyTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root. The parent, if non-null, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_my_test_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTestResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The checks run from btn_all_analysis to txt_total_num. The first id found missing is the
      // only one reported, even when several are absent.
      id = R.id.btn_all_analysis;
      TextView btnAllAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (btnAllAnalysis == null) {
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
      LinearLayout answerCardItem = ViewBindings.findChildViewById(rootView, id);
      if (answerCardItem == null) {
        break missingId;
      }

      id = R.id.con_btn;
      LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.con_pro;
      LinearLayout conPro = ViewBindings.findChildViewById(rootView, id);
      if (conPro == null) {
        break missingId;
      }

      id = R.id.con_toolbar;
      RelativeLayout conToolbar = ViewBindings.findChildViewById(rootView, id);
      if (conToolbar == null) {
        break missingId;
      }

      // The id here is pro_study_progress, unlike pro_score_progress on the exam result screen. A
      // layout that holds only the latter fails at this step.
      id = R.id.pro_study_progress;
      RoundProgressBar studyProgress = ViewBindings.findChildViewById(rootView, id);
      if (studyProgress == null) {
        break missingId;
      }

      id = R.id.txt_answer_card;
      TextView txtAnswerCard = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswerCard == null) {
        break missingId;
      }

      id = R.id.txt_right_num;
      TextView rightNumText = ViewBindings.findChildViewById(rootView, id);
      if (rightNumText == null) {
        break missingId;
      }

      id = R.id.txt_sure_pro;
      TextView sureProText = ViewBindings.findChildViewById(rootView, id);
      if (sureProText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txt_total_num;
      TextView totalNumText = ViewBindings.findChildViewById(rootView, id);
      if (totalNumText == null) {
        break missingId;
      }

      // This is reached only with all thirteen views non-null. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ActivityMyTestResultBinding((RelativeLayout) rootView, btnAllAnalysis,
          btnErrorAnalysis, btnTestBack, answerCardItem, btnContainer, conPro, conToolbar,
          studyProgress, txtAnswerCard, rightNumText, sureProText, titleText, totalNumText);
    }
    // The message carries the resource name, such as "com.welmenix.solnenia:id/txt_title", rather than
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
