/*
 * Binds the popup_window_bottom layout, a LinearLayout root with an ImageView, a
 * MaxHeightRecyclerView and two TextViews. inflate builds the tree and passes its root to bind.
 * bind resolves the four children by id in order and throws naming the first id that is missing.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.common.MaxHeightRecyclerView;

public final class PopupWindowBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView closeButton;

  /**
   * Found by id rv_con, not by a name matching the field. If the view with that id is not a
   * MaxHeightRecyclerView, the assignment in bind throws ClassCastException rather than reporting
   * a missing view.
   */
  @NonNull
  public final MaxHeightRecyclerView list;

  @NonNull
  public final TextView listName;

  @NonNull
  public final TextView title;

  private PopupWindowBottomBinding(@NonNull LinearLayout root, @NonNull ImageView closeButton,
      @NonNull MaxHeightRecyclerView list, @NonNull TextView listName, @NonNull TextView title) {
    this.root = root;
    this.closeButton = closeButton;
    this.list = list;
    this.listName = listName;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupWindowBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root for bind. The parent, if
    // given, only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_window_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowBottomBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rv_con;
      MaxHeightRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.txt_list_name;
      TextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      // txt_title is looked up last, so a layout missing both btn_close and txt_title reports
      // btn_close.
      id = R.id.txt_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PopupWindowBottomBinding((LinearLayout) rootView, closeButton, list, listName,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
