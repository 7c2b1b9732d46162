/*
 * Binds the lesson e-book layout, a LinearLayout root holding a RadioGroup and a ViewPager, into
 * one object with public fields for both. The inflate overloads create the views and route them
 * through bind. bind looks up rg_ebook first and then vp_ebook. It builds the instance only if
 * both exist, and otherwise throws with the name of the first missing ID.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.R;

public final class FragmentLessonEbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ViewPager viewPager;

  private FragmentLessonEbookBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonEbookBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent container, so nothing is attached and the root gets no
    // parent layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; with attachToParent true, the addView
    // call below does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lesson_ebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonEbookBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The RadioGroup is looked up before the ViewPager; if neither exists, the message names
      // rg_ebook.
      id = R.id.rg_ebook;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.vp_ebook;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // ClassCastException results here if the supplied root is not a LinearLayout.
      return new FragmentLessonEbookBinding((LinearLayout) rootView, radioGroup, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
