/*
 * Binds the activity_exam layout, the largest here at sixteen required child views. These include
 * toolbar and tip containers, navigation and settings controls, count and time texts, a
 * TestSettingView and a ViewPager. inflate produces a detached root and hands it to bind. bind
 * resolves each id in a fixed order and calls the private constructor only when none is missing.
 * Callers reach the views through the public final fields and the root through getRoot. If any
 * lookup fails, no binding is returned and a NullPointerException names the first missing id.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.test.TestSettingView;

public final class ActivityExamBinding implements ViewBinding {
  /**
   * bind casts rootView to RelativeLayout, so the top element of activity_exam must be one.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView btnAnswerCard;

  @NonNull
  public final ImageView btnCloseTip;

  @NonNull
  public final ImageView btnIndex;

  @NonNull
  public final TextView btnTestBack;

  @NonNull
  public final TextView btnTestSet;

  @NonNull
  public final RelativeLayout conTip;

  @NonNull
  public final LinearLayout conTitleName;

  @NonNull
  public final LinearLayout conTool;

  @NonNull
  public final RelativeLayout conToolbar;

  @NonNull
  public final TextView txtAnswerCard;

  @NonNull
  public final TextView txtCurNum;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTotalNum;

  /**
   * findChildViewById is generic, so the type is checked only by the assignment's implicit cast. A
   * view of another class under view_test_setting fails with ClassCastException rather than a
   * null.
   */
  @NonNull
  public final TestSettingView viewTestSetting;

  /**
   * Filled from the id vp_test_item; the field and id names differ, so search for that id when
   * editing the layout.
   */
  @NonNull
  public final ViewPager testItemPager;

  /**
   * Private; instances come only from bind, after each of the sixteen views has been found.
   */
  private ActivityExamBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView btnAnswerCard, @NonNull ImageView btnCloseTip,
      @NonNull ImageView btnIndex, @NonNull TextView btnTestBack, @NonNull TextView btnTestSet,
      @NonNull RelativeLayout conTip, @NonNull LinearLayout conTitleName,
      @NonNull LinearLayout conTool, @NonNull RelativeLayout conToolbar,
      @NonNull TextView txtAnswerCard, @NonNull TextView txtCurNum, @NonNull TextView txtName,
      @NonNull TextView txtTime, @NonNull TextView txtTotalNum,
      @NonNull TestSettingView viewTestSetting, @NonNull ViewPager testItemPager) {
    this.rootLayout = rootLayout;
    this.btnAnswerCard = btnAnswerCard;
    this.btnCloseTip = btnCloseTip;
    this.btnIndex = btnIndex;
    this.btnTestBack = btnTestBack;
    this.btnTestSet = btnTestSet;
    this.conTip = conTip;
    this.conTitleName = conTitleName;
    this.conTool = conTool;
    this.conToolbar = conToolbar;
    this.txtAnswerCard = txtAnswerCard;
    this.txtCurNum = txtCurNum;
    this.txtName = txtName;
    this.txtTime = txtTime;
    this.txtTotalNum = txtTotalNum;
    this.viewTestSetting = viewTestSetting;
    this.testItemPager = testItemPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not parent, is what bind receives; parent
    // still supplies layout params when given.
    View root = inflater.inflate(R.layout.activity_exam, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamBinding bind(@NonNull View rootView) {
    // Updated before each lookup; after a break it identifies the view that was not found.
    int id;
    // The order of these lookups decides which id is reported when several are missing, since only
    // the first failure is seen.
    missingId: {
      id = R.id.btn_answer_card;
      ImageView btnAnswerCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswerCard == null) {
        break missingId;
      }

      id = R.id.btn_close_tip;
      ImageView btnCloseTip = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseTip == null) {
        break missingId;
      }

      id = R.id.btn_index;
      ImageView btnIndex = ViewBindings.findChildViewById(rootView, id);
      if (btnIndex == null) {
        break missingId;
      }

      id = R.id.btn_test_back;
      TextView btnTestBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTestBack == null) {
        break missingId;
      }

      id = R.id.btn_test_set;
      TextView btnTestSet = ViewBindings.findChildViewById(rootView, id);
      if (btnTestSet == null) {
        break missingId;
      }

      id = R.id.con_tip;
      RelativeLayout conTip = ViewBindings.findChildViewById(rootView, id);
      if (conTip == null) {
        break missingId;
      }

      id = R.id.con_title_name;
      LinearLayout conTitleName = ViewBindings.findChildViewById(rootView, id);
      if (conTitleName == null) {
        break missingId;
      }

      id = R.id.con_tool;
      LinearLayout conTool = ViewBindings.findChildViewById(rootView, id);
      if (conTool == null) {
        break missingId;
      }

      id = R.id.con_toolbar;
      RelativeLayout conToolbar = ViewBindings.findChildViewById(rootView, id);
      if (conToolbar == null) {
        break missingId;
      }

      id = R.id.txt_answer_card;
      TextView txtAnswerCard = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswerCard == null) {
        break missingId;
      }

      id = R.id.txt_cur_num;
      TextView txtCurNum = ViewBindings.findChildViewById(rootView, id);
      if (txtCurNum == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_total_num;
      TextView txtTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalNum == null) {
        break missingId;
      }

      // TestSettingView is searched among rootView's descendants like any built-in widget.
      id = R.id.view_test_setting;
      TestSettingView viewTestSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewTestSetting == null) {
        break missingId;
      }

      id = R.id.vp_test_item;
      ViewPager testItemPager = ViewBindings.findChildViewById(rootView, id);
      if (testItemPager == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null.
      return new ActivityExamBinding((RelativeLayout) rootView, btnAnswerCard, btnCloseTip,
          btnIndex, btnTestBack, btnTestSet, conTip, conTitleName, conTool, conToolbar,
          txtAnswerCard, txtCurNum, txtName, txtTime, txtTotalNum, viewTestSetting, testItemPager);
    }
    // For example, if con_toolbar is absent, the eight lookups before it succeed and the break
    // leaves id at R.id.con_toolbar. getResourceName then turns that into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
