/*
 * Connects a StudyTrailView to its item container and its more-button, and routes the button's
 * clicks to onViewClicked. It keeps its own reference to the button view. That lets unbind remove
 * the listener after the target's fields are cleared. unbind may run only once.
 */
package com.welmenix.solnenia.ui.view.lesson;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class StudyTrailView_ViewBinding implements Unbinder {
  private StudyTrailView target;

  /**
   * Kept apart from target.btnMoreStudyTrail because unbind nulls that field before it detaches
   * the listener.
   */
  private View btnMoreStudyTrailView;

  @UiThread
  public StudyTrailView_ViewBinding(StudyTrailView target) {
    this(target, target);
  }

  @UiThread
  public StudyTrailView_ViewBinding(final StudyTrailView target, View source) {
    this.target = target;

    target.conItem = Utils.findRequiredViewAsType(source, R.id.con_item, "field 'conItem'", LinearLayout.class);
    View view;
    // The view is fetched as a plain View first, so one object can be cast for the field and also
    // kept for the listener. The message names both the field and the click method in case the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.btn_more_study_trail, "field 'btnMoreStudyTrail' and method 'onViewClicked'");
    target.btnMoreStudyTrail = Utils.castView(view, R.id.btn_more_study_trail, "field 'btnMoreStudyTrail'", RelativeLayout.class);
    btnMoreStudyTrailView = view;
    view.setOnClickListener(new BtnMyCouponClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyTrailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conItem = null;
    target.btnMoreStudyTrail = null;

    // Removing the listener drops its reference to the target, so the button no longer keeps the
    // StudyTrailView reachable.
    btnMoreStudyTrailView.setOnClickListener(null);
    btnMoreStudyTrailView = null;
  }

  /**
   * Filters rapid repeat clicks through ButterKnife's DebouncingOnClickListener and forwards each
   * accepted click to the target. The binding argument is not stored.
   */
  private static final class BtnMyCouponClickListener extends DebouncingOnClickListener {
    private final StudyTrailView target;

    BtnMyCouponClickListener(StudyTrailView_ViewBinding binding, StudyTrailView target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onViewClicked();
    }
  }
}
