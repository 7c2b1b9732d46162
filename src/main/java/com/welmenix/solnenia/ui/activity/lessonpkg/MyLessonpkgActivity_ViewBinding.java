/*
 * Connects MyLessonpkgActivity's two annotated fields and its click method to the views in its
 * layout, and undoes that in unbind. The constructor finds each id under the source view, assigns
 * the fields and sets a debouncing click listener on the history button that calls onViewClicked.
 * unbind clears the fields and removes the listener, and it may run only once per binding.
 */
package com.welmenix.solnenia.ui.activity.lessonpkg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class MyLessonpkgActivity_ViewBinding implements Unbinder {
  private MyLessonpkgActivity target;

  private View viewBtnHisLessonpkg;

  @UiThread
  public MyLessonpkgActivity_ViewBinding(MyLessonpkgActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLessonpkgActivity_ViewBinding(final MyLessonpkgActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not under source or is not a RecyclerView; the quoted text names the
    // field in that error.
    target.rvMyLessonpkgList = Utils.findRequiredViewAsType(source, R.id.rv_my_lessonpkg_list, "field 'rvMyLessonpkgList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_his_lessonpkg, "field 'btnHisLessonpkg' and method 'onViewClicked'");
    target.btnHisLessonpkg = Utils.castView(view, R.id.btn_his_lessonpkg, "field 'btnHisLessonpkg'", TextView.class);
    // Keeps the button view itself, so unbind can still remove its listener after the target's
    // field has been set to null.
    viewBtnHisLessonpkg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLessonpkgActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyLessonpkgList = null;
    target.btnHisLessonpkg = null;

    viewBtnHisLessonpkg.setOnClickListener(null);
    viewBtnHisLessonpkg = null;
  }
}
