/*
 * Maps the layout item_lesson_exam_record onto an icon and three text views beside its
 * RelativeLayout root. The two inflate overloads build the tree and funnel into bind, which
 * resolves the four ids one by one. The first failed lookup stops the search and becomes an
 * exception naming that id, so callers get either a complete holder or none.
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

/**
 * Fields are final and public, set once in the private constructor, so callers read them directly
 * without further lookups.
 */
public final class ItemLessonExamRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconLessonExamRecord;

  @NonNull
  public final TextView txtLessonExamRecordScore;

  @NonNull
  public final TextView txtLessonExamRecordTime;

  @NonNull
  public final TextView txtLessonExamRecordTitle;

  private ItemLessonExamRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconLessonExamRecord, @NonNull TextView txtLessonExamRecordScore,
      @NonNull TextView txtLessonExamRecordTime, @NonNull TextView txtLessonExamRecordTitle) {
    this.rootView = rootView;
    this.iconLessonExamRecord = iconLessonExamRecord;
    this.txtLessonExamRecordScore = txtLessonExamRecordScore;
    this.txtLessonExamRecordTime = txtLessonExamRecordTime;
    this.txtLessonExamRecordTitle = txtLessonExamRecordTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonExamRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonExamRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of the row, so the row is
    // inflated unattached and added below, and bind then searches the row itself.
    View root = inflater.inflate(R.layout.item_lesson_exam_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonExamRecordBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.icon_lesson_exam_record;
      ImageView iconLessonExamRecord = ViewBindings.findChildViewById(rootView, id);
      if (iconLessonExamRecord == null) {
        break missingId;
      }

      // Lookups run in field order; a later view is not searched once an earlier one is missing.
      id = R.id.txt_lesson_exam_record_score;
      TextView txtLessonExamRecordScore = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonExamRecordScore == null) {
        break missingId;
      }

      id = R.id.txt_lesson_exam_record_time;
      TextView txtLessonExamRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonExamRecordTime == null) {
        break missingId;
      }

      id = R.id.txt_lesson_exam_record_title;
      TextView txtLessonExamRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonExamRecordTitle == null) {
        break missingId;
      }

      return new ItemLessonExamRecordBinding((RelativeLayout) rootView, iconLessonExamRecord,
          txtLessonExamRecordScore, txtLessonExamRecordTime, txtLessonExamRecordTitle);
    }
    // Resolves the failing id to its resource name for the message; the exception type is
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
