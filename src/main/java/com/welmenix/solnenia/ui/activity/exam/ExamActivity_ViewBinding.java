/*
 * Looks up the views of an ExamActivity layout by resource id, stores each one in the matching
 * activity field, and attaches a click listener to five of them; unbind later reverses all of
 * this. Construction must come first and unbind may run only once. The constructor fills both the
 * activity's fields and this object's saved View fields, and unbind empties both. Unbind uses the
 * cleared target field to refuse a second call.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.test.TestSettingView;

/**
 * Binds the views and click handlers of {@link ExamActivity}.
 */
public class ExamActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this back to null, and that null is how a
   * repeated unbind is detected.
   */
  private ExamActivity target;

  /**
   * Raw back-button view, kept apart from the activity's btnTestBack field so unbind can still
   * detach its listener after the activity fields are nulled; the four View fields below do the
   * same for their buttons.
   */
  private View btnTestBackView;

  private View btnIndexView;

  private View btnAnswerCardView;

  private View btnTestSetView;

  private View btnCloseTipView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set, or
   * the first required lookup throws.
   */
  @UiThread
  public ExamActivity_ViewBinding(ExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id makes Utils throw with the quoted description naming
   * the field, and a view of the wrong class fails the cast the same way. Any view containing
   * these ids can serve as source.
   */
  @UiThread
  public ExamActivity_ViewBinding(final ExamActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are first found as a plain View so that exact reference can be saved and
    // given a listener; castView then checks that it is the declared widget class before storing
    // it in the activity field.
    view = Utils.findRequiredView(source, R.id.btn_test_back, "field 'btnTestBack' and method 'onViewClicked'");
    target.btnTestBack = Utils.castView(view, R.id.btn_test_back, "field 'btnTestBack'", TextView.class);
    btnTestBackView = view;
    // The listener is built with both this binding and the activity, which is why unbind must
    // remove it from the view again.
    view.setOnClickListener(new ExamActivityBackClickListener(this, target));
    // Views without click handling use the one-step call that finds and type-checks in a single
    // lookup.
    target.txtAnswerCard = Utils.findRequiredViewAsType(source, R.id.txt_answer_card, "field 'txtAnswerCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_index, "field 'btnIndex' and method 'onViewClicked'");
    target.btnIndex = Utils.castView(view, R.id.btn_index, "field 'btnIndex'", ImageView.class);
    btnIndexView = view;
    view.setOnClickListener(new ExamActivityIndexClickListener(this, target));
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_answer_card, "field 'btnAnswerCard' and method 'onViewClicked'");
    target.btnAnswerCard = Utils.castView(view, R.id.btn_answer_card, "field 'btnAnswerCard'", ImageView.class);
    btnAnswerCardView = view;
    view.setOnClickListener(new ExamActivityAnswerCardClickListener(this, target));
    target.conTool = Utils.findRequiredViewAsType(source, R.id.con_tool, "field 'conTool'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_test_set, "field 'btnTestSet' and method 'onViewClicked'");
    target.btnTestSet = Utils.castView(view, R.id.btn_test_set, "field 'btnTestSet'", TextView.class);
    btnTestSetView = view;
    view.setOnClickListener(new ExamActivityTestSetClickListener(this, target));
    target.conToolbar = Utils.findRequiredViewAsType(source, R.id.con_toolbar, "field 'conToolbar'", RelativeLayout.class);
    target.txtTotalNum = Utils.findRequiredViewAsType(source, R.id.txt_total_num, "field 'txtTotalNum'", TextView.class);
    target.txtCurNum = Utils.findRequiredViewAsType(source, R.id.txt_cur_num, "field 'txtCurNum'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.conTitleName = Utils.findRequiredViewAsType(source, R.id.con_title_name, "field 'conTitleName'", LinearLayout.class);
    target.vpTestItem = Utils.findRequiredViewAsType(source, R.id.vp_test_item, "field 'vpTestItem'", ViewPager.class);
    // A library view class such as TestSettingView is checked the same way as platform widgets, so
    // a layout holding another class at this id fails here.
    target.viewTestSetting = Utils.findRequiredViewAsType(source, R.id.view_test_setting, "field 'viewTestSetting'", TestSettingView.class);
    view = Utils.findRequiredView(source, R.id.btn_close_tip, "field 'btnCloseTip' and method 'onViewClicked'");
    target.btnCloseTip = Utils.castView(view, R.id.btn_close_tip, "field 'btnCloseTip'", ImageView.class);
    btnCloseTipView = view;
    view.setOnClickListener(new ExamActivityCloseTipClickListener(this, target));
    target.conTip = Utils.findRequiredViewAsType(source, R.id.con_tip, "field 'conTip'", RelativeLayout.class);
    target.rlExamRoot = Utils.findRequiredViewAsType(source, R.id.rl_exam_root, "field 'rlExamRoot'", RelativeLayout.class);
  }

  /**
   * Must run at most once, after construction; afterwards every activity field set above is null.
   * An override must call this version, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field first marks the binding as spent before any work
    // is done, so a second call throws IllegalStateException instead of touching views that are
    // already released.
    ExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references lets the views go with the window; activity code that
    // reads these fields after unbind gets null.
    target.btnTestBack = null;
    target.txtAnswerCard = null;
    target.btnIndex = null;
    target.txtTime = null;
    target.btnAnswerCard = null;
    target.conTool = null;
    target.btnTestSet = null;
    target.conToolbar = null;
    target.txtTotalNum = null;
    target.txtCurNum = null;
    target.txtName = null;
    target.conTitleName = null;
    target.vpTestItem = null;
    target.viewTestSetting = null;
    target.btnCloseTip = null;
    target.conTip = null;
    target.rlExamRoot = null;

    // Listeners are removed through the saved View fields, which are still set here even though
    // the matching activity fields were just cleared; this cuts the link from each view to the
    // listener that was built with the activity.
    btnTestBackView.setOnClickListener(null);
    btnTestBackView = null;
    btnIndexView.setOnClickListener(null);
    btnIndexView = null;
    btnAnswerCardView.setOnClickListener(null);
    btnAnswerCardView = null;
    btnTestSetView.setOnClickListener(null);
    btnTestSetView = null;
    btnCloseTipView.setOnClickListener(null);
    btnCloseTipView = null;
  }
}
