/*
 * Binds the activity_exam_info layout: a RelativeLayout root with an entry button and an info
 * text, both TextViews. inflate yields a detached root for bind. bind finds both views and returns
 * the binding, or throws naming the first missing one.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ActivityExamInfoBinding implements ViewBinding {
  /**
   * bind casts rootView to RelativeLayout, so the layout's top element must stay one.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView btnEntryExam;

  @NonNull
  public final TextView txtExamInfo;

  private ActivityExamInfoBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView btnEntryExam, @NonNull TextView txtExamInfo) {
    this.rootLayout = rootLayout;
    this.btnEntryExam = btnEntryExam;
    this.txtExamInfo = txtExamInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityExamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the layout root as the view handed to bind; attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_exam_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamInfoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups are ordered, so with both views missing only btn_entry_exam is reported.
    missingId: {
      id = R.id.btn_entry_exam;
      TextView btnEntryExam = ViewBindings.findChildViewById(rootView, id);
      if (btnEntryExam == null) {
        break missingId;
      }

      id = R.id.txt_exam_info;
      TextView txtExamInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtExamInfo == null) {
        break missingId;
      }

      // Built only after both lookups returned non-null.
      return new ActivityExamInfoBinding((RelativeLayout) rootView, btnEntryExam, txtExamInfo);
    }
    // For example, a missing txt_exam_info leaves id at R.id.txt_exam_info, whose resource name
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
