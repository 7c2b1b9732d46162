/*
 * Connects an ExamCenterAdapter.ViewHolder to its row view for ButterKnife: the constructor looks
 * up ten views by id and stores them in the holder's fields, and unbind clears those fields and
 * the held target. The constructor must run before unbind, and unbind works once only.
 */
package com.welmenix.solnenia.ui.adapter.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.RoundProgressBar;

public class ExamCenterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamCenterAdapter.ViewHolder target;

  @UiThread
  public ExamCenterAdapter$ViewHolder_ViewBinding(ExamCenterAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, so the row layout must contain all ten views.
    target.proCenter = Utils.findRequiredViewAsType(source, R.id.pro_center, "field 'proCenter'", RoundProgressBar.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
    target.conScore = Utils.findRequiredViewAsType(source, R.id.con_score, "field 'conScore'", LinearLayout.class);
    target.txtCheckPaper = Utils.findRequiredViewAsType(source, R.id.txt_check_paper, "field 'txtCheckPaper'", TextView.class);
    target.txtRank = Utils.findRequiredViewAsType(source, R.id.txt_rank, "field 'txtRank'", TextView.class);
    target.btnWatch = Utils.findRequiredViewAsType(source, R.id.btn_watch, "field 'btnWatch'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtExamClass = Utils.findRequiredViewAsType(source, R.id.txt_exam_class, "field 'txtExamClass'", TextView.class);
    target.txtExamNum = Utils.findRequiredViewAsType(source, R.id.txt_exam_num, "field 'txtExamNum'", TextView.class);
    target.btnEntry = Utils.findRequiredViewAsType(source, R.id.btn_entry, "field 'btnEntry'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExamCenterAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proCenter = null;
    target.txtScore = null;
    target.conScore = null;
    target.txtCheckPaper = null;
    target.txtRank = null;
    target.btnWatch = null;
    target.txtTitle = null;
    target.txtExamClass = null;
    target.txtExamNum = null;
    target.btnEntry = null;
  }
}
