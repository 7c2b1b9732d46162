/*
 * Connects BaseLessonDetailActivity's view fields to views in a layout and wires six of them to
 * click listeners, in the form of ButterKnife bindings. The constructor looks up each id under the
 * given root, casts it to the field's type and assigns it to the target. The six clickable views
 * are also kept in this object's own fields. unbind clears all 17 target fields, detaches the six
 * listeners and drops the kept references, and it may run only once per binding.
 */
package com.welmenix.solnenia.ui.activity.lesson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.common.BitterTextView;

public class BaseLessonDetailActivity_ViewBinding implements Unbinder {
  /**
   * This is the bound activity. unbind sets it to null, which is how a second unbind is detected.
   */
  private BaseLessonDetailActivity target;

  /**
   * Private copies of the six clickable views let unbind remove their listeners after the target's
   * fields are already null.
   */
  private View btnBack;

  private View btnShopCar;

  private View btnTalkQq;

  private View btnCollect;

  private View btnAddShopCar;

  private View btnByNow;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must be in place
   * before binding.
   */
  @UiThread
  public BaseLessonDetailActivity_ViewBinding(BaseLessonDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from source, and the
   * cast throws on a wrong view type. The layout therefore needs all 17 ids with matching classes;
   * the description strings appear only in those error messages.
   */
  @UiThread
  public BaseLessonDetailActivity_ViewBinding(final BaseLessonDetailActivity target, View source) {
    this.target = target;

    // This local is reused for each clickable view: it is found as a plain View, cast into the
    // target field, stored here, then given its listener.
    View view;
    target.imgLessonPhoto = Utils.findRequiredViewAsType(source, R.id.img_lesson_photo, "field 'imgLessonPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBack = view;
    // BtnMyOrderClickListener goes on btn_back. Each of the six clickable views gets its own
    // listener class, built from this binding and the target.
    view.setOnClickListener(new BtnMyOrderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_shop_car, "field 'btnShopCar' and method 'onViewClicked'");
    target.btnShopCar = Utils.castView(view, R.id.btn_shop_car, "field 'btnShopCar'", TextView.class);
    btnShopCar = view;
    view.setOnClickListener(new BtnMyQuestionClickListener(this, target));
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", BitterTextView.class);
    target.conLessonInfo = Utils.findRequiredViewAsType(source, R.id.con_lesson_info, "field 'conLessonInfo'", LinearLayout.class);
    target.txtLessonName = Utils.findRequiredViewAsType(source, R.id.txt_lesson_name, "field 'txtLessonName'", TextView.class);
    target.txtLessonCls = Utils.findRequiredViewAsType(source, R.id.txt_lesson_cls, "field 'txtLessonCls'", TextView.class);
    target.conLessonTop = Utils.findRequiredViewAsType(source, R.id.con_lesson_top, "field 'conLessonTop'", RelativeLayout.class);
    target.tabLesson = Utils.findRequiredViewAsType(source, R.id.tab_lesson, "field 'tabLesson'", TabLayout.class);
    target.vpLesson = Utils.findRequiredViewAsType(source, R.id.vp_lesson, "field 'vpLesson'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_talk_qq, "field 'btnTalkQq' and method 'onViewClicked'");
    target.btnTalkQq = Utils.castView(view, R.id.btn_talk_qq, "field 'btnTalkQq'", TextView.class);
    btnTalkQq = view;
    view.setOnClickListener(new BtnMyExamPlanClickListener(this, target));
    target.conTeacherInfo = Utils.findRequiredViewAsType(source, R.id.con_teacher_info, "field 'conTeacherInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onViewClicked'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", ImageView.class);
    btnCollect = view;
    view.setOnClickListener(new BtnMyCouponClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_add_shop_car, "field 'btnAddShopCar' and method 'onViewClicked'");
    target.btnAddShopCar = Utils.castView(view, R.id.btn_add_shop_car, "field 'btnAddShopCar'", TextView.class);
    btnAddShopCar = view;
    view.setOnClickListener(new BtnShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_by_now, "field 'btnByNow' and method 'onViewClicked'");
    target.btnByNow = Utils.castView(view, R.id.btn_by_now, "field 'btnByNow'", TextView.class);
    btnByNow = view;
    view.setOnClickListener(new BtnInfoPerfectClickListener(this, target));
    target.txtBuyNum = Utils.findRequiredViewAsType(source, R.id.txt_buy_num, "field 'txtBuyNum'", TextView.class);
    target.txtLessonDate = Utils.findRequiredViewAsType(source, R.id.txt_lesson_date, "field 'txtLessonDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseLessonDetailActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no references to the bound views.
    target.imgLessonPhoto = null;
    target.btnBack = null;
    target.btnShopCar = null;
    target.txtPrice = null;
    target.conLessonInfo = null;
    target.txtLessonName = null;
    target.txtLessonCls = null;
    target.conLessonTop = null;
    target.tabLesson = null;
    target.vpLesson = null;
    target.btnTalkQq = null;
    target.conTeacherInfo = null;
    target.btnCollect = null;
    target.btnAddShopCar = null;
    target.btnByNow = null;
    target.txtBuyNum = null;
    target.txtLessonDate = null;

    // Listeners are removed through the kept references because the target fields were nulled
    // above. Nulling these fields then releases the views from this binding as well.
    btnBack.setOnClickListener(null);
    btnBack = null;
    btnShopCar.setOnClickListener(null);
    btnShopCar = null;
    btnTalkQq.setOnClickListener(null);
    btnTalkQq = null;
    btnCollect.setOnClickListener(null);
    btnCollect = null;
    btnAddShopCar.setOnClickListener(null);
    btnAddShopCar = null;
    btnByNow.setOnClickListener(null);
    btnByNow = null;
  }
}
