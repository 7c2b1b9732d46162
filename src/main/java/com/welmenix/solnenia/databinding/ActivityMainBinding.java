package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.MainBottomBarItemView;

/**
 * Binding for activity_main: the page pager above the bottom bar's three tabs (study, lesson,
 * me). bind fails as a whole if any of them is absent.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout declares a NoScrollViewPager here, so pages change only through the tabs.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final MainBottomBarItemView studyItem;

  @NonNull
  public final MainBottomBarItemView lessonItem;

  @NonNull
  public final MainBottomBarItemView meItem;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPager,
      @NonNull MainBottomBarItemView studyItem, @NonNull MainBottomBarItemView lessonItem,
      @NonNull MainBottomBarItemView meItem) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.studyItem = studyItem;
    this.lessonItem = lessonItem;
    this.meItem = meItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is added to it below, and only when asked.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the exception below names the id that was not found.
    int id;
    missingId: {
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Filled from R.id.study; the field name does not follow the id.
      id = R.id.study;
      MainBottomBarItemView studyItem = ViewBindings.findChildViewById(rootView, id);
      if (studyItem == null) {
        break missingId;
      }

      // Filled from R.id.lesson; the field name does not follow the id.
      id = R.id.lesson;
      MainBottomBarItemView lessonItem = ViewBindings.findChildViewById(rootView, id);
      if (lessonItem == null) {
        break missingId;
      }

      // Filled from R.id.me; the field name does not follow the id.
      id = R.id.me;
      MainBottomBarItemView meItem = ViewBindings.findChildViewById(rootView, id);
      if (meItem == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, viewPager, studyItem, lessonItem,
          meItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
