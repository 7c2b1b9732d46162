package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.test.TestSettingView;

/**
 * Binding for the activity_test layout: a RelativeLayout root and ten views that must all exist in
 * it. Every field is final and set once in the private constructor, and instances come only from
 * bind or inflate.
 */
public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnTestBack;

  @NonNull
  public final TextView btnTestSet;

  @NonNull
  public final RelativeLayout conTitleName;

  @NonNull
  public final RelativeLayout conToolbar;

  @NonNull
  public final TextView txtCurNum;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotalNum;

  @NonNull
  public final TestSettingView viewTestSet;

  @NonNull
  public final ViewPager vpTestItem;

  private ActivityTestBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnTestBack,
      @NonNull TextView btnTestSet, @NonNull RelativeLayout conTitleName,
      @NonNull RelativeLayout conToolbar, @NonNull TextView txtCurNum, @NonNull TextView txtName,
      @NonNull TextView txtTitle, @NonNull TextView txtTotalNum, @NonNull TestSettingView viewTestSet,
      @NonNull ViewPager vpTestItem) {
    this.rootView = rootView;
    this.btnTestBack = btnTestBack;
    this.btnTestSet = btnTestSet;
    this.conTitleName = conTitleName;
    this.conToolbar = conToolbar;
    this.txtCurNum = txtCurNum;
    this.txtName = txtName;
    this.txtTitle = txtTitle;
    this.txtTotalNum = txtTotalNum;
    this.viewTestSet = viewTestSet;
    this.vpTestItem = vpTestItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching, so the returned view
    // is the layout's own root and not parent. Parent is still passed so the root's layout params
    // are built for it.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. On the first missing view, control breaks out
    // with id naming that view, and later views are not looked up.
    missingId: {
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

      id = R.id.con_title_name;
      RelativeLayout conTitleName = ViewBindings.findChildViewById(rootView, id);
      if (conTitleName == null) {
        break missingId;
      }

      id = R.id.con_toolbar;
      RelativeLayout conToolbar = ViewBindings.findChildViewById(rootView, id);
      if (conToolbar == null) {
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

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_total_num;
      TextView txtTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalNum == null) {
        break missingId;
      }

      id = R.id.view_test_setting;
      // The field viewTestSet is found by the id view_test_setting, not by a name matching the
      // field.
      TestSettingView viewTestSet = ViewBindings.findChildViewById(rootView, id);
      if (viewTestSet == null) {
        break missingId;
      }

      id = R.id.vp_test_item;
      ViewPager vpTestItem = ViewBindings.findChildViewById(rootView, id);
      if (vpTestItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a RelativeLayout.
      return new ActivityTestBinding((RelativeLayout) rootView, btnTestBack, btnTestSet,
          conTitleName, conToolbar, txtCurNum, txtName, txtTitle, txtTotalNum, viewTestSet,
          vpTestItem);
    }
    // The message is built from the resource name. For example, a missing btn_test_back gives
    // "Missing required view with ID: com.welmenix.solnenia:id/btn_test_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
