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
 * Binding for activity_my_test_result. It shares several ids with the exam result binding, but it
 * has no rank views and uses pro_study_progress. Every field is non-null once bind returns.
 */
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

  @NonNull
  public final LinearLayout conAnswerCardItem;

  @NonNull
  public final LinearLayout conBtn;

  @NonNull
  public final LinearLayout conPro;

  @NonNull
  public final RelativeLayout conToolbar;

  @NonNull
  public final RoundProgressBar proStudyProgress;

  /**
   * 答题卡内容
   */
  @NonNull
  public final TextView txtAnswerCard;

  @NonNull
  public final TextView txtRightNum;

  @NonNull
  public final TextView txtSurePro;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotalNum;

  /**
   * This constructor is private, so instances come only from bind, after each view has been found.
   */
  private ActivityMyTestResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAllAnalysis, @NonNull TextView btnErrorAnalysis,
      @NonNull TextView btnTestBack, @NonNull LinearLayout conAnswerCardItem,
      @NonNull LinearLayout conBtn, @NonNull LinearLayout conPro,
      @NonNull RelativeLayout conToolbar, @NonNull RoundProgressBar proStudyProgress,
      @NonNull TextView txtAnswerCard, @NonNull TextView txtRightNum, @NonNull TextView txtSurePro,
      @NonNull TextView txtTitle, @NonNull TextView txtTotalNum) {
    this.rootView = rootView;
    this.btnAllAnalysis = btnAllAnalysis;
    this.btnErrorAnalysis = btnErrorAnalysis;
    this.btnTestBack = btnTestBack;
    this.conAnswerCardItem = conAnswerCardItem;
    this.conBtn = conBtn;
    this.conPro = conPro;
    this.conToolbar = conToolbar;
    this.proStudyProgress = proStudyProgress;
    this.txtAnswerCard = txtAnswerCard;
    this.txtRightNum = txtRightNum;
    this.txtSurePro = txtSurePro;
    this.txtTitle = txtTitle;
    this.txtTotalNum = txtTotalNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root view's layout_ attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is this layout's RelativeLayout root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_my_test_result, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTestResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order of the checks decides which id is reported. The first missing view in the list
    // below wins.
    missingId: {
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

      id = R.id.con_toolbar;
      RelativeLayout conToolbar = ViewBindings.findChildViewById(rootView, id);
      if (conToolbar == null) {
        break missingId;
      }

      id = R.id.pro_study_progress;
      RoundProgressBar proStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (proStudyProgress == null) {
        break missingId;
      }

      id = R.id.txt_answer_card;
      TextView txtAnswerCard = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswerCard == null) {
        break missingId;
      }

      id = R.id.txt_right_num;
      TextView txtRightNum = ViewBindings.findChildViewById(rootView, id);
      if (txtRightNum == null) {
        break missingId;
      }

      id = R.id.txt_sure_pro;
      TextView txtSurePro = ViewBindings.findChildViewById(rootView, id);
      if (txtSurePro == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_total_num;
      TextView txtTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalNum == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a RelativeLayout.
      return new ActivityMyTestResultBinding((RelativeLayout) rootView, btnAllAnalysis,
          btnErrorAnalysis, btnTestBack, conAnswerCardItem, conBtn, conPro, conToolbar,
          proStudyProgress, txtAnswerCard, txtRightNum, txtSurePro, txtTitle, txtTotalNum);
    }
    // The message carries the resource name, such as "com.welmenix.solnenia:id/txt_title", rather than
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
