/*
 * Binds fragment_base_live_list, a LinearLayout root with a RecyclerView and a TextView for a
 * selected time. Both inflate overloads produce the tree and pass it to bind. bind resolves
 * recylerview, then txt_select_time, and returns the holder, or throws on the first missing id.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class FragmentBaseLiveListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot needs no cast; the cast in bind enforces this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id recylerview, spelled as in the lookup below.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from the id txt_select_time.
   */
  @NonNull
  public final TextView selectTimeText;

  private FragmentBaseLiveListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectTimeText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.selectTimeText = selectTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields LayoutParams suited to parent while keeping
    // root as the inflated LinearLayout that bind expects.
    View root = inflater.inflate(R.layout.fragment_base_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseLiveListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The id must match the layout exactly as recylerview; a layout that uses another spelling
      // makes this lookup return null and binding throw.
      id = R.id.recylerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_select_time;
      TextView selectTimeText = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentBaseLiveListBinding((LinearLayout) rootView, recyclerView, selectTimeText);
    }
    // If recylerview is found but txt_select_time is not, id still holds txt_select_time, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
