/*
 * Wires the "me" screen's profile header and menu entries to MeFragment through ButterKnife. The
 * constructor looks up each id under source and writes the typed view into the fragment's field.
 * For every clickable entry it also keeps the view and attaches a debounced listener that forwards
 * to the fragment's one onViewClicked method. unbind runs once, after the view tree is finished
 * with, and undoes both steps: it nulls the fragment's fields, then detaches and forgets each
 * saved view.
 */
package com.welmenix.solnenia.ui.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written; it is set in the constructor and nulled by unbind,
   * which treats it as the marker that bindings are still live.
   */
  private MeFragment target;

  /**
   * Each of these fields keeps the plain View found for one clickable id, so that unbind can
   * detach its listener without going through the fragment's typed fields.
   */
  private View viewTxtSchool;

  private View viewBtnSet;

  private View viewImgUserHead;

  private View viewBtnMyIntegral;

  private View viewBtnMyCollect;

  private View viewBtnMyMessage;

  private View viewBtnHelp;

  private View viewBtnAboutUs;

  private View viewBtnFeedback;

  private View viewBtnMyShopCart;

  private View viewBtnMyOrder;

  private View viewBtnMyQuestion;

  private View viewBtnMyExamPlan;

  private View viewBtnMyCoupon;

  private View viewBtnShare;

  private View viewBtnInfoPerfect;

  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    // Assigned before any lookup; each lookup below throws IllegalStateException naming the field
    // when its id is missing from source, so the inflated layout must contain every id used here.
    this.target = target;

    // One local is reused for every clickable entry: find the view, cast it into the target field,
    // remember it, then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.txt_school, "field 'txtSchool' and method 'onViewClicked'");
    // castView throws when the view found for txt_school is not a TextView, so changing the widget
    // type in the layout means changing the field's type too.
    target.txtSchool = Utils.castView(view, R.id.txt_school, "field 'txtSchool'", TextView.class);
    viewTxtSchool = view;
    // Every listener in this constructor calls the same onViewClicked, so that method must branch
    // on v's id; the debouncing wrapper drops repeat taps that arrive too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set, "field 'btnSet' and method 'onViewClicked'");
    target.btnSet = Utils.castView(view, R.id.btn_set, "field 'btnSet'", ImageView.class);
    viewBtnSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_user_head, "field 'imgUserHead' and method 'onViewClicked'");
    // The avatar must be a RoundedImageView in the layout, or the cast throws.
    target.imgUserHead = Utils.castView(view, R.id.img_user_head, "field 'imgUserHead'", RoundedImageView.class);
    viewImgUserHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // txtUserName is only displayed, so it is found and typed in one step and gets no listener or
    // saved view.
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_my_integral, "field 'btnMyIntegral' and method 'onViewClicked'");
    target.btnMyIntegral = Utils.castView(view, R.id.btn_my_integral, "field 'btnMyIntegral'", TextView.class);
    viewBtnMyIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_collect, "field 'btnMyCollect' and method 'onViewClicked'");
    // btnMyCollect is a RelativeLayout, so the whole row is the click target rather than a single
    // text or icon.
    target.btnMyCollect = Utils.castView(view, R.id.btn_my_collect, "field 'btnMyCollect'", RelativeLayout.class);
    viewBtnMyCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_message, "field 'btnMyMessage' and method 'onViewClicked'");
    target.btnMyMessage = Utils.castView(view, R.id.btn_my_message, "field 'btnMyMessage'", TextView.class);
    viewBtnMyMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_help, "field 'btnHelp' and method 'onViewClicked'");
    target.btnHelp = Utils.castView(view, R.id.btn_help, "field 'btnHelp'", RelativeLayout.class);
    viewBtnHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_about_us, "field 'btnAboutUs' and method 'onViewClicked'");
    target.btnAboutUs = Utils.castView(view, R.id.btn_about_us, "field 'btnAboutUs'", RelativeLayout.class);
    viewBtnAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feedback, "field 'btnFeedback' and method 'onViewClicked'");
    target.btnFeedback = Utils.castView(view, R.id.btn_feedback, "field 'btnFeedback'", RelativeLayout.class);
    viewBtnFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_shop_cart, "field 'btnMyShopCart' and method 'onViewClicked'");
    // The shop cart, order and coupon entries are TextViews, while most other menu rows are
    // RelativeLayouts; each cast must match the widget in the layout.
    target.btnMyShopCart = Utils.castView(view, R.id.btn_my_shop_cart, "field 'btnMyShopCart'", TextView.class);
    viewBtnMyShopCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_order, "field 'btnMyOrder' and method 'onViewClicked'");
    target.btnMyOrder = Utils.castView(view, R.id.btn_my_order, "field 'btnMyOrder'", TextView.class);
    viewBtnMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_question, "field 'btnMyQuestion' and method 'onViewClicked'");
    target.btnMyQuestion = Utils.castView(view, R.id.btn_my_question, "field 'btnMyQuestion'", RelativeLayout.class);
    viewBtnMyQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_exam_plan, "field 'btnMyExamPlan' and method 'onViewClicked'");
    target.btnMyExamPlan = Utils.castView(view, R.id.btn_my_exam_plan, "field 'btnMyExamPlan'", RelativeLayout.class);
    viewBtnMyExamPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_coupon, "field 'btnMyCoupon' and method 'onViewClicked'");
    target.btnMyCoupon = Utils.castView(view, R.id.btn_my_coupon, "field 'btnMyCoupon'", TextView.class);
    viewBtnMyCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // txtMessageNo, like txtUserName, is display-only and bound without a click handler, so unbind
    // only nulls its field.
    target.txtMessageNo = Utils.findRequiredViewAsType(source, R.id.txt_message_no, "field 'txtMessageNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", RelativeLayout.class);
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_info_perfect, "field 'btnInfoPerfect' and method 'onViewClicked'");
    target.btnInfoPerfect = Utils.castView(view, R.id.btn_info_perfect, "field 'btnInfoPerfect'", RelativeLayout.class);
    viewBtnInfoPerfect = view;
    // This is the last clickable binding; a new entry needs a saved-view field, a lookup block
    // here, and matching lines in both halves of unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before nulling the field, so the rest of unbind can still clear
    // the fragment's references.
    MeFragment target = this.target;
    // A second unbind call throws, because the first call leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all eighteen bound fields, including the two display-only ones, so the fragment no
    // longer points at its old view tree.
    target.txtSchool = null;
    target.btnSet = null;
    target.imgUserHead = null;
    target.txtUserName = null;
    target.btnMyIntegral = null;
    target.btnMyCollect = null;
    target.btnMyMessage = null;
    target.btnHelp = null;
    target.btnAboutUs = null;
    target.btnFeedback = null;
    target.btnMyShopCart = null;
    target.btnMyOrder = null;
    target.btnMyQuestion = null;
    target.btnMyExamPlan = null;
    target.btnMyCoupon = null;
    target.txtMessageNo = null;
    target.btnShare = null;
    target.btnInfoPerfect = null;

    // Detaches the sixteen listeners, each of which captures the fragment, and drops the saved
    // views; none is null here, because the constructor set each one before it could return.
    viewTxtSchool.setOnClickListener(null);
    viewTxtSchool = null;
    viewBtnSet.setOnClickListener(null);
    viewBtnSet = null;
    viewImgUserHead.setOnClickListener(null);
    viewImgUserHead = null;
    viewBtnMyIntegral.setOnClickListener(null);
    viewBtnMyIntegral = null;
    viewBtnMyCollect.setOnClickListener(null);
    viewBtnMyCollect = null;
    viewBtnMyMessage.setOnClickListener(null);
    viewBtnMyMessage = null;
    viewBtnHelp.setOnClickListener(null);
    viewBtnHelp = null;
    viewBtnAboutUs.setOnClickListener(null);
    viewBtnAboutUs = null;
    viewBtnFeedback.setOnClickListener(null);
    viewBtnFeedback = null;
    viewBtnMyShopCart.setOnClickListener(null);
    viewBtnMyShopCart = null;
    viewBtnMyOrder.setOnClickListener(null);
    viewBtnMyOrder = null;
    viewBtnMyQuestion.setOnClickListener(null);
    viewBtnMyQuestion = null;
    viewBtnMyExamPlan.setOnClickListener(null);
    viewBtnMyExamPlan = null;
    viewBtnMyCoupon.setOnClickListener(null);
    viewBtnMyCoupon = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    // Last listener removed; the user-name and message-count views have no saved field, since they
    // never received a listener.
    viewBtnInfoPerfect.setOnClickListener(null);
    viewBtnInfoPerfect = null;
  }
}
