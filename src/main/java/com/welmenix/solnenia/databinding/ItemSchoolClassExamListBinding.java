/*
 * Builds a holder for the item_school_class_exam_list row, whose root is a RelativeLayout, holding
 * eleven child views. Among them are a clickable RelativeLayout, a LinearLayout block, two
 * ImageViews, several TextViews and a plain View. Callers get the holder from inflate, which
 * inflates the layout and calls bind, or by calling bind directly on an existing row view. bind
 * checks every child before construction. If any child is absent it throws, naming the first
 * absent id, so a holder never carries a null field.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ItemSchoolClassExamListBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the view a list adapter hands back as the row.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCheckInfo;

  /**
   * Typed as RelativeLayout, not a button class. The layout's view with id btn_entry_exam must
   * stay a RelativeLayout or a subclass, or the assignment in bind fails at run time.
   */
  @NonNull
  public final RelativeLayout btnEntryExam;

  @NonNull
  public final LinearLayout conExamInfo;

  @NonNull
  public final ImageView iconExamClass;

  /**
   * Despite the icon prefix, this is bound as a TextView, so the view with id
   * icon_exam_total_score must be a TextView.
   */
  @NonNull
  public final TextView iconExamTotalScore;

  @NonNull
  public final ImageView ivExamState;

  @NonNull
  public final TextView txtExamClass;

  @NonNull
  public final TextView txtExamTime;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtScore;

  /**
   * Typed as plain View, so any view class in the layout satisfies this lookup.
   */
  @NonNull
  public final View vGapLine;

  /**
   * Private, so bind is the single place that creates holders, after all eleven lookups succeed.
   */
  private ItemSchoolClassExamListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCheckInfo, @NonNull RelativeLayout btnEntryExam,
      @NonNull LinearLayout conExamInfo, @NonNull ImageView iconExamClass,
      @NonNull TextView iconExamTotalScore, @NonNull ImageView ivExamState,
      @NonNull TextView txtExamClass, @NonNull TextView txtExamTime, @NonNull TextView txtName,
      @NonNull TextView txtScore, @NonNull View vGapLine) {
    this.rootView = rootView;
    this.btnCheckInfo = btnCheckInfo;
    this.btnEntryExam = btnEntryExam;
    this.conExamInfo = conExamInfo;
    this.iconExamClass = iconExamClass;
    this.iconExamTotalScore = iconExamTotalScore;
    this.ivExamState = ivExamState;
    this.txtExamClass = txtExamClass;
    this.txtExamTime = txtExamTime;
    this.txtName = txtName;
    this.txtScore = txtScore;
    this.vGapLine = vGapLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolClassExamListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes get no parent-made params; pass the list
    // container through the three-argument form when row sizing matters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolClassExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with false lets it create layout params for the root without adding
    // the root yet. The return value is then the row root, which bind expects, not the parent.
    // Attaching is done below only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_school_class_exam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolClassExamListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Eleven lookups run in field order and stop at the first null. For example, if the first nine
    // are found but txt_score is not, the block exits with id set to R.id.txt_score and v_gap_line
    // is never searched.
    missingId: {
      id = R.id.btn_check_info;
      TextView btnCheckInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckInfo == null) {
        break missingId;
      }

      id = R.id.btn_entry_exam;
      RelativeLayout btnEntryExam = ViewBindings.findChildViewById(rootView, id);
      if (btnEntryExam == null) {
        break missingId;
      }

      id = R.id.con_exam_info;
      LinearLayout conExamInfo = ViewBindings.findChildViewById(rootView, id);
      if (conExamInfo == null) {
        break missingId;
      }

      id = R.id.icon_exam_class;
      ImageView iconExamClass = ViewBindings.findChildViewById(rootView, id);
      if (iconExamClass == null) {
        break missingId;
      }

      id = R.id.icon_exam_total_score;
      TextView iconExamTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (iconExamTotalScore == null) {
        break missingId;
      }

      id = R.id.iv_exam_state;
      ImageView ivExamState = ViewBindings.findChildViewById(rootView, id);
      if (ivExamState == null) {
        break missingId;
      }

      id = R.id.txt_exam_class;
      TextView txtExamClass = ViewBindings.findChildViewById(rootView, id);
      if (txtExamClass == null) {
        break missingId;
      }

      id = R.id.txt_exam_time;
      TextView txtExamTime = ViewBindings.findChildViewById(rootView, id);
      if (txtExamTime == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_score;
      TextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      id = R.id.v_gap_line;
      View vGapLine = ViewBindings.findChildViewById(rootView, id);
      if (vGapLine == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new ItemSchoolClassExamListBinding((RelativeLayout) rootView, btnCheckInfo,
          btnEntryExam, conExamInfo, iconExamClass, iconExamTotalScore, ivExamState, txtExamClass,
          txtExamTime, txtName, txtScore, vGapLine);
    }
    // Resolves the last id tried, which is the missing one, to its package:type/entry resource
    // name for the message. The thrown type is NullPointerException, so callers catching failures
    // must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
