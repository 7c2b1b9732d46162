/*
 * Wraps the view_error_count layout: a LinearLayout root holding three TextViews for the error
 * number, right rate and total count. inflate builds the view tree and hands it to bind, which
 * finds each TextView by id under the root and throws a NullPointerException naming the first id
 * it cannot find.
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

public final class ViewErrorCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorNum;

  @NonNull
  public final TextView rightRate;

  @NonNull
  public final TextView totalCount;

  private ViewErrorCountBinding(@NonNull LinearLayout rootView, @NonNull TextView errorNum,
      @NonNull TextView rightRate, @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.errorNum = errorNum;
    this.rightRate = rightRate;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build the root's layout params; attaching is
    // left to addView, and happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_error_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorCountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still set, so the lines after it run
    // only on failure; a full match returns from inside the block.
    missingId: {
      id = R.id.txt_ques_error_num;
      TextView errorNum = ViewBindings.findChildViewById(rootView, id);
      if (errorNum == null) {
        break missingId;
      }

      id = R.id.txt_ques_right_rate;
      TextView rightRate = ViewBindings.findChildViewById(rootView, id);
      if (rightRate == null) {
        break missingId;
      }

      id = R.id.txt_ques_total_count;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      return new ViewErrorCountBinding((LinearLayout) rootView, errorNum, rightRate, totalCount);
    }
    // getResourceName turns the int id into its full resource name, so a missing second view gives
    // a message ending in ":id/txt_ques_right_rate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
