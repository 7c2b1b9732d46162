/*
 * Binds the TestSettingView controls (three size buttons, light and night mode buttons, the root
 * layout and the collect row) to their ids under a root view, using ButterKnife. Seven of them
 * route clicks to the target's single onViewClicked, which tells them apart by the clicked view.
 * The binding keeps its own reference to each clickable view so unbind can detach the listeners as
 * well as null the target's fields. The collect button itself is bound without a listener; only
 * its container takes clicks.
 */
package com.welmenix.solnenia.ui.view.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class TestSettingView_ViewBinding implements Unbinder {
  private TestSettingView target;

  /**
   * References kept only for unbind, so each click listener set in the constructor can be removed
   * from the same view.
   */
  private View smallSizeView;
  private View middleSizeView;
  private View bigSizeView;
  private View lightModeView;
  private View nightModeView;
  private View rootView;
  private View collectView;

  /**
   * Uses the target as the root, so every id below must be inside the target's own layout.
   */
  @UiThread
  public TestSettingView_ViewBinding(TestSettingView target) {
    this(target, target);
  }

  /**
   * target is final because the anonymous listeners capture it and call onViewClicked on it.
   */
  @UiThread
  public TestSettingView_ViewBinding(final TestSettingView target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are split, rather than one typed lookup, because the untyped
    // view is also needed to store and to take the listener.
    view = Utils.findRequiredView(source, R.id.btn_small_size, "field 'btnSmallSize' and method 'onViewClicked'");
    target.btnSmallSize = Utils.castView(view, R.id.btn_small_size, "field 'btnSmallSize'", TextView.class);
    smallSizeView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_middle_size, "field 'btnMiddleSize' and method 'onViewClicked'");
    target.btnMiddleSize = Utils.castView(view, R.id.btn_middle_size, "field 'btnMiddleSize'", TextView.class);
    middleSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_big_size, "field 'btnBigSize' and method 'onViewClicked'");
    target.btnBigSize = Utils.castView(view, R.id.btn_big_size, "field 'btnBigSize'", TextView.class);
    bigSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_light_mode, "field 'btnLightMode' and method 'onViewClicked'");
    target.btnLightMode = Utils.castView(view, R.id.btn_light_mode, "field 'btnLightMode'", TextView.class);
    lightModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_night_mode, "field 'btnNightMode' and method 'onViewClicked'");
    target.btnNightMode = Utils.castView(view, R.id.btn_night_mode, "field 'btnNightMode'", TextView.class);
    nightModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The root layout is clickable too, so taps outside the buttons also reach onViewClicked, with
    // ll_root as the clicked view.
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'onViewClicked'");
    target.llRoot = Utils.castView(view, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound for reading only; clicks on the collect row are handled through con_collect below.
    target.btnCollect = Utils.findRequiredViewAsType(source, R.id.btn_collect, "field 'btnCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.con_collect, "field 'conCollect' and method 'onViewClicked'");
    target.conCollect = Utils.castView(view, R.id.con_collect, "field 'conCollect'", RelativeLayout.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Throws on a second call because target is nulled first; later code uses the local copy.
   */
  @Override
  @CallSuper
  public void unbind() {
    TestSettingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSmallSize = null;
    target.btnMiddleSize = null;
    target.btnBigSize = null;
    target.btnLightMode = null;
    target.btnNightMode = null;
    target.llRoot = null;
    target.btnCollect = null;
    target.conCollect = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks into the target.
    smallSizeView.setOnClickListener(null);
    smallSizeView = null;
    middleSizeView.setOnClickListener(null);
    middleSizeView = null;
    bigSizeView.setOnClickListener(null);
    bigSizeView = null;
    lightModeView.setOnClickListener(null);
    lightModeView = null;
    nightModeView.setOnClickListener(null);
    nightModeView = null;
    rootView.setOnClickListener(null);
    rootView = null;
    collectView.setOnClickListener(null);
    collectView = null;
  }
}
