/*
 * Holds the views of the view_study_centre_live_list layout: a title, a more button, two
 * StudyCentreLiveItemView items and two containers. conHasLive is kept as a LinearLayout, while
 * conNoLive is kept as a nested ViewEmptyBinding built from the view found at con_no_live. Both
 * inflate methods hand the new tree to bind. bind checks the six required children in a fixed
 * order, binds the nested layout along the way, and builds the immutable holder only when every
 * child is present.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.studycentre.StudyCentreLiveItemView;

public final class ViewStudyCentreLiveListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final LinearLayout conHasLive;

  @NonNull
  public final ViewEmptyBinding conNoLive;

  @NonNull
  public final StudyCentreLiveItemView itemLive1;

  @NonNull
  public final StudyCentreLiveItemView itemLive2;

  @NonNull
  public final TextView txtTitle;

  private ViewStudyCentreLiveListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMore,
      @NonNull LinearLayout conHasLive, @NonNull ViewEmptyBinding conNoLive,
      @NonNull StudyCentreLiveItemView itemLive1, @NonNull StudyCentreLiveItemView itemLive2,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.conHasLive = conHasLive;
    this.conNoLive = conNoLive;
    this.itemLive1 = itemLive1;
    this.itemLive2 = itemLive2;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudyCentreLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudyCentreLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The tree is attached below only when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_study_centre_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStudyCentreLiveListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order btn_more, con_has_live, con_no_live, item_live_1, item_live_2,
      // txt_title. A layout missing several of these reports only the first in this order.
      id = R.id.btn_more;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.con_has_live;
      LinearLayout conHasLive = ViewBindings.findChildViewById(rootView, id);
      if (conHasLive == null) {
        break missingId;
      }

      id = R.id.con_no_live;
      // Kept as a plain View because it is passed to the nested binding rather than stored
      // directly.
      View conNoLive = ViewBindings.findChildViewById(rootView, id);
      if (conNoLive == null) {
        break missingId;
      }
      // Runs only after the null check above, so ViewEmptyBinding.bind never receives null. Any
      // exception it throws leaves this method at once, and the lookups for item_live_1,
      // item_live_2 and txt_title do not run.
      ViewEmptyBinding binding_conNoLive = ViewEmptyBinding.bind(conNoLive);

      id = R.id.item_live_1;
      // findChildViewById casts its result to the declared variable type, so a view at item_live_1
      // that is not a StudyCentreLiveItemView throws ClassCastException here instead of breaking
      // out.
      StudyCentreLiveItemView itemLive1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLive1 == null) {
        break missingId;
      }

      id = R.id.item_live_2;
      StudyCentreLiveItemView itemLive2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLive2 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Stores the nested binding rather than the raw view, so callers reach the empty-state
      // children through conNoLive. The cast requires the root to be a LinearLayout.
      return new ViewStudyCentreLiveListBinding((LinearLayout) rootView, btnMore, conHasLive,
          binding_conNoLive, itemLive1, itemLive2, txtTitle);
    }
    // The message names the first id in lookup order that was not found, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
