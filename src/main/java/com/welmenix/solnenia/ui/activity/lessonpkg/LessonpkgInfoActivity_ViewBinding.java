/*
 * Connects LessonpkgInfoActivity's annotated fields to the views in its layout and sends the back,
 * chat and buy clicks to its single onViewClicked(View). The constructor looks up each view by id
 * and casts it to the field's type. For the three clickable views it keeps the view and attaches a
 * listener. unbind reverses this: it clears the target, nulls every field, then removes the three
 * listeners, and it can run only once.
 */
package com.welmenix.solnenia.ui.activity.lessonpkg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.common.BitterTextView;

public class LessonpkgInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private LessonpkgInfoActivity target;

  /**
   * These three views are kept so unbind can still reach them after the target's fields have been
   * nulled.
   */
  private View btnBackView;
  private View btnTalkQqView;
  private View btnBuyNowView;

  @UiThread
  public LessonpkgInfoActivity_ViewBinding(LessonpkgInfoActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonpkgInfoActivity_ViewBinding(final LessonpkgInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error that a required lookup raises when the id is
    // missing or the view has another type.
    target.imgLessonpkgPhoto = Utils.findRequiredViewAsType(source, R.id.img_lessonpkg_photo, "field 'imgLessonpkgPhoto'", ImageView.class);
    // Clickable views are found once, then cast for the field, stored for unbind and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled; the activity's own fast-click check adds a time-based limit on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, and the activity's switch on its id picks the action.
        target.onViewClicked(p0);
      }
    });
    target.conLessonpkgTop = Utils.findRequiredViewAsType(source, R.id.con_lessonpkg_top, "field 'conLessonpkgTop'", RelativeLayout.class);
    target.txtOffPrice = Utils.findRequiredViewAsType(source, R.id.txt_off_price, "field 'txtOffPrice'", BitterTextView.class);
    target.txtOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txt_original_price, "field 'txtOriginalPrice'", BitterTextView.class);
    target.txtBuyNum = Utils.findRequiredViewAsType(source, R.id.txt_buy_num, "field 'txtBuyNum'", TextView.class);
    target.txtLessonpkgLimits = Utils.findRequiredViewAsType(source, R.id.txt_lessonpkg_limits, "field 'txtLessonpkgLimits'", TextView.class);
    target.conLessonpkgPrice = Utils.findRequiredViewAsType(source, R.id.con_lessonpkg_price, "field 'conLessonpkgPrice'", LinearLayout.class);
    target.txtLessonpkgName = Utils.findRequiredViewAsType(source, R.id.txt_lessonpkg_name, "field 'txtLessonpkgName'", TextView.class);
    target.conLessonpkgInfo = Utils.findRequiredViewAsType(source, R.id.con_lessonpkg_info, "field 'conLessonpkgInfo'", LinearLayout.class);
    target.tabLessonpkg = Utils.findRequiredViewAsType(source, R.id.tab_lessonpkg, "field 'tabLessonpkg'", TabLayout.class);
    target.vpLessonpkg = Utils.findRequiredViewAsType(source, R.id.vp_lessonpkg, "field 'vpLessonpkg'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_talk_qq, "field 'btnTalkQq' and method 'onViewClicked'");
    target.btnTalkQq = Utils.castView(view, R.id.btn_talk_qq, "field 'btnTalkQq'", TextView.class);
    btnTalkQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btnBuyNow' and method 'onViewClicked'");
    target.btnBuyNow = Utils.castView(view, R.id.btn_buy_now, "field 'btnBuyNow'", TextView.class);
    btnBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.conLessonpkgBuy = Utils.findRequiredViewAsType(source, R.id.con_lessonpkg_buy, "field 'conLessonpkgBuy'", LinearLayout.class);
    target.txtLessonpkgDate = Utils.findRequiredViewAsType(source, R.id.txt_lessonpkg_date, "field 'txtLessonpkgDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonpkgInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the object counts as unbound from here on.
    this.target = null;

    target.imgLessonpkgPhoto = null;
    target.btnBack = null;
    target.conLessonpkgTop = null;
    target.txtOffPrice = null;
    target.txtOriginalPrice = null;
    target.txtBuyNum = null;
    target.txtLessonpkgLimits = null;
    target.conLessonpkgPrice = null;
    target.txtLessonpkgName = null;
    target.conLessonpkgInfo = null;
    target.tabLessonpkg = null;
    target.vpLessonpkg = null;
    target.btnTalkQq = null;
    target.btnBuyNow = null;
    target.conLessonpkgBuy = null;
    target.txtLessonpkgDate = null;

    // Each anonymous listener holds the target, so removing the listeners drops the last
    // references this class holds to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnTalkQqView.setOnClickListener(null);
    btnTalkQqView = null;
    btnBuyNowView.setOnClickListener(null);
    btnBuyNowView = null;
  }
}
