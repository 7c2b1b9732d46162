/*
 * Binds 17 views of EditPersonInfoActivity's profile layout to its fields. Nine of them get a
 * debouncing click listener that calls onClick with the tapped view. Each clickable view is also
 * kept in a field of its own, so unbind can remove its listener after setting the target's fields
 * to null. Views without a click method, such as the input fields and the two RadioButtons, are
 * found and cast in one step. unbind throws if it runs a second time.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public class EditPersonInfoActivity_ViewBinding implements Unbinder {
  private EditPersonInfoActivity target;

  /**
   * The nine fields from here to viewSchoolClick each hold one clickable view, so its listener can
   * be removed in unbind.
   */
  private View viewImgHead;

  private View viewSexChoice;

  private View viewEmail;

  private View viewQq;

  private View viewWechat;

  private View viewPhone;

  private View viewPswClick;

  private View viewSina;

  private View viewSchoolClick;

  @UiThread
  public EditPersonInfoActivity_ViewBinding(EditPersonInfoActivity target) {
    // Binds from the decor view; the activity must have set its layout before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPersonInfoActivity_ViewBinding(final EditPersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if img_head is missing or is not a RoundedImageView. The quoted text names the field
    // and onClick for that error.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'mImgHead' and method 'onClick'");
    target.mImgHead = Utils.castView(view, R.id.img_head, "field 'mImgHead'", RoundedImageView.class);
    viewImgHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call this same method and pass the tapped view, so the handler gets
        // the view that was tapped.
        target.onClick(p0);
      }
    });
    target.mUid = Utils.findRequiredViewAsType(source, R.id.uid, "field 'mUid'", TextView.class);
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsername'", EditText.class);
    // The click listener goes on the RadioGroup itself. The two RadioButtons, mMan and mWoman, are
    // bound further down with no listener.
    view = Utils.findRequiredView(source, R.id.sex_choice, "field 'mSexChoice' and method 'onClick'");
    target.mSexChoice = Utils.castView(view, R.id.sex_choice, "field 'mSexChoice'", RadioGroup.class);
    viewSexChoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // email, qq, wechat and phone are TextViews, each both bound to a field and made clickable.
    view = Utils.findRequiredView(source, R.id.email, "field 'mEmail' and method 'onClick'");
    target.mEmail = Utils.castView(view, R.id.email, "field 'mEmail'", TextView.class);
    viewEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'mQq' and method 'onClick'");
    target.mQq = Utils.castView(view, R.id.qq, "field 'mQq'", TextView.class);
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "field 'mWechat' and method 'onClick'");
    target.mWechat = Utils.castView(view, R.id.wechat, "field 'mWechat'", TextView.class);
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "field 'mPhone' and method 'onClick'");
    target.mPhone = Utils.castView(view, R.id.phone, "field 'mPhone'", TextView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A LinearLayout serves as a tap target here, so the cast is to LinearLayout and not to a
    // TextView.
    view = Utils.findRequiredView(source, R.id.psw_click, "field 'mPswClick' and method 'onClick'");
    target.mPswClick = Utils.castView(view, R.id.psw_click, "field 'mPswClick'", LinearLayout.class);
    viewPswClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain lookups with no click method: findRequiredViewAsType finds the view and casts it in
    // one call.
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", EditText.class);
    target.mMan = Utils.findRequiredViewAsType(source, R.id.man, "field 'mMan'", RadioButton.class);
    target.mWoman = Utils.findRequiredViewAsType(source, R.id.woman, "field 'mWoman'", RadioButton.class);
    target.mRealname = Utils.findRequiredViewAsType(source, R.id.realname, "field 'mRealname'", EditText.class);
    target.mTxtSchool = Utils.findRequiredViewAsType(source, R.id.txt_school, "field 'mTxtSchool'", TextView.class);
    // conSelectSchool is bound without a listener; taps on the school area go through schoolClick
    // below.
    target.conSelectSchool = Utils.findRequiredViewAsType(source, R.id.con_select_school, "field 'conSelectSchool'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sina, "field 'sina' and method 'onClick'");
    target.sina = Utils.castView(view, R.id.sina, "field 'sina'", TextView.class);
    viewSina = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last clickable view, a RelativeLayout, cast to match.
    view = Utils.findRequiredView(source, R.id.school_click, "field 'schoolClick' and method 'onClick'");
    target.schoolClick = Utils.castView(view, R.id.school_click, "field 'schoolClick'", RelativeLayout.class);
    viewSchoolClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPersonInfoActivity target = this.target;
    // Throws on a second unbind, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every bound field back to null, in the same order they were bound.
    target.mImgHead = null;
    target.mUid = null;
    target.mUsername = null;
    target.mSexChoice = null;
    target.mEmail = null;
    target.mQq = null;
    target.mWechat = null;
    target.mPhone = null;
    target.mPswClick = null;
    target.mAddress = null;
    target.mMan = null;
    target.mWoman = null;
    target.mRealname = null;
    target.mTxtSchool = null;
    target.conSelectSchool = null;
    target.sina = null;
    target.schoolClick = null;

    // Each listener is removed through the kept view, not through the target fields, which are now
    // null.
    viewImgHead.setOnClickListener(null);
    viewImgHead = null;
    viewSexChoice.setOnClickListener(null);
    viewSexChoice = null;
    viewEmail.setOnClickListener(null);
    viewEmail = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewPswClick.setOnClickListener(null);
    viewPswClick = null;
    viewSina.setOnClickListener(null);
    viewSina = null;
    viewSchoolClick.setOnClickListener(null);
    viewSchoolClick = null;
  }
}
