/*
 * Binds StudyCentreRecommendLessonView's btn_more and rv_recommend_lesson views into its fields
 * and routes btn_more clicks to onViewClicked through a debouncing listener. The view reference
 * and the button are held until unbind, which nulls the fields and removes the listener. Calling
 * unbind a second time throws.
 */
package com.welmenix.solnenia.ui.view.studycentre;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class StudyCentreRecommendLessonView_ViewBinding implements Unbinder {
  private StudyCentreRecommendLessonView target;

  /**
   * Holds the button so its listener can be removed in unbind independently of the target's
   * fields.
   */
  private View btnMoreView;

  @UiThread
  public StudyCentreRecommendLessonView_ViewBinding(StudyCentreRecommendLessonView target) {
    this(target, target);
  }

  @UiThread
  public StudyCentreRecommendLessonView_ViewBinding(final StudyCentreRecommendLessonView target,
      View source) {
    this.target = target;

    View view;
    // Throws if btn_more is absent. The untyped view is kept both for the field cast and for the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", LinearLayout.class);
    btnMoreView = view;
    // Debouncing drops clicks that arrive before the previous one finishes, so rapid taps post
    // only one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvRecommendLesson = Utils.findRequiredViewAsType(source, R.id.rv_recommend_lesson, "field 'rvRecommendLesson'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCentreRecommendLessonView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMore = null;
    target.rvRecommendLesson = null;

    // Clearing the listener breaks the reference from the button back to target.
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
  }
}
