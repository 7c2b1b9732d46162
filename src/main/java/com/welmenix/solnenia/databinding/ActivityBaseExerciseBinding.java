/*
 * Turns activity_base_exercise into typed view fields. inflate always inflates the layout detached
 * and then calls bind, which looks up the fourteen child views by id, one after another. The first
 * lookup that returns null breaks out of the labelled block, which throws a NullPointerException
 * naming that id. Only when all fourteen are found does the private constructor store them with
 * the root.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.exercise.view.ExerciseSettingView;

/**
 * Binding for activity_base_exercise: the tool bar (back, title, countdown, settings), the
 * time-is-short tip, the question pager with its page counter and mark button, and the
 * setting panel.
 */
public final class ActivityBaseExerciseBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind casts it, so a root of any other class
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnTestBack;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final ImageView btnAnswerCard;

  @NonNull
  public final TextView btnTestSet;

  @NonNull
  public final RelativeLayout conTip;

  @NonNull
  public final ImageView btnCloseTip;

  @NonNull
  public final LinearLayout conTool;

  @NonNull
  public final TextView txtCurNum;

  @NonNull
  public final TextView txtTotalNum;

  @NonNull
  public final ImageView btnIndex;

  @NonNull
  public final TextView txtAnswerCard;

  /**
   * A plain androidx ViewPager field; bind accepts any view of that class or a subclass under
   * view_pager.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Typed as the app's own ExerciseSettingView, so the layout must declare that class under
   * exercise_setting; any other class makes the assignment in bind throw ClassCastException
   * instead of the missing-view exception.
   */
  @NonNull
  public final ExerciseSettingView exerciseSetting;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityBaseExerciseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnTestBack, @NonNull TextView txtName, @NonNull TextView txtTime,
      @NonNull ImageView btnAnswerCard, @NonNull TextView btnTestSet,
      @NonNull RelativeLayout conTip, @NonNull ImageView btnCloseTip,
      @NonNull LinearLayout conTool, @NonNull TextView txtCurNum, @NonNull TextView txtTotalNum,
      @NonNull ImageView btnIndex, @NonNull TextView txtAnswerCard, @NonNull ViewPager viewPager,
      @NonNull ExerciseSettingView exerciseSetting) {
    this.rootView = rootView;
    this.btnTestBack = btnTestBack;
    this.txtName = txtName;
    this.txtTime = txtTime;
    this.btnAnswerCard = btnAnswerCard;
    this.btnTestSet = btnTestSet;
    this.conTip = conTip;
    this.btnCloseTip = btnCloseTip;
    this.conTool = conTool;
    this.txtCurNum = txtCurNum;
    this.txtTotalNum = txtTotalNum;
    this.btnIndex = btnIndex;
    this.txtAnswerCard = txtAnswerCard;
    this.viewPager = viewPager;
    this.exerciseSetting = exerciseSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent layout params and stays detached;
   * the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityBaseExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is added to it below, and only when asked.
    View root = inflater.inflate(R.layout.activity_base_exercise, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of activity_base_exercise; each id is searched for among its
   * descendants.
   */
  @NonNull
  public static ActivityBaseExerciseBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the exception below names the id that was not found.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: only the first
      // absent one in this order is named.
      id = R.id.btn_test_back;
      TextView btnTestBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTestBack == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.btn_answer_card;
      ImageView btnAnswerCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswerCard == null) {
        break missingId;
      }

      id = R.id.btn_test_set;
      TextView btnTestSet = ViewBindings.findChildViewById(rootView, id);
      if (btnTestSet == null) {
        break missingId;
      }

      // Example: if con_tip is absent, the five lookups above succeed, id holds R.id.con_tip when
      // the break runs, and the message ends with com.welmenix.solnenia:id/con_tip.
      id = R.id.con_tip;
      RelativeLayout conTip = ViewBindings.findChildViewById(rootView, id);
      if (conTip == null) {
        break missingId;
      }

      id = R.id.btn_close_tip;
      ImageView btnCloseTip = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseTip == null) {
        break missingId;
      }

      id = R.id.con_tool;
      LinearLayout conTool = ViewBindings.findChildViewById(rootView, id);
      if (conTool == null) {
        break missingId;
      }

      id = R.id.txt_cur_num;
      TextView txtCurNum = ViewBindings.findChildViewById(rootView, id);
      if (txtCurNum == null) {
        break missingId;
      }

      id = R.id.txt_total_num;
      TextView txtTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalNum == null) {
        break missingId;
      }

      id = R.id.btn_index;
      ImageView btnIndex = ViewBindings.findChildViewById(rootView, id);
      if (btnIndex == null) {
        break missingId;
      }

      id = R.id.txt_answer_card;
      TextView txtAnswerCard = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswerCard == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all fourteen views were found.
      id = R.id.exercise_setting;
      ExerciseSettingView exerciseSetting = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSetting == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout.
      return new ActivityBaseExerciseBinding((LinearLayout) rootView, btnTestBack, txtName,
          txtTime, btnAnswerCard, btnTestSet, conTip, btnCloseTip, conTool, txtCurNum, txtTotalNum,
          btnIndex, txtAnswerCard, viewPager, exerciseSetting);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
