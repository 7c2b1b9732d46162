/*
 * Holds typed references to the views of the item_test_choice_view layout: a RelativeLayout root
 * containing an ImageView, a nested RelativeLayout, a TextView and a TestRichTextView. inflate
 * inflates the layout and passes the root to bind. bind finds the four children by id in a fixed
 * order and throws on the first that is absent. The outer root and rlRoot are separate fields
 * found by different means: root is the view passed to bind, and rlRoot is looked up by id.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.test.TestRichTextView;

public final class ItemTestChoiceViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imgResult;

  /**
   * Found by id among the root's children, so it refers to the inner layout tagged rl_root, not to
   * the root field.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView txtIndex;

  @NonNull
  public final TestRichTextView txtItemName;

  private ItemTestChoiceViewBinding(@NonNull RelativeLayout root, @NonNull ImageView imgResult,
      @NonNull RelativeLayout rlRoot, @NonNull TextView txtIndex,
      @NonNull TestRichTextView txtItemName) {
    this.root = root;
    this.imgResult = imgResult;
    this.rlRoot = rlRoot;
    this.txtIndex = txtIndex;
    this.txtItemName = txtItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTestChoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestChoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; parent only guides the layout params given to the root.
    View root = inflater.inflate(R.layout.item_test_choice_view, parent, false);
    // When attaching, parent must be non-null because addView is called on it; the binding is
    // built after the view is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestChoiceViewBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID and throws below.
    int id;
    missingId: {
      id = R.id.img_result;
      ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
      if (imgResult == null) {
        break missingId;
      }

      // Searches below the root, so the layout must hold an inner view with id rl_root besides the
      // outer RelativeLayout.
      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.txt_index;
      TextView txtIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtIndex == null) {
        break missingId;
      }

      id = R.id.txt_item_name;
      TestRichTextView txtItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemName == null) {
        break missingId;
      }

      // The cast requires the outer root element to be a RelativeLayout too, as well as the inner
      // rlRoot.
      return new ItemTestChoiceViewBinding((RelativeLayout) rootView, imgResult, rlRoot, txtIndex,
          txtItemName);
    }
    // Checks run in the order img_result, rl_root, txt_index, txt_item_name. If rl_root and
    // txt_index are both missing, rl_root is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
