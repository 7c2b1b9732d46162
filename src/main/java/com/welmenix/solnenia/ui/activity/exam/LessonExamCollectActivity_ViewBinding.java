/*
 * Connects a LessonExamCollectActivity to its layout. The back and settings buttons, a title, the
 * toolbar, an item ViewPager, a TestSettingView and the root layout are found by id and stored in
 * the activity, and the two buttons get click listeners. Unbind undoes this: it nulls the seven
 * activity fields, then detaches both listeners through the views saved at construction. It throws
 * on a second call.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.test.TestSettingView;

/**
 * Binds the views and click handlers of {@link LessonExamCollectActivity}.
 */
public class LessonExamCollectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private LessonExamCollectActivity target;

  /**
   * Saved so unbind can remove the back button's listener once the activity field is null;
   * btnLessonExamCollectSetView does the same for the settings button.
   */
  private View btnLessonExamCollectBackView;

  private View btnLessonExamCollectSetView;

  /**
   * Binds against the decor view, which holds the content only after setContentView.
   */
  @UiThread
  public LessonExamCollectActivity_ViewBinding(LessonExamCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonExamCollectActivity_ViewBinding(final LessonExamCollectActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws, and the quoted text naming the field and
    // click method appears in the message.
    view = Utils.findRequiredView(source, R.id.btn_lesson_exam_collect_back, "field 'btnLessonExamCollectBack' and method 'onViewClicked'");
    target.btnLessonExamCollectBack = Utils.castView(view, R.id.btn_lesson_exam_collect_back, "field 'btnLessonExamCollectBack'", TextView.class);
    btnLessonExamCollectBackView = view;
    // The listener receives this binding and the activity, and unbind later detaches it through
    // btnLessonExamCollectBackView.
    view.setOnClickListener(new LessonExamCollectBackClickListener(this, target));
    target.txtLessonExamCollectTitle = Utils.findRequiredViewAsType(source, R.id.txt_lesson_exam_collect_title, "field 'txtLessonExamCollectTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_lesson_exam_collect_set, "field 'btnLessonExamCollectSet' and method 'onViewClicked'");
    target.btnLessonExamCollectSet = Utils.castView(view, R.id.btn_lesson_exam_collect_set, "field 'btnLessonExamCollectSet'", TextView.class);
    btnLessonExamCollectSetView = view;
    view.setOnClickListener(new LessonExamCollectSetClickListener(this, target));
    target.conToolbar = Utils.findRequiredViewAsType(source, R.id.con_toolbar, "field 'conToolbar'", RelativeLayout.class);
    target.vpLessonExamCollectItem = Utils.findRequiredViewAsType(source, R.id.vp_lesson_exam_collect_item, "field 'vpLessonExamCollectItem'", ViewPager.class);
    // The settings panel must be a TestSettingView, the same class ExamActivity binds for its
    // settings panel, or this lookup throws.
    target.viewLessonExamCollectSetting = Utils.findRequiredViewAsType(source, R.id.view_lesson_exam_collect_setting, "field 'viewLessonExamCollectSetting'", TestSettingView.class);
    target.rlExamRoot = Utils.findRequiredViewAsType(source, R.id.rl_exam_root, "field 'rlExamRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonExamCollectActivity target = this.target;
    // Guard against a second unbind: target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLessonExamCollectBack = null;
    target.txtLessonExamCollectTitle = null;
    target.btnLessonExamCollectSet = null;
    target.conToolbar = null;
    target.vpLessonExamCollectItem = null;
    target.viewLessonExamCollectSetting = null;
    target.rlExamRoot = null;

    // The saved views are still set here even though the activity's button fields were just
    // cleared, so the listeners can still be detached.
    btnLessonExamCollectBackView.setOnClickListener(null);
    btnLessonExamCollectBackView = null;
    btnLessonExamCollectSetView.setOnClickListener(null);
    btnLessonExamCollectSetView = null;
  }
}
