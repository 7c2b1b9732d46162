/*
 * Connects the activity_exercise_report layout to fourteen typed child views. These are two
 * TextView buttons, two LinearLayout containers, a RoundProgressBar and nine TextViews. inflate
 * creates the view tree, and bind looks up each child by id in declaration order, stopping at the
 * first one it cannot find. Only when all fourteen are present does bind call the private
 * constructor, which stores them with the LinearLayout root. Callers get a fully populated,
 * immutable set of references or an exception, never a partly filled binding.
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
import com.solnenia.commonView.RoundProgressBar;

public final class ActivityExerciseReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAllAnalysis;

  @NonNull
  public final TextView btnErrorAnalysis;

  @NonNull
  public final LinearLayout conItem;

  @NonNull
  public final LinearLayout conScore;

  @NonNull
  public final RoundProgressBar proScoreProgress;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtNotDoneNum;

  @NonNull
  public final TextView txtRightRate;

  @NonNull
  public final TextView txtScore;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotalNum;

  @NonNull
  public final TextView txtWrongRate;

  private ActivityExerciseReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAllAnalysis, @NonNull TextView btnErrorAnalysis,
      @NonNull LinearLayout conItem, @NonNull LinearLayout conScore,
      @NonNull RoundProgressBar proScoreProgress, @NonNull TextView txtInfo,
      @NonNull TextView txtNotDoneNum, @NonNull TextView txtRightRate, @NonNull TextView txtScore,
      @NonNull TextView txtStatus, @NonNull TextView txtTime, @NonNull TextView txtTitle,
      @NonNull TextView txtTotalNum, @NonNull TextView txtWrongRate) {
    this.rootView = rootView;
    this.btnAllAnalysis = btnAllAnalysis;
    this.btnErrorAnalysis = btnErrorAnalysis;
    this.conItem = conItem;
    this.conScore = conScore;
    this.proScoreProgress = proScoreProgress;
    this.txtInfo = txtInfo;
    this.txtNotDoneNum = txtNotDoneNum;
    this.txtRightRate = txtRightRate;
    this.txtScore = txtScore;
    this.txtStatus = txtStatus;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
    this.txtTotalNum = txtTotalNum;
    this.txtWrongRate = txtWrongRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination here that cannot
    // throw from addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; supplying parent only shapes the root's layout params, and
    // attachment is left to the explicit branch below.
    View root = inflater.inflate(R.layout.activity_exercise_report, parent, false);
    if (attachToParent) {
      // This runs only on request and needs a non-null parent; adding a view that already has a
      // parent would throw IllegalStateException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseReportBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      // The checks run in this fixed order, so when several ids are absent the first one in this
      // sequence decides which name the exception reports.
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

      id = R.id.con_item;
      // conItem and conScore are fetched as LinearLayout from the inferred type, so changing
      // either container's class in the layout without changing this variable fails with
      // ClassCastException.
      LinearLayout conItem = ViewBindings.findChildViewById(rootView, id);
      if (conItem == null) {
        break missingId;
      }

      id = R.id.con_score;
      LinearLayout conScore = ViewBindings.findChildViewById(rootView, id);
      if (conScore == null) {
        break missingId;
      }

      id = R.id.pro_score_progress;
      // RoundProgressBar comes from a separate view package; this lookup only checks that a view
      // with this id exists and can be cast to that class.
      RoundProgressBar proScoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (proScoreProgress == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_not_done_num;
      TextView txtNotDoneNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNotDoneNum == null) {
        break missingId;
      }

      id = R.id.txt_right_rate;
      TextView txtRightRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRightRate == null) {
        break missingId;
      }

      id = R.id.txt_score;
      TextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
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

      id = R.id.txt_wrong_rate;
      // This is the last of the fourteen checks; passing it means every local above is non-null
      // when the constructor runs.
      TextView txtWrongRate = ViewBindings.findChildViewById(rootView, id);
      if (txtWrongRate == null) {
        break missingId;
      }

      // The argument order has to match the constructor's parameter order. Several parameters
      // share the TextView type, so a swapped pair would still compile but would wire the wrong
      // field.
      return new ActivityExerciseReportBinding((LinearLayout) rootView, btnAllAnalysis,
          btnErrorAnalysis, conItem, conScore, proScoreProgress, txtInfo, txtNotDoneNum,
          txtRightRate, txtScore, txtStatus, txtTime, txtTitle, txtTotalNum, txtWrongRate);
    }
    // After the labelled block is left by break, id names the failed lookup; for example, a
    // missing txt_time is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
