/*
 * Binds the study-centre banner layout: a LinearLayout root wrapping one ConvenientBanner at
 * cb_banner. inflate creates the tree and hands it to bind, which builds the binding only if the
 * banner is found. Otherwise bind throws a NullPointerException carrying the banner ID's resource
 * name.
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.welmenix.solnenia.R;

public final class ViewStudyCentreBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConvenientBanner cbBanner;

  private ViewStudyCentreBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ConvenientBanner cbBanner) {
    this.rootView = rootView;
    this.cbBanner = cbBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudyCentreBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor laid out against a container's
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudyCentreBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call, so the inflated root is returned to bind even when
    // a parent is given.
    View root = inflater.inflate(R.layout.view_study_centre_banner, parent, false);
    if (attachToParent) {
      // A null parent with a true flag throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStudyCentreBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_banner;
      // The view at cb_banner must be a ConvenientBanner; another class fails the cast on
      // assignment.
      ConvenientBanner cbBanner = ViewBindings.findChildViewById(rootView, id);
      if (cbBanner == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ViewStudyCentreBannerBinding((LinearLayout) rootView, cbBanner);
    }
    // Only one lookup exists, so on this path id is always R.id.cb_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
