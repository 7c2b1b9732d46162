/*
 * Binds the activity_exam_bank_knowledge_point_collect layout, a smaller set than the
 * knowledge-point screen: back button, start button, list, exam info text and count text. inflate
 * always produces a detached root and hands it to bind. bind resolves the five children in order,
 * then builds the binding or throws with the first missing id.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ActivityExamBankKnowledgePointCollectBinding implements ViewBinding {
  /**
   * bind casts the inflated root to RelativeLayout, so changing the layout's top element type
   * breaks binding with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView txtExamInfo;

  @NonNull
  public final TextView txtNum;

  private ActivityExamBankKnowledgePointCollectBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView btnBack, @NonNull Button btnStart, @NonNull RecyclerView rvList,
      @NonNull TextView txtExamInfo, @NonNull TextView txtNum) {
    this.rootLayout = rootLayout;
    this.btnBack = btnBack;
    this.btnStart = btnStart;
    this.rvList = rvList;
    this.txtExamInfo = txtExamInfo;
    this.txtNum = txtNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityExamBankKnowledgePointCollectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamBankKnowledgePointCollectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout's own root, which bind needs. A
    // parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_exam_bank_knowledge_point_collect, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamBankKnowledgePointCollectBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so the error path can name exactly which view was
    // absent.
    int id;
    // Any null lookup jumps past the return to the throw below, so no binding is built with a
    // missing field.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.txt_exam_info;
      TextView txtExamInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtExamInfo == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      // Reached only after all five views were found under rootView.
      return new ActivityExamBankKnowledgePointCollectBinding((RelativeLayout) rootView, btnBack,
          btnStart, rvList, txtExamInfo, txtNum);
    }
    // For example, if rv_list is missing, btn_back and btn_start succeed, the break leaves id at
    // R.id.rv_list, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
