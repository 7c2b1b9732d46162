/*
 * Maps the layout item_lesson_exam_list_new onto seven typed child views plus its RelativeLayout
 * root. inflate builds the tree and calls bind, which checks the ids in a fixed order. bind either
 * returns a holder with all seven or throws for the first one absent, so a partly bound object
 * never exists.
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

public final class ItemLessonExamListNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCheckInfo;

  /**
   * Held as a RelativeLayout; findChildViewById is generic, so a layout view of another type with
   * this id would surface as a ClassCastException where the lookup result is assigned in bind.
   */
  @NonNull
  public final RelativeLayout btnEntryExam;

  @NonNull
  public final ImageView ivExamState;

  @NonNull
  public final TextView txtExamTime;

  @NonNull
  public final TextView txtExamTotalScore;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtQuesNom;

  private ItemLessonExamListNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCheckInfo, @NonNull RelativeLayout btnEntryExam,
      @NonNull ImageView ivExamState, @NonNull TextView txtExamTime,
      @NonNull TextView txtExamTotalScore, @NonNull TextView txtName, @NonNull TextView txtQuesNom) {
    this.rootView = rootView;
    this.btnCheckInfo = btnCheckInfo;
    this.btnEntryExam = btnEntryExam;
    this.ivExamState = ivExamState;
    this.txtExamTime = txtExamTime;
    this.txtExamTotalScore = txtExamTotalScore;
    this.txtName = txtName;
    this.txtQuesNom = txtQuesNom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonExamListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonExamListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the row's own root rather than the parent;
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_lesson_exam_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonExamListNewBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by its resource name.
    int id;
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

      id = R.id.iv_exam_state;
      ImageView ivExamState = ViewBindings.findChildViewById(rootView, id);
      if (ivExamState == null) {
        break missingId;
      }

      id = R.id.txt_exam_time;
      TextView txtExamTime = ViewBindings.findChildViewById(rootView, id);
      if (txtExamTime == null) {
        break missingId;
      }

      id = R.id.txt_exam_total_score;
      TextView txtExamTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (txtExamTotalScore == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_ques_nom;
      TextView txtQuesNom = ViewBindings.findChildViewById(rootView, id);
      if (txtQuesNom == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a RelativeLayout for the
      // cast.
      return new ItemLessonExamListNewBinding((RelativeLayout) rootView, btnCheckInfo,
          btnEntryExam, ivExamState, txtExamTime, txtExamTotalScore, txtName, txtQuesNom);
    }
    // id still holds the failing lookup: with btn_check_info and btn_entry_exam found but
    // iv_exam_state absent, the message carries the resource name of iv_exam_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
