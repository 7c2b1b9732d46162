/*
 * Wires LessonExamListNewActivity's views to its fields, routes back-button clicks to its
 * onViewClicked, and undoes both in unbind. The one-argument constructor searches the activity's
 * whole decor view, while the two-argument one takes any root view. Each lookup throws an
 * exception naming the field when the id is missing or the view has the wrong type. After unbind
 * the fields are null and the binding cannot be reused.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.exam.ErrorCountView;

public class LessonExamListNewActivity_ViewBinding implements Unbinder {
  private LessonExamListNewActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's btnBack field has been
   * cleared.
   */
  private View viewBtnBack;

  @UiThread
  public LessonExamListNewActivity_ViewBinding(LessonExamListNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonExamListNewActivity_ViewBinding(final LessonExamListNewActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    // Debounced listener, so rapid repeat taps on the back button don't each call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.viewErrorCount = Utils.findRequiredViewAsType(source, R.id.view_error_count, "field 'viewErrorCount'", ErrorCountView.class);
    target.listLessonExam = Utils.findRequiredViewAsType(source, R.id.list_lesson_exam, "field 'listLessonExam'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonExamListNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.viewErrorCount = null;
    target.listLessonExam = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
