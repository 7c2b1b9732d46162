/*
 * ButterKnife binding for TotalLessonPackageFragment. The constructor looks up four views, stores
 * them in the fragment's fields and gives both buttons click listeners built with this binding and
 * the fragment. The two button views are also kept here, so unbind can clear the fragment's fields
 * and then detach those listeners.
 */
package com.welmenix.solnenia.ui.fragment.lessonpkg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class TotalLessonPackageFragment_ViewBinding implements Unbinder {
  private TotalLessonPackageFragment target;

  private View view2131296412;

  private View view2131296394;

  @UiThread
  public TotalLessonPackageFragment_ViewBinding(final TotalLessonPackageFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView keeps the uncast View, which is needed both for the
    // field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.btn_select_type, "field 'btnSelectType' and method 'onViewClicked'");
    target.btnSelectType = Utils.castView(view, R.id.btn_select_type, "field 'btnSelectType'", TextView.class);
    view2131296412 = view;
    view.setOnClickListener(new BtnSelectTypeClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_my_lessonpkg, "field 'btnMyLessonpkg' and method 'onViewClicked'");
    target.btnMyLessonpkg = Utils.castView(view, R.id.btn_my_lessonpkg, "field 'btnMyLessonpkg'", TextView.class);
    view2131296394 = view;
    view.setOnClickListener(new BtnMyLessonpkgClickListener(this,target));
    target.rvTotalLessonpkg = Utils.findRequiredViewAsType(source, R.id.rv_total_lessonpkg, "field 'rvTotalLessonpkg'", RecyclerView.class);
    target.srlTotalLessonpkg = Utils.findRequiredViewAsType(source, R.id.srl_total_lessonpkg, "field 'srlTotalLessonpkg'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalLessonPackageFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSelectType = null;
    target.btnMyLessonpkg = null;
    target.rvTotalLessonpkg = null;
    target.srlTotalLessonpkg = null;

    // Clearing the listeners means the buttons no longer hold objects built with this binding and
    // the fragment.
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
  }
}
