/*
 * Binds the four JudgeTestView fields (a RichText title, a LinearLayout container, an AnalysisView
 * and a TextView button) to their ids under a root view, using ButterKnife, and releases them on
 * unbind. No click handlers are attached here.
 */
package com.welmenix.solnenia.ui.view.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.common.richtext.RichText;

public class JudgeTestView_ViewBinding implements Unbinder {
  private JudgeTestView target;

  /**
   * Single-argument form, searching the target's own view tree for every id.
   */
  @UiThread
  public JudgeTestView_ViewBinding(JudgeTestView target) {
    this(target, target);
  }

  /**
   * All four views are required; a missing id or wrong view type raises an exception whose message
   * names the field.
   */
  @UiThread
  public JudgeTestView_ViewBinding(JudgeTestView target, View source) {
    this.target = target;

    target.txtTestTitle = Utils.findRequiredViewAsType(source, R.id.txt_test_title, "field 'txtTestTitle'", RichText.class);
    target.conJudgeItem = Utils.findRequiredViewAsType(source, R.id.con_judge_item, "field 'conJudgeItem'", LinearLayout.class);
    target.viewAnalysis = Utils.findRequiredViewAsType(source, R.id.view_analysis, "field 'viewAnalysis'", AnalysisView.class);
    target.btnSubTest = Utils.findRequiredViewAsType(source, R.id.btn_sub_test, "field 'btnSubTest'", TextView.class);
  }

  /**
   * Throws if called twice, because the target reference is nulled before the fields are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    JudgeTestView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTestTitle = null;
    target.conJudgeItem = null;
    target.viewAnalysis = null;
    target.btnSubTest = null;
  }
}
