/*
 * Binds BindAccountActivity's cancel button, tab layout and view pager by id, and routes cancel
 * clicks to the activity's onClick through a debouncing listener. unbind nulls the fields and
 * detaches that listener, and it may run only once.
 */
package com.welmenix.solnenia.ui.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class BindAccountActivity_ViewBinding implements Unbinder {
  private BindAccountActivity target;

  /**
   * Held only so that unbind can remove the listener from the cancel view.
   */
  private View cancelView;

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
    this.target = target;

    View view;
    // The cancel view is fetched as a View, cast for the field, and reused as the click target.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new BtnMyShopCartClickListener(this, target));
    target.mTabBindAccount = Utils.findRequiredViewAsType(source, R.id.tab_bind_account, "field 'mTabBindAccount'", TabLayout.class);
    target.mVPBindAccount = Utils.findRequiredViewAsType(source, R.id.viewpager_bind_account, "field 'mVPBindAccount'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancel = null;
    target.mTabBindAccount = null;
    target.mVPBindAccount = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }

  /**
   * ButterKnife's debouncing base class drops a second click arriving in quick succession before
   * doClick runs; the binding argument is not kept.
   */
  private static final class BtnMyShopCartClickListener extends DebouncingOnClickListener {
    private final BindAccountActivity target;

    BtnMyShopCartClickListener(BindAccountActivity_ViewBinding binding, BindAccountActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      // The activity's onClick checks the view id itself, so the clicked view must be passed
      // through.
      target.onClick(p0);
    }
  }
}
