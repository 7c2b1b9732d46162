/*
 * Wires a LessonExamInfoActivity's menu screen. A back button, a title, an ErrorCountView and six
 * entry buttons are looked up by id and placed in the activity's fields, and seven of them get
 * click listeners. Each clickable view is also kept in this object, so unbind can still remove its
 * listener after nulling the nine activity fields. Construction must come before unbind, and
 * unbind runs only once; the second call throws.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.exam.ErrorCountView;

/**
 * Binds the views and click handlers of {@link LessonExamInfoActivity}.
 */
public class LessonExamInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, after which it marks the binding as spent.
   */
  private LessonExamInfoActivity target;

  /**
   * First of seven saved clickable views, one per listener; unbind reads them after the activity's
   * matching fields are already null.
   */
  private View btnBackView;

  private View btnWrongQuestionView;

  private View btnQuestionPoolRecordView;

  private View btnQuestionPoolCollectView;

  private View btnRandomTestView;

  private View btnChapterTestView;

  private View btnSimulationView;

  /**
   * Uses the decor view as root; the content view must already be set.
   */
  @UiThread
  public LessonExamInfoActivity_ViewBinding(LessonExamInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view that is not the declared class throws, naming
   * the field in the message.
   */
  @UiThread
  public LessonExamInfoActivity_ViewBinding(final LessonExamInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // The back button is an ImageView, while the entry buttons below are layouts, so each castView
    // class must match the layout's element at that id.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new LessonExamInfoBackClickListener(this, target));
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // ErrorCountView is a view class of this app's own and is type-checked like the others, but it
    // gets no listener.
    target.viewErrorCount = Utils.findRequiredViewAsType(source, R.id.view_error_count, "field 'viewErrorCount'", ErrorCountView.class);
    view = Utils.findRequiredView(source, R.id.btn_wrong_question, "field 'btnWrongQuestion' and method 'onViewClicked'");
    // A whole LinearLayout serves as the clickable area here and for the two question-pool
    // buttons, so those layouts must be the class named in the cast.
    target.btnWrongQuestion = Utils.castView(view, R.id.btn_wrong_question, "field 'btnWrongQuestion'", LinearLayout.class);
    btnWrongQuestionView = view;
    view.setOnClickListener(new LessonExamInfoWrongQuestionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_question_pool_record, "field 'btnQuestionPoolRecord' and method 'onViewClicked'");
    target.btnQuestionPoolRecord = Utils.castView(view, R.id.btn_question_pool_record, "field 'btnQuestionPoolRecord'", LinearLayout.class);
    btnQuestionPoolRecordView = view;
    view.setOnClickListener(new LessonExamInfoQuestionPoolRecordClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_question_pool_collect, "field 'btnQuestionPoolCollect' and method 'onViewClicked'");
    target.btnQuestionPoolCollect = Utils.castView(view, R.id.btn_question_pool_collect, "field 'btnQuestionPoolCollect'", LinearLayout.class);
    btnQuestionPoolCollectView = view;
    view.setOnClickListener(new LessonExamInfoQuestionPoolCollectClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_random_test, "field 'btnRandomTest' and method 'onViewClicked'");
    // The random, chapter and simulation entries are RelativeLayouts; the layout must keep that
    // class at these ids or the cast fails.
    target.btnRandomTest = Utils.castView(view, R.id.btn_random_test, "field 'btnRandomTest'", RelativeLayout.class);
    btnRandomTestView = view;
    view.setOnClickListener(new LessonExamInfoRandomTestClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_chapter_test, "field 'btnChapterTest' and method 'onViewClicked'");
    target.btnChapterTest = Utils.castView(view, R.id.btn_chapter_test, "field 'btnChapterTest'", RelativeLayout.class);
    btnChapterTestView = view;
    view.setOnClickListener(new LessonExamInfoChapterTestClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_simulation, "field 'btnSimulation' and method 'onViewClicked'");
    target.btnSimulation = Utils.castView(view, R.id.btn_simulation, "field 'btnSimulation'", RelativeLayout.class);
    btnSimulationView = view;
    // Like the six before it, this listener is built with both this binding and the activity.
    view.setOnClickListener(new LessonExamInfoSimulationClickListener(this, target));
  }

  /**
   * Must run at most once, after construction; an override must call this version, as CallSuper
   * requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    LessonExamInfoActivity target = this.target;
    // Copying target and nulling it first makes a repeat call fail here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nine activity fields are cleared; any field later added to the constructor needs a matching
    // line here.
    target.btnBack = null;
    target.txtTitle = null;
    target.viewErrorCount = null;
    target.btnWrongQuestion = null;
    target.btnQuestionPoolRecord = null;
    target.btnQuestionPoolCollect = null;
    target.btnRandomTest = null;
    target.btnChapterTest = null;
    target.btnSimulation = null;

    // Listeners are detached through the seven saved views, which stay set until each is nulled
    // right after its listener is removed.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnWrongQuestionView.setOnClickListener(null);
    btnWrongQuestionView = null;
    btnQuestionPoolRecordView.setOnClickListener(null);
    btnQuestionPoolRecordView = null;
    btnQuestionPoolCollectView.setOnClickListener(null);
    btnQuestionPoolCollectView = null;
    btnRandomTestView.setOnClickListener(null);
    btnRandomTestView = null;
    btnChapterTestView.setOnClickListener(null);
    btnChapterTestView = null;
    btnSimulationView.setOnClickListener(null);
    btnSimulationView = null;
  }
}
