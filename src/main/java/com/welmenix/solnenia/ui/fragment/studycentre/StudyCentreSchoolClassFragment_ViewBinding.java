/*
 * Binds the school class fragment's list and its overtime button from the inflated layout, and
 * routes clicks on the button to the fragment's onViewClicked through a debouncing listener. The
 * raw button view is stored so unbind can remove the listener after clearing the fragment's
 * fields.
 */
package com.welmenix.solnenia.ui.fragment.studycentre;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class StudyCentreSchoolClassFragment_ViewBinding implements Unbinder {
  private StudyCentreSchoolClassFragment target;

  private View viewBtnMoreOverTimeClass;

  @UiThread
  public StudyCentreSchoolClassFragment_ViewBinding(final StudyCentreSchoolClassFragment target,
      View source) {
    this.target = target;

    View view;
    target.rlSchoolClassList = Utils.findRequiredViewAsType(source, R.id.rl_school_class_list, "field 'rlSchoolClassList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_more_over_time_class, "field 'btnMoreOverTimeClass' and method 'onViewClicked'");
    target.btnMoreOverTimeClass = Utils.castView(view, R.id.btn_more_over_time_class, "field 'btnMoreOverTimeClass'", RelativeLayout.class);
    viewBtnMoreOverTimeClass = view;
    view.setOnClickListener(new BtnMoreOverTimeClassClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCentreSchoolClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a repeated unbind throws at the check above.
    this.target = null;

    target.rlSchoolClassList = null;
    target.btnMoreOverTimeClass = null;

    viewBtnMoreOverTimeClass.setOnClickListener(null);
    viewBtnMoreOverTimeClass = null;
  }

  /**
   * Holds the fragment directly; ButterKnife's DebouncingOnClickListener drops clicks that follow
   * too quickly after one already handled, so a quick double tap opens the screen once.
   */
  private static final class BtnMoreOverTimeClassClickListener extends DebouncingOnClickListener {
    private final StudyCentreSchoolClassFragment target;

    /**
     * The binding argument is accepted but not kept.
     */
    BtnMoreOverTimeClassClickListener(StudyCentreSchoolClassFragment_ViewBinding binding, StudyCentreSchoolClassFragment target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onViewClicked();
    }
  }
}
