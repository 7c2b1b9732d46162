/*
 * Connects a SignActivity's layout to its fields and sends clicks on the sign and back buttons to
 * its onViewClicked, then undoes both in unbind. The constructor looks up every view by id under a
 * root view. It also stores the two clickable views in its own fields, so unbind can still reach
 * them after it clears the activity's fields. unbind may run once; a second call throws.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.haibin.calendarview.CalendarView;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  private View viewBtnSign;

  private View viewBtnBack;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    // With no root given, the activity window's decor view is used, so the lookups search the
    // whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txt_month, "field 'txtMonth'", TextView.class);
    target.viewCalendar = Utils.findRequiredViewAsType(source, R.id.view_calendar, "field 'viewCalendar'", CalendarView.class);
    // The sign button is fetched as a plain View first because the same instance both fills the
    // field after a cast and gets the click listener.
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", ImageView.class);
    viewBtnSign = view;
    view.setOnClickListener(new SignClickListener(this, target));
    target.txtSignDay = Utils.findRequiredViewAsType(source, R.id.txt_sign_day, "field 'txtSignDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated unbind hit the exception
    // above.
    this.target = null;

    target.txtMonth = null;
    target.viewCalendar = null;
    target.btnSign = null;
    target.txtSignDay = null;
    target.btnBack = null;

    // Listeners are removed so the views no longer hold the listeners, which hold the activity.
    viewBtnSign.setOnClickListener(null);
    viewBtnSign = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }

  /** Sends a click on its view to the target's onViewClicked. */
  private static final class SignClickListener extends DebouncingOnClickListener {
    private final SignActivity target;

    SignClickListener(SignActivity_ViewBinding binding, SignActivity target) {
      this.target = target;
    }

    /**
     * The debouncing base class calls doClick from its own onClick, so this method is not the
     * view's direct click callback.
     */
    @Override
    public void doClick(View p0) {
      target.onViewClicked(p0);
    }
  }

  /** Sends a click on its view to the target's onViewClicked. */
  private static final class BackClickListener extends DebouncingOnClickListener {
    private final SignActivity target;

    BackClickListener(SignActivity_ViewBinding binding, SignActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onViewClicked(p0);
    }
  }
}
