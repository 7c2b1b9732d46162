/*
 * Binds the live list screen: a root LinearLayout holding a TabLayout and a ViewPager. Both
 * inflate overloads load activity_my_live_list and hand the root to bind, which looks up the two
 * children by id and builds the instance. If either child is absent, bind throws instead of
 * returning. Which child is named in the error depends on the order of the lookups.
 */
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
import com.google.android.material.tabs.TabLayout;

public final class ActivityMyLiveListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLive;

  @NonNull
  public final ViewPager vpLive;

  private ActivityMyLiveListBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLive,
      @NonNull ViewPager vpLive) {
    this.rootView = rootView;
    this.tabLive = tabLive;
    this.vpLive = vpLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here so the returned view is the layout root and not the parent. Adding
    // to the parent, when asked, happens in the next step.
    View root = inflater.inflate(R.layout.activity_my_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLiveListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tab_live;
      // tab_live is checked first. If both views are missing, the exception names tab_live, not
      // vp_live.
      TabLayout tabLive = ViewBindings.findChildViewById(rootView, id);
      if (tabLive == null) {
        break missingId;
      }

      id = R.id.vp_live;
      ViewPager vpLive = ViewBindings.findChildViewById(rootView, id);
      if (vpLive == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout. Wiring tabLive to vpLive is left
      // to the caller.
      return new ActivityMyLiveListBinding((LinearLayout) rootView, tabLive, vpLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
