/*
 * ButterKnife binding for ExamLessonListFragment. The constructor finds each annotated view by id
 * and assigns it to the fragment's field, in the fragment's declaration order. It routes every
 * clickable view to the fragment's onViewClicked through a debouncing listener. unbind clears the
 * fields and detaches those listeners so the views stop holding the fragment.
 */
package com.welmenix.solnenia.ui.fragment.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.RoundProgressBar;

public class ExamLessonListFragment_ViewBinding implements Unbinder {
  private ExamLessonListFragment target;

  /**
   * The nine clickable views are kept here, one per click id, so unbind can remove their
   * listeners.
   */
  private View viewToSelectedLesson;

  private View viewWrong;

  private View viewRecord;

  private View viewCollect;

  private View viewChapterTest;

  private View viewRandomTest;

  private View viewSimulation;

  private View viewChangeExam;

  private View viewLoginExam;

  @UiThread
  public ExamLessonListFragment_ViewBinding(final ExamLessonListFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is found once with findRequiredView and then
    // cast. Either step throws if the id is missing or the type differs.
    view = Utils.findRequiredView(source, R.id.btn_to_selected_lesson, "field 'btnToSelectedLesson' and method 'onViewClicked'");
    target.btnToSelectedLesson = Utils.castView(view, R.id.btn_to_selected_lesson, "field 'btnToSelectedLesson'", TextView.class);
    viewToSelectedLesson = view;
    // ButterKnife's listener drops a quick second click. onViewClicked's own fast-click check adds
    // to this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every button calls the same method, which chooses its action by switching on the view
        // id.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.conNoExam = Utils.findRequiredViewAsType(source, R.id.con_no_exam, "field 'conNoExam'", RelativeLayout.class);
    target.txtExamTotalNum = Utils.findRequiredViewAsType(source, R.id.txt_exam_total_num, "field 'txtExamTotalNum'", TextView.class);
    target.txtExamWrongNum = Utils.findRequiredViewAsType(source, R.id.txt_exam_wrong_num, "field 'txtExamWrongNum'", TextView.class);
    target.rpbRightRate = Utils.findRequiredViewAsType(source, R.id.rpb_right_rate, "field 'rpbRightRate'", RoundProgressBar.class);
    target.txtRightRate = Utils.findRequiredViewAsType(source, R.id.txt_right_rate, "field 'txtRightRate'", TextView.class);
    // The wrong-answer button follows the same find, cast, remember and listen pattern as the
    // button above.
    view = Utils.findRequiredView(source, R.id.btn_wrong, "field 'btnWrong' and method 'onViewClicked'");
    target.btnWrong = Utils.castView(view, R.id.btn_wrong, "field 'btnWrong'", TextView.class);
    viewWrong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onViewClicked'");
    target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", TextView.class);
    viewRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onViewClicked'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", TextView.class);
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three test entries are CardViews, so the cast type differs from the TextView buttons.
    view = Utils.findRequiredView(source, R.id.btn_chapter_test, "field 'btnChapterTest' and method 'onViewClicked'");
    target.btnChapterTest = Utils.castView(view, R.id.btn_chapter_test, "field 'btnChapterTest'", CardView.class);
    viewChapterTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_random_test, "field 'btnRandomTest' and method 'onViewClicked'");
    target.btnRandomTest = Utils.castView(view, R.id.btn_random_test, "field 'btnRandomTest'", CardView.class);
    viewRandomTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_simulation, "field 'btnSimulation' and method 'onViewClicked'");
    target.btnSimulation = Utils.castView(view, R.id.btn_simulation, "field 'btnSimulation'", CardView.class);
    viewSimulation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Content container shown when a bank list is available.
    target.conHasExam = Utils.findRequiredViewAsType(source, R.id.con_has_exam, "field 'conHasExam'", NestedScrollView.class);
    // The bank-switch row opens the selection popup through onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_change_exam, "field 'btnChangeExam' and method 'onViewClicked'");
    target.btnChangeExam = Utils.castView(view, R.id.btn_change_exam, "field 'btnChangeExam'", LinearLayout.class);
    viewChangeExam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtSelectExam = Utils.findRequiredViewAsType(source, R.id.txt_select_exam, "field 'txtSelectExam'", TextView.class);
    // The login button is the last clickable view bound.
    view = Utils.findRequiredView(source, R.id.btn_login_exam, "field 'btnLoginExam' and method 'onViewClicked'");
    target.btnLoginExam = Utils.castView(view, R.id.btn_login_exam, "field 'btnLoginExam'", TextView.class);
    viewLoginExam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The constructor finishes only if every required id was found, so a partly bound fragment
    // never results.
    target.conNoLogin = Utils.findRequiredViewAsType(source, R.id.con_no_login, "field 'conNoLogin'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamLessonListFragment target = this.target;
    // The target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views.
    target.btnToSelectedLesson = null;
    target.conNoExam = null;
    target.txtExamTotalNum = null;
    target.txtExamWrongNum = null;
    target.rpbRightRate = null;
    target.txtRightRate = null;
    target.btnWrong = null;
    target.btnRecord = null;
    target.btnCollect = null;
    target.btnChapterTest = null;
    target.btnRandomTest = null;
    target.btnSimulation = null;
    target.conHasExam = null;
    target.btnChangeExam = null;
    target.txtSelectExam = null;
    target.btnLoginExam = null;
    target.conNoLogin = null;

    // Each listener is an anonymous class that captures the fragment, so it is removed before the
    // stored view is dropped.
    viewToSelectedLesson.setOnClickListener(null);
    viewToSelectedLesson = null;
    viewWrong.setOnClickListener(null);
    viewWrong = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewChapterTest.setOnClickListener(null);
    viewChapterTest = null;
    viewRandomTest.setOnClickListener(null);
    viewRandomTest = null;
    viewSimulation.setOnClickListener(null);
    viewSimulation = null;
    viewChangeExam.setOnClickListener(null);
    viewChangeExam = null;
    // The last of the nine clickable views is detached and forgotten.
    viewLoginExam.setOnClickListener(null);
    viewLoginExam = null;
  }
}
