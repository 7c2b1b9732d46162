/*
 * Gives typed, final references to the twenty views of the activity_exam_lesson_list layout, all
 * under a RelativeLayout root. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each view by id in a fixed order, then calls the private constructor. If a
 * lookup returns null, bind stops at that id and throws a NullPointerException naming its
 * resource, so a binding exists only with every field set.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.RoundProgressBar;

public final class ActivityExamLessonListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnChangeExam;

  @NonNull
  public final CardView btnChapterTest;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnCollect;

  @NonNull
  public final TextView btnLoginExam;

  @NonNull
  public final CardView btnRandomTest;

  @NonNull
  public final TextView btnRecord;

  @NonNull
  public final CardView btnRushTest;

  @NonNull
  public final CardView btnSimulation;

  @NonNull
  public final TextView btnToSelectedLesson;

  @NonNull
  public final TextView btnWrong;

  @NonNull
  public final NestedScrollView conHasExam;

  @NonNull
  public final RelativeLayout conNoExam;

  @NonNull
  public final RelativeLayout conNoLogin;

  @NonNull
  public final LinearLayout conTitle;

  @NonNull
  public final RoundProgressBar rpbRightRate;

  @NonNull
  public final TextView txtExamTotalNum;

  @NonNull
  public final TextView txtExamWrongNum;

  @NonNull
  public final TextView txtRightRate;

  @NonNull
  public final TextView txtSelectExam;

  /**
   * Private so instances come only from bind, whose null checks ensure each argument is non-null;
   * the constructor just stores them.
   */
  private ActivityExamLessonListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnChangeExam, @NonNull CardView btnChapterTest,
      @NonNull TextView btnClose, @NonNull TextView btnCollect, @NonNull TextView btnLoginExam,
      @NonNull CardView btnRandomTest, @NonNull TextView btnRecord, @NonNull CardView btnRushTest,
      @NonNull CardView btnSimulation, @NonNull TextView btnToSelectedLesson,
      @NonNull TextView btnWrong, @NonNull NestedScrollView conHasExam,
      @NonNull RelativeLayout conNoExam, @NonNull RelativeLayout conNoLogin,
      @NonNull LinearLayout conTitle, @NonNull RoundProgressBar rpbRightRate,
      @NonNull TextView txtExamTotalNum, @NonNull TextView txtExamWrongNum,
      @NonNull TextView txtRightRate, @NonNull TextView txtSelectExam) {
    this.rootView = rootView;
    this.btnChangeExam = btnChangeExam;
    this.btnChapterTest = btnChapterTest;
    this.btnClose = btnClose;
    this.btnCollect = btnCollect;
    this.btnLoginExam = btnLoginExam;
    this.btnRandomTest = btnRandomTest;
    this.btnRecord = btnRecord;
    this.btnRushTest = btnRushTest;
    this.btnSimulation = btnSimulation;
    this.btnToSelectedLesson = btnToSelectedLesson;
    this.btnWrong = btnWrong;
    this.conHasExam = conHasExam;
    this.conNoExam = conNoExam;
    this.conNoLogin = conNoLogin;
    this.conTitle = conTitle;
    this.rpbRightRate = rpbRightRate;
    this.txtExamTotalNum = txtExamTotalNum;
    this.txtExamWrongNum = txtExamWrongNum;
    this.txtRightRate = txtRightRate;
    this.txtSelectExam = txtSelectExam;
  }

  /**
   * The covariant return type narrows ViewBinding's View to RelativeLayout, so callers get
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment; the root's own layout_ attributes then have
   * no parent to be resolved against.
   */
  @NonNull
  public static ActivityExamLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since parent.addView is
   * then called on it.
   */
  @NonNull
  public static ActivityExamLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested: with true the inflater would return
    // the parent instead of the layout root, and bind needs the root. parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_exam_lesson_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all twenty ids; it fails rather than return a binding
   * with null fields.
   */
  @NonNull
  public static ActivityExamLessonListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id still holding the id
    // that was not found; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.btn_change_exam;
      // findChildViewById searches rootView's descendants. The result is cast to the variable's
      // type, so a view with this id but another class throws ClassCastException instead of
      // breaking out.
      LinearLayout btnChangeExam = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeExam == null) {
        break missingId;
      }

      id = R.id.btn_chapter_test;
      CardView btnChapterTest = ViewBindings.findChildViewById(rootView, id);
      if (btnChapterTest == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if btn_close and btn_wrong were both absent,
      // the throw names btn_close, since its check runs first and stops the block.
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_collect;
      TextView btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_login_exam;
      TextView btnLoginExam = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginExam == null) {
        break missingId;
      }

      id = R.id.btn_random_test;
      CardView btnRandomTest = ViewBindings.findChildViewById(rootView, id);
      if (btnRandomTest == null) {
        break missingId;
      }

      id = R.id.btn_record;
      TextView btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_rush_test;
      CardView btnRushTest = ViewBindings.findChildViewById(rootView, id);
      if (btnRushTest == null) {
        break missingId;
      }

      id = R.id.btn_simulation;
      CardView btnSimulation = ViewBindings.findChildViewById(rootView, id);
      if (btnSimulation == null) {
        break missingId;
      }

      id = R.id.btn_to_selected_lesson;
      TextView btnToSelectedLesson = ViewBindings.findChildViewById(rootView, id);
      if (btnToSelectedLesson == null) {
        break missingId;
      }

      id = R.id.btn_wrong;
      TextView btnWrong = ViewBindings.findChildViewById(rootView, id);
      if (btnWrong == null) {
        break missingId;
      }

      // The con_* containers are only located here; bind neither checks nor sets their visibility.
      id = R.id.con_has_exam;
      NestedScrollView conHasExam = ViewBindings.findChildViewById(rootView, id);
      if (conHasExam == null) {
        break missingId;
      }

      id = R.id.con_no_exam;
      RelativeLayout conNoExam = ViewBindings.findChildViewById(rootView, id);
      if (conNoExam == null) {
        break missingId;
      }

      id = R.id.con_no_login;
      RelativeLayout conNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (conNoLogin == null) {
        break missingId;
      }

      id = R.id.con_title;
      LinearLayout conTitle = ViewBindings.findChildViewById(rootView, id);
      if (conTitle == null) {
        break missingId;
      }

      id = R.id.rpb_right_rate;
      RoundProgressBar rpbRightRate = ViewBindings.findChildViewById(rootView, id);
      if (rpbRightRate == null) {
        break missingId;
      }

      id = R.id.txt_exam_total_num;
      TextView txtExamTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (txtExamTotalNum == null) {
        break missingId;
      }

      id = R.id.txt_exam_wrong_num;
      TextView txtExamWrongNum = ViewBindings.findChildViewById(rootView, id);
      if (txtExamWrongNum == null) {
        break missingId;
      }

      id = R.id.txt_right_rate;
      TextView txtRightRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRightRate == null) {
        break missingId;
      }

      id = R.id.txt_select_exam;
      TextView txtSelectExam = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectExam == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException at this point.
      return new ActivityExamLessonListBinding((RelativeLayout) rootView, btnChangeExam,
          btnChapterTest, btnClose, btnCollect, btnLoginExam, btnRandomTest, btnRecord, btnRushTest,
          btnSimulation, btnToSelectedLesson, btnWrong, conHasExam, conNoExam, conNoLogin, conTitle,
          rpbRightRate, txtExamTotalNum, txtExamWrongNum, txtRightRate, txtSelectExam);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // btn_close is reported with a name ending in id/btn_close.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means inflate and bind never return a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
