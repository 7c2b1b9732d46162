/*
 * Holds typed references to the thirteen views of the activity_school_class layout, rooted at a
 * CoordinatorLayout, among them an app bar, a TabLayout and a ViewPager. inflate turns the layout
 * resource into a view tree and hands it to bind, and bind can also be called directly on a tree
 * that is already inflated. bind fetches every child in a fixed order. It either builds the
 * binding with all of them or throws naming the first missing id, so a constructed instance never
 * holds a null view.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public final class ActivitySchoolClassBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound to the id con_appbar rather than to an id matching the field name.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RoundedImageView imgTeachHead;

  @NonNull
  public final ImageView ivOvertimeIcon;

  @NonNull
  public final TabLayout tbSchoolClass;

  @NonNull
  public final TextView txtClassEndTime;

  @NonNull
  public final TextView txtClassName;

  @NonNull
  public final TextView txtClassQq;

  @NonNull
  public final TextView txtClassStartTime;

  @NonNull
  public final TextView txtTeacherName;

  @NonNull
  public final TextView txtTeacherQq;

  @NonNull
  public final TextView txtTeacherTel;

  @NonNull
  public final TextView txtTeacherWeixin;

  @NonNull
  public final ViewPager vpClassConList;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivitySchoolClassBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RoundedImageView imgTeachHead,
      @NonNull ImageView ivOvertimeIcon, @NonNull TabLayout tbSchoolClass,
      @NonNull TextView txtClassEndTime, @NonNull TextView txtClassName,
      @NonNull TextView txtClassQq, @NonNull TextView txtClassStartTime,
      @NonNull TextView txtTeacherName, @NonNull TextView txtTeacherQq,
      @NonNull TextView txtTeacherTel, @NonNull TextView txtTeacherWeixin,
      @NonNull ViewPager vpClassConList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imgTeachHead = imgTeachHead;
    this.ivOvertimeIcon = ivOvertimeIcon;
    this.tbSchoolClass = tbSchoolClass;
    this.txtClassEndTime = txtClassEndTime;
    this.txtClassName = txtClassName;
    this.txtClassQq = txtClassQq;
    this.txtClassStartTime = txtClassStartTime;
    this.txtTeacherName = txtTeacherName;
    this.txtTeacherQq = txtTeacherQq;
    this.txtTeacherTel = txtTeacherTel;
    this.txtTeacherWeixin = txtTeacherWeixin;
    this.vpClassConList = vpClassConList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_school_class, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolClassBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failures: every null lookup breaks out to the code
    // after the block, and reaching the return means all thirteen views were found.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the failing id,
      // which the code after the block turns into a name.
      id = R.id.con_appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.img_teach_head;
      RoundedImageView imgTeachHead = ViewBindings.findChildViewById(rootView, id);
      if (imgTeachHead == null) {
        break missingId;
      }

      id = R.id.iv_overtime_icon;
      ImageView ivOvertimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOvertimeIcon == null) {
        break missingId;
      }

      id = R.id.tb_school_class;
      TabLayout tbSchoolClass = ViewBindings.findChildViewById(rootView, id);
      if (tbSchoolClass == null) {
        break missingId;
      }

      id = R.id.txt_class_end_time;
      TextView txtClassEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtClassEndTime == null) {
        break missingId;
      }

      id = R.id.txt_class_name;
      TextView txtClassName = ViewBindings.findChildViewById(rootView, id);
      if (txtClassName == null) {
        break missingId;
      }

      id = R.id.txt_class_qq;
      TextView txtClassQq = ViewBindings.findChildViewById(rootView, id);
      if (txtClassQq == null) {
        break missingId;
      }

      id = R.id.txt_class_start_time;
      TextView txtClassStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtClassStartTime == null) {
        break missingId;
      }

      id = R.id.txt_teacher_name;
      TextView txtTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacherName == null) {
        break missingId;
      }

      id = R.id.txt_teacher_qq;
      TextView txtTeacherQq = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacherQq == null) {
        break missingId;
      }

      id = R.id.txt_teacher_tel;
      TextView txtTeacherTel = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacherTel == null) {
        break missingId;
      }

      id = R.id.txt_teacher_weixin;
      TextView txtTeacherWeixin = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacherWeixin == null) {
        break missingId;
      }

      id = R.id.vp_class_con_list;
      ViewPager vpClassConList = ViewBindings.findChildViewById(rootView, id);
      if (vpClassConList == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CoordinatorLayout; a tree with another root type
      // fails here with a ClassCastException even if every child was found.
      return new ActivitySchoolClassBinding((CoordinatorLayout) rootView, appBar, imgTeachHead,
          ivOvertimeIcon, tbSchoolClass, txtClassEndTime, txtClassName, txtClassQq,
          txtClassStartTime, txtTeacherName, txtTeacherQq, txtTeacherTel, txtTeacherWeixin,
          vpClassConList);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form
    // for a readable message; lookups run in the order above, so if both txt_class_qq and
    // txt_teacher_tel are missing, only txt_class_qq is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
