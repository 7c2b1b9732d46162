/*
 * Connects a StudyCentreRecommendLessonPkgView to its layout by finding btn_more and
 * rv_recommend_lessonpkg and storing them in the view's fields. Clicks on btn_more are routed to
 * the view's onViewClicked through a debouncing listener. unbind undoes both steps and may run
 * only once.
 */
package com.welmenix.solnenia.ui.view.studycentre;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class StudyCentreRecommendLessonPkgView_ViewBinding implements Unbinder {
  private StudyCentreRecommendLessonPkgView target;

  /**
   * Kept separately so unbind can still detach the click listener after the target's fields have
   * been nulled.
   */
  private View btnMoreView;

  @UiThread
  public StudyCentreRecommendLessonPkgView_ViewBinding(StudyCentreRecommendLessonPkgView target) {
    this(target, target);
  }

  @UiThread
  public StudyCentreRecommendLessonPkgView_ViewBinding(final StudyCentreRecommendLessonPkgView target,
      View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first because it serves both as the btnMore field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", LinearLayout.class);
    btnMoreView = view;
    // DebouncingOnClickListener ignores clicks that arrive while a previous click is still being
    // handled, so a quick double tap posts one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvRecommendLessonpkg = Utils.findRequiredViewAsType(source, R.id.rv_recommend_lessonpkg, "field 'rvRecommendLessonpkg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCentreRecommendLessonPkgView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMore = null;
    target.rvRecommendLessonpkg = null;

    // Removing the listener drops the anonymous class's reference to target, which would otherwise
    // keep the view reachable from the button.
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
  }
}
