/*
 * Binds fragment_base_message, a LinearLayout root holding a RecyclerView of messages and a
 * SwipeRefreshLayout. Both inflate overloads build the tree and call bind. bind resolves
 * recyclerview before swipeLayout and returns the holder, or throws naming the first id it could
 * not find.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class FragmentBaseMessageBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns it without a cast; bind casts the given view to this
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView messageList;

  /**
   * Bound from the id swipeLayout; the holder keeps this reference apart from the list, and
   * nothing here links the two.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentBaseMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView messageList, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.messageList = messageList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attachToRoot false keeps root as the inflated view. The
    // check below then adds it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // This id is recyclerview, unlike recylerview in fragment_base_live_list, so the two layouts
      // are not interchangeable with each other's bind.
      id = R.id.recyclerview;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      // Checked second, so a layout missing both views reports recyclerview rather than
      // swipeLayout.
      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentBaseMessageBinding((LinearLayout) rootView, messageList, swipeRefresh);
    }
    // id holds the first missing one; for example, a layout with recyclerview but no swipeLayout
    // yields a message naming swipeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
