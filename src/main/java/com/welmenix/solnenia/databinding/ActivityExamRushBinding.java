/*
 * Binds the activity_exam_rush layout, collecting five views beneath a RelativeLayout root: three
 * TextViews, an ExerciseSettingView and a ViewPager. The inflate overloads inflate the layout and
 * hand its root to bind. bind resolves the views by id in declaration order and constructs the
 * binding only once all five are found. The first missing id ends the search with a
 * NullPointerException naming that id, and a view whose class differs from its field type fails
 * with ClassCastException.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.exercise.view.ExerciseSettingView;

public final class ActivityExamRushBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAnswerCard;

  @NonNull
  public final TextView txtCurNum;

  @NonNull
  public final TextView txtTotalNum;

  @NonNull
  public final ExerciseSettingView viewExerciseSetting;

  @NonNull
  public final ViewPager vpTest;

  /**
   * Private; bind is the only caller and passes non-null views, which are stored as they are.
   */
  private ActivityExamRushBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAnswerCard, @NonNull TextView txtCurNum, @NonNull TextView txtTotalNum,
      @NonNull ExerciseSettingView viewExerciseSetting, @NonNull ViewPager vpTest) {
    this.rootView = rootView;
    this.btnAnswerCard = btnAnswerCard;
    this.txtCurNum = txtCurNum;
    this.txtTotalNum = txtTotalNum;
    this.viewExerciseSetting = viewExerciseSetting;
    this.vpTest = vpTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamRushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamRushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_exam_rush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamRushBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_answer_card;
      TextView btnAnswerCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswerCard == null) {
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

      id = R.id.view_exercise_setting;
      // The generic lookup casts to ExerciseSettingView, so the view with this id must be that
      // class or a subclass.
      ExerciseSettingView viewExerciseSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewExerciseSetting == null) {
        break missingId;
      }

      id = R.id.vp_test;
      ViewPager vpTest = ViewBindings.findChildViewById(rootView, id);
      if (vpTest == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityExamRushBinding((RelativeLayout) rootView, btnAnswerCard, txtCurNum,
          txtTotalNum, viewExerciseSetting, vpTest);
    }
    // id holds whichever of the five lookups failed, for example R.id.vp_test if only the
    // ViewPager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
