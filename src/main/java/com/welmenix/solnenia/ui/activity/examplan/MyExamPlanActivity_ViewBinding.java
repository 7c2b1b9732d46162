/*
 * Connects MyExamPlanActivity's two toolbar buttons, tab strip, pager and two panels to its
 * fields, and sends clicks on both buttons to onViewClicked. The one-argument constructor looks
 * under the activity's decor view, while the two-argument form takes any root. Every view is
 * required, so a missing id or a wrong view type throws during binding. unbind nulls the six
 * fields, detaches both listeners, and throws if called again.
 */
package com.welmenix.solnenia.ui.activity.examplan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class MyExamPlanActivity_ViewBinding implements Unbinder {
  private MyExamPlanActivity target;

  /**
   * The saved clickable views let unbind remove the listeners after the target's fields are
   * cleared.
   */
  private View viewBtnBack;

  private View viewBtnSubmitQuestion;

  @UiThread
  public MyExamPlanActivity_ViewBinding(MyExamPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExamPlanActivity_ViewBinding(final MyExamPlanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    viewBtnBack = view;
    // Wrapped in a debouncing listener, so rapid repeat taps don't each trigger onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_question, "field 'btnSubmitQuestion' and method 'onViewClicked'");
    target.btnSubmitQuestion = Utils.castView(view, R.id.btn_submit_question, "field 'btnSubmitQuestion'", TextView.class);
    viewBtnSubmitQuestion = view;
    // Shares onViewClicked with the back button; the handler tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabExamPlanType = Utils.findRequiredViewAsType(source, R.id.tab_exam_plan_type, "field 'tabExamPlanType'", TabLayout.class);
    target.vpExamPlanType = Utils.findRequiredViewAsType(source, R.id.vp_exam_plan_type, "field 'vpExamPlanType'", ViewPager.class);
    target.conExamPlan = Utils.findRequiredViewAsType(source, R.id.con_exam_plan, "field 'conExamPlan'", LinearLayout.class);
    target.conNoInfo = Utils.findRequiredViewAsType(source, R.id.con_no_info, "field 'conNoInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExamPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnSubmitQuestion = null;
    target.tabExamPlanType = null;
    target.vpExamPlanType = null;
    target.conExamPlan = null;
    target.conNoInfo = null;

    // Listeners are removed last, through the saved references, because the target's fields are
    // already null.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnSubmitQuestion.setOnClickListener(null);
    viewBtnSubmitQuestion = null;
  }
}
