/*
 * Binds the activity_exam_record layout: a LinearLayout root holding a ListView and a TextView.
 * Either inflate overload inflates the layout and calls bind. bind requires list_record and
 * txt_exam_name in that order and throws a NullPointerException naming the first one absent.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ActivityExamRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listRecord;

  @NonNull
  public final TextView txtExamName;

  private ActivityExamRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listRecord, @NonNull TextView txtExamName) {
    this.rootView = rootView;
    this.listRecord = listRecord;
    this.txtExamName = txtExamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, which bind
    // requires. addView below then attaches it, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_exam_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamRecordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.list_record;
      ListView listRecord = ViewBindings.findChildViewById(rootView, id);
      if (listRecord == null) {
        break missingId;
      }

      // txt_exam_name is also an id in the rank layout, but the search covers only this rootView's
      // subtree, so each binding finds its own view.
      id = R.id.txt_exam_name;
      TextView txtExamName = ViewBindings.findChildViewById(rootView, id);
      if (txtExamName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityExamRecordBinding((LinearLayout) rootView, listRecord, txtExamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
