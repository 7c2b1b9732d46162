/*
 * Binds the test result screen's views into fields of a MyTestResultActivity and attaches click
 * listeners to three of them, using Butter Knife's Utils to look up each view by id under a root
 * view. The constructor must run after the activity's layout is in place. unbind may run at most
 * once afterward: it nulls every field it set and removes the three listeners. Those listeners can
 * be reached at teardown because their views are kept in private fields.
 */
package com.welmenix.solnenia.ui.activity.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.RoundProgressBar;

public class MyTestResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MyTestResultActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view; the same holds for the two
   * fields below.
   */
  private View viewBtnTestBack;

  private View viewBtnErrorAnalysis;

  private View viewBtnAllAnalysis;

  @UiThread
  public MyTestResultActivity_ViewBinding(MyTestResultActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTestResultActivity_ViewBinding(final MyTestResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source; the description string is what ends up
    // in that exception's message.
    view = Utils.findRequiredView(source, R.id.btn_test_back, "field 'btnTestBack' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView, so the layout type and the field type
    // must match.
    target.btnTestBack = Utils.castView(view, R.id.btn_test_back, "field 'btnTestBack'", TextView.class);
    viewBtnTestBack = view;
    // The listener is built from both this binding and the target, and stays on the view until
    // unbind removes it.
    view.setOnClickListener(new BtnMyShopCartClickListener(this, target));
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.conToolbar = Utils.findRequiredViewAsType(source, R.id.con_toolbar, "field 'conToolbar'", RelativeLayout.class);
    target.txtSurePro = Utils.findRequiredViewAsType(source, R.id.txt_sure_pro, "field 'txtSurePro'", TextView.class);
    target.txtRightNum = Utils.findRequiredViewAsType(source, R.id.txt_right_num, "field 'txtRightNum'", TextView.class);
    target.txtTotalNum = Utils.findRequiredViewAsType(source, R.id.txt_total_num, "field 'txtTotalNum'", TextView.class);
    target.conPro = Utils.findRequiredViewAsType(source, R.id.con_pro, "field 'conPro'", LinearLayout.class);
    target.txtAnswerCard = Utils.findRequiredViewAsType(source, R.id.txt_answer_card, "field 'txtAnswerCard'", TextView.class);
    target.conBtn = Utils.findRequiredViewAsType(source, R.id.con_btn, "field 'conBtn'", LinearLayout.class);
    target.conAnswerCardItem = Utils.findRequiredViewAsType(source, R.id.con_answer_card_item, "field 'conAnswerCardItem'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_error_analysis, "field 'btnErrorAnalysis' and method 'onViewClicked'");
    target.btnErrorAnalysis = Utils.castView(view, R.id.btn_error_analysis, "field 'btnErrorAnalysis'", TextView.class);
    viewBtnErrorAnalysis = view;
    view.setOnClickListener(new BtnMyOrderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_all_analysis, "field 'btnAllAnalysis' and method 'onViewClicked'");
    target.btnAllAnalysis = Utils.castView(view, R.id.btn_all_analysis, "field 'btnAllAnalysis'", TextView.class);
    viewBtnAllAnalysis = view;
    view.setOnClickListener(new BtnMyQuestionClickListener(this, target));
    // Any missing id or mismatched view class in the layout stops the constructor partway, with
    // earlier fields already assigned.
    target.proStudyProgress = Utils.findRequiredViewAsType(source, R.id.pro_study_progress, "field 'proStudyProgress'", RoundProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTestResultActivity target = this.target;
    // A second unbind call fails here rather than touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTestBack = null;
    target.txtTitle = null;
    target.conToolbar = null;
    target.txtSurePro = null;
    target.txtRightNum = null;
    target.txtTotalNum = null;
    target.conPro = null;
    target.txtAnswerCard = null;
    target.conBtn = null;
    target.conAnswerCardItem = null;
    target.btnErrorAnalysis = null;
    target.btnAllAnalysis = null;
    target.proStudyProgress = null;

    // Removing the listeners drops the objects that were built with the activity, and then the
    // remembered views themselves are released.
    viewBtnTestBack.setOnClickListener(null);
    viewBtnTestBack = null;
    viewBtnErrorAnalysis.setOnClickListener(null);
    viewBtnErrorAnalysis = null;
    viewBtnAllAnalysis.setOnClickListener(null);
    viewBtnAllAnalysis = null;
  }
}
