/*
 * Binds the fragment_search_result layout: a LinearLayout root holding a TextView, a RecyclerView
 * and a SwipeRefreshLayout. bind looks these up in the order num, rv_search, srl_search and hands
 * all three to the private constructor, so a binding exists only when every one is present.
 * inflate builds the tree from the layout and then delegates to bind.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numText;

  @NonNull
  public final RecyclerView searchResults;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentSearchResultBinding(@NonNull LinearLayout rootView, @NonNull TextView numText,
      @NonNull RecyclerView searchResults, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.numText = numText;
    this.searchResults = searchResults;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes go unresolved and attaching is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout parameters here. Attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Breaking from this block skips the constructor call, and id then holds whichever lookup came
    // back null. For example, a tree with num but no rv_search reports rv_search and never checks
    // srl_search.
    missingId: {
      id = R.id.num;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      id = R.id.srl_search;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after all three lookups succeed.
      return new FragmentSearchResultBinding((LinearLayout) rootView, numText, searchResults,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
