/*
 * Connects SwichSchoolPopupWindow's annotated fields to views found in the inflated layout, and
 * routes clicks on the label and the mask to its onViewClicked. Construction looks up each view in
 * the given source and throws if one is missing. unbind reverses this once: it clears the target's
 * fields and detaches both listeners, so the views no longer reference the popup.
 */
package com.welmenix.solnenia.ui.popupview;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class SwichSchoolPopupWindow_ViewBinding implements Unbinder {
  private SwichSchoolPopupWindow target;

  private View txtCurSchoolView;
  private View conMaskView;

  @UiThread
  public SwichSchoolPopupWindow_ViewBinding(final SwichSchoolPopupWindow target, View source) {
    this.target = target;

    View view;
    // The description string only shows up in the exception message, when the id is absent or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.txt_cur_school, "field 'txtCurSchool' and method 'onViewClicked'");
    target.txtCurSchool = Utils.castView(view, R.id.txt_cur_school, "field 'txtCurSchool'", TextView.class);
    txtCurSchoolView = view;
    view.setOnClickListener(new BtnMyIntegralClickListener(this, target));
    // The list view gets no listener; only its field is set.
    target.lvSchool = Utils.findRequiredViewAsType(source, R.id.lv_school, "field 'lvSchool'", ListView.class);
    view = Utils.findRequiredView(source, R.id.con_mask, "field 'conMask' and method 'onViewClicked'");
    target.conMask = Utils.castView(view, R.id.con_mask, "field 'conMask'", RelativeLayout.class);
    conMaskView = view;
    view.setOnClickListener(new BtnMyCollectClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    SwichSchoolPopupWindow target = this.target;
    // Calling unbind a second time is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCurSchool = null;
    target.lvSchool = null;
    target.conMask = null;

    txtCurSchoolView.setOnClickListener(null);
    txtCurSchoolView = null;
    conMaskView.setOnClickListener(null);
    conMaskView = null;
  }

  /**
   * Both listener classes forward to the same onViewClicked, which tells the two sources apart by
   * view id.
   */
  private static final class BtnMyIntegralClickListener extends DebouncingOnClickListener {
    private final SwichSchoolPopupWindow target;

    BtnMyIntegralClickListener(SwichSchoolPopupWindow_ViewBinding binding, SwichSchoolPopupWindow target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onViewClicked(p0);
    }
  }

  private static final class BtnMyCollectClickListener extends DebouncingOnClickListener {
    private final SwichSchoolPopupWindow target;

    BtnMyCollectClickListener(SwichSchoolPopupWindow_ViewBinding binding, SwichSchoolPopupWindow target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onViewClicked(p0);
    }
  }
}
