/*
 * Connects LessonQuesErrorsActivity's toolbar, counters, pager, settings view and root layout to
 * its fields, and makes three views clickable. The back button, the title text and the settings
 * button all share one handler, onViewClicked, which must tell them apart by view id. Every view
 * is required, so construction fails if the layout is missing any id or holds a view of another
 * type. unbind clears the eleven fields, then the three listeners, and works only once.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.test.TestSettingView;

public class LessonQuesErrorsActivity_ViewBinding implements Unbinder {
  private LessonQuesErrorsActivity target;

  /**
   * The three clickable views are held apart from the target's fields so their listeners can still
   * be removed in unbind after those fields are nulled.
   */
  private View viewBtnTestBack;

  private View viewTxtTitle;

  private View viewBtnTestSet;

  @UiThread
  public LessonQuesErrorsActivity_ViewBinding(LessonQuesErrorsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonQuesErrorsActivity_ViewBinding(final LessonQuesErrorsActivity target, View source) {
    this.target = target;

    // The same local view is reused for each clickable lookup: find it, cast it into the field,
    // keep a reference, then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_test_back, "field 'btnTestBack' and method 'onViewClicked'");
    target.btnTestBack = Utils.castView(view, R.id.btn_test_back, "field 'btnTestBack'", TextView.class);
    viewBtnTestBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title is a TextView that also reacts to clicks, so it goes through the same
    // find-then-cast path as the buttons rather than a single typed lookup.
    view = Utils.findRequiredView(source, R.id.txt_title, "field 'txtTitle' and method 'onViewClicked'");
    target.txtTitle = Utils.castView(view, R.id.txt_title, "field 'txtTitle'", TextView.class);
    viewTxtTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_set, "field 'btnTestSet' and method 'onViewClicked'");
    target.btnTestSet = Utils.castView(view, R.id.btn_test_set, "field 'btnTestSet'", TextView.class);
    viewBtnTestSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views only need their fields set, so each one uses the combined find-and-cast
    // lookup.
    target.conToolbar = Utils.findRequiredViewAsType(source, R.id.con_toolbar, "field 'conToolbar'", RelativeLayout.class);
    target.txtTotalNum = Utils.findRequiredViewAsType(source, R.id.txt_total_num, "field 'txtTotalNum'", TextView.class);
    target.txtCurNum = Utils.findRequiredViewAsType(source, R.id.txt_cur_num, "field 'txtCurNum'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.conTitleName = Utils.findRequiredViewAsType(source, R.id.con_title_name, "field 'conTitleName'", RelativeLayout.class);
    target.vpTestItem = Utils.findRequiredViewAsType(source, R.id.vp_test_item, "field 'vpTestItem'", ViewPager.class);
    target.viewTestSetting = Utils.findRequiredViewAsType(source, R.id.view_test_setting, "field 'viewTestSetting'", TestSettingView.class);
    target.rlExamRoot = Utils.findRequiredViewAsType(source, R.id.rl_exam_root, "field 'rlExamRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonQuesErrorsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTestBack = null;
    target.txtTitle = null;
    target.btnTestSet = null;
    target.conToolbar = null;
    target.txtTotalNum = null;
    target.txtCurNum = null;
    target.txtName = null;
    target.conTitleName = null;
    target.vpTestItem = null;
    target.viewTestSetting = null;
    target.rlExamRoot = null;

    // Listeners are removed through the saved references, since the target's fields are already
    // null at this point.
    viewBtnTestBack.setOnClickListener(null);
    viewBtnTestBack = null;
    viewTxtTitle.setOnClickListener(null);
    viewTxtTitle = null;
    viewBtnTestSet.setOnClickListener(null);
    viewBtnTestSet = null;
  }
}
