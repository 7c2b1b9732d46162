/*
 * Gathers six child views of one inflated layout into a holder: the inflate methods create the
 * tree and pass its root to bind, which looks up each id in turn and builds the holder only when
 * all six are found. A missing id makes bind throw with that id's resource name, and a view of the
 * wrong type fails at its lookup with ClassCastException.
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

public final class ActivityLessonExamCollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView btnLessonExamCollectBack;

  @NonNull
  public final TextView btnLessonExamCollectSet;

  @NonNull
  public final RelativeLayout conToolbar;

  @NonNull
  public final TextView txtLessonExamCollectTitle;

  /**
   * The layout must declare this id as TestSettingView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TestSettingView viewLessonExamCollectSetting;

  @NonNull
  public final ViewPager vpLessonExamCollectItem;

  /**
   * Three parameters are TextView, so their order here and in bind's constructor call must agree;
   * a swap still compiles but puts btnLessonExamCollectBack, btnLessonExamCollectSet or
   * txtLessonExamCollectTitle into the wrong field.
   */
  private ActivityLessonExamCollectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnLessonExamCollectBack, @NonNull TextView btnLessonExamCollectSet,
      @NonNull RelativeLayout conToolbar, @NonNull TextView txtLessonExamCollectTitle,
      @NonNull TestSettingView viewLessonExamCollectSetting,
      @NonNull ViewPager vpLessonExamCollectItem) {
    this.rootLayout = rootView;
    this.btnLessonExamCollectBack = btnLessonExamCollectBack;
    this.btnLessonExamCollectSet = btnLessonExamCollectSet;
    this.conToolbar = conToolbar;
    this.txtLessonExamCollectTitle = txtLessonExamCollectTitle;
    this.viewLessonExamCollectSetting = viewLessonExamCollectSetting;
    this.vpLessonExamCollectItem = vpLessonExamCollectItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLessonExamCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonExamCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than parent, while parent
    // still shapes the root's layout params; with attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_lesson_exam_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonExamCollectBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      // The order decides which id is named when several are missing: with both
      // btn_lesson_exam_collect_back and con_toolbar absent, the back id is reported.
      id = R.id.btn_lesson_exam_collect_back;
      TextView btnLessonExamCollectBack = ViewBindings.findChildViewById(rootView, id);
      if (btnLessonExamCollectBack == null) {
        break missingId;
      }

      id = R.id.btn_lesson_exam_collect_set;
      TextView btnLessonExamCollectSet = ViewBindings.findChildViewById(rootView, id);
      if (btnLessonExamCollectSet == null) {
        break missingId;
      }

      id = R.id.con_toolbar;
      RelativeLayout conToolbar = ViewBindings.findChildViewById(rootView, id);
      if (conToolbar == null) {
        break missingId;
      }

      id = R.id.txt_lesson_exam_collect_title;
      TextView txtLessonExamCollectTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonExamCollectTitle == null) {
        break missingId;
      }

      id = R.id.view_lesson_exam_collect_setting;
      TestSettingView viewLessonExamCollectSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewLessonExamCollectSetting == null) {
        break missingId;
      }

      id = R.id.vp_lesson_exam_collect_item;
      ViewPager vpLessonExamCollectItem = ViewBindings.findChildViewById(rootView, id);
      if (vpLessonExamCollectItem == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root passes all six lookups and then fails
      // here with ClassCastException.
      return new ActivityLessonExamCollectBinding((RelativeLayout) rootView,
          btnLessonExamCollectBack, btnLessonExamCollectSet, conToolbar, txtLessonExamCollectTitle,
          viewLessonExamCollectSetting, vpLessonExamCollectItem);
    }
    // id is the last one tried, for example "com.welmenix.solnenia:id/con_toolbar" when the toolbar
    // container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException, never a null result, with text such as "Missing required
    // view with ID: com.welmenix.solnenia:id/vp_lesson_exam_collect_item".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
