/*
 * Holds typed references to the views of the activity_test layout. Its RelativeLayout root carries
 * a toolbar, title and count texts, a TestSettingView and a ViewPager. Callers either inflate the
 * layout through inflate, which hands the new tree to bind, or pass an existing tree straight to
 * bind. bind looks up each required child by id and builds the binding only when every one is
 * found; otherwise it throws, so a returned binding never holds a null view field.
 */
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

public final class ActivityTestBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView settingButton;

  @NonNull
  public final RelativeLayout conTitleName;

  @NonNull
  public final RelativeLayout conToolbar;

  @NonNull
  public final TextView currentNumText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalNumText;

  @NonNull
  public final TestSettingView testSettingView;

  @NonNull
  public final ViewPager itemPager;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityTestBinding(@NonNull RelativeLayout rootView, @NonNull TextView backButton,
      @NonNull TextView settingButton, @NonNull RelativeLayout conTitleName,
      @NonNull RelativeLayout conToolbar, @NonNull TextView currentNumText, @NonNull TextView nameText,
      @NonNull TextView titleText, @NonNull TextView totalNumText, @NonNull TestSettingView testSettingView,
      @NonNull ViewPager itemPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.settingButton = settingButton;
    this.conTitleName = conTitleName;
    this.conToolbar = conToolbar;
    this.currentNumText = currentNumText;
    this.nameText = nameText;
    this.titleText = titleText;
    this.totalNumText = totalNumText;
    this.testSettingView = testSettingView;
    this.itemPager = itemPager;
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
    // attachToRoot false makes the call return the layout's own root, which bind needs; true would
    // return parent instead. parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // attachToParent true requires a non-null parent; the one-argument inflate passes null and
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break out of this labeled block leaves id
    // set to the view that was missing. Checks run in field order, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.btn_test_back;
      // findChildViewById searches below rootView; null means the tree has no view with this id.
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_test_set;
      TextView settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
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
      TextView currentNumText = ViewBindings.findChildViewById(rootView, id);
      if (currentNumText == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txt_total_num;
      TextView totalNumText = ViewBindings.findChildViewById(rootView, id);
      if (totalNumText == null) {
        break missingId;
      }

      id = R.id.view_test_setting;
      // The field testSettingView is found by the id view_test_setting, not by a name matching the
      // field.
      TestSettingView testSettingView = ViewBindings.findChildViewById(rootView, id);
      if (testSettingView == null) {
        break missingId;
      }

      id = R.id.vp_test_item;
      ViewPager itemPager = ViewBindings.findChildViewById(rootView, id);
      if (itemPager == null) {
        break missingId;
      }

      // The bound root must be a RelativeLayout; any other root type throws ClassCastException
      // here, after all lookups have passed.
      return new ActivityTestBinding((RelativeLayout) rootView, backButton, settingButton,
          conTitleName, conToolbar, currentNumText, nameText, titleText, totalNumText, testSettingView,
          itemPager);
    }
    // The message is built from the resource name. For example, a missing btn_test_back gives
    // "Missing required view with ID: com.welmenix.solnenia:id/btn_test_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
