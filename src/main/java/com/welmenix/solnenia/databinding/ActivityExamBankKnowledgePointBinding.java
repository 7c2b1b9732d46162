/*
 * Gives typed, non-null access to the views of the activity_exam_bank_knowledge_point layout. Both
 * inflate overloads read the layout and pass its root to bind. bind looks up eleven child views by
 * resource id and hands them, with the root, to the private constructor. The result exposes those
 * views as final public fields and the root through getRoot. A binding exists only once every
 * required view has been found; a missing view ends the call with a NullPointerException naming
 * its id.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ActivityExamBankKnowledgePointBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts rootView to RelativeLayout, so the layout's top element must
   * be one or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnCollect;

  @NonNull
  public final LinearLayout btnExercise;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final LinearLayout btnWrong;

  @NonNull
  public final CardView conHeightenCentre;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView txtCollectNum;

  @NonNull
  public final TextView txtExamInfo;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtWrongNum;

  /**
   * Private so that every instance comes from bind, where each argument has already been checked
   * non-null.
   */
  private ActivityExamBankKnowledgePointBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView btnBack, @NonNull LinearLayout btnCollect,
      @NonNull LinearLayout btnExercise, @NonNull Button btnStart, @NonNull LinearLayout btnWrong,
      @NonNull CardView conHeightenCentre, @NonNull RecyclerView rvList,
      @NonNull TextView txtCollectNum, @NonNull TextView txtExamInfo, @NonNull TextView txtNum,
      @NonNull TextView txtWrongNum) {
    this.rootLayout = rootLayout;
    this.btnBack = btnBack;
    this.btnCollect = btnCollect;
    this.btnExercise = btnExercise;
    this.btnStart = btnStart;
    this.btnWrong = btnWrong;
    this.conHeightenCentre = conHeightenCentre;
    this.rvList = rvList;
    this.txtCollectNum = txtCollectNum;
    this.txtExamInfo = txtExamInfo;
    this.txtNum = txtNum;
    this.txtWrongNum = txtWrongNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityExamBankKnowledgePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamBankKnowledgePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, with parent used only to supply layout params.
    // LayoutInflater returns the parent instead of the layout root when attaching, so attaching
    // here would hand bind the wrong view.
    View root = inflater.inflate(R.layout.activity_exam_bank_knowledge_point, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamBankKnowledgePointBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it still holds the id that was not found.
    int id;
    // Lookups run in a fixed order and the first miss breaks out, skipping the constructor. If
    // both btn_collect and txt_num are absent, only btn_collect is reported.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_collect;
      LinearLayout btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_exercise;
      LinearLayout btnExercise = ViewBindings.findChildViewById(rootView, id);
      if (btnExercise == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_wrong;
      LinearLayout btnWrong = ViewBindings.findChildViewById(rootView, id);
      if (btnWrong == null) {
        break missingId;
      }

      id = R.id.con_heighten_centre;
      CardView conHeightenCentre = ViewBindings.findChildViewById(rootView, id);
      if (conHeightenCentre == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.txt_collect_num;
      TextView txtCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (txtCollectNum == null) {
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

      id = R.id.txt_wrong_num;
      TextView txtWrongNum = ViewBindings.findChildViewById(rootView, id);
      if (txtWrongNum == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ActivityExamBankKnowledgePointBinding((RelativeLayout) rootView, btnBack,
          btnCollect, btnExercise, btnStart, btnWrong, conHeightenCentre, rvList, txtCollectNum,
          txtExamInfo, txtNum, txtWrongNum);
    }
    // Turns the numeric id back into its resource name for the message. For example, a missing
    // btn_collect breaks out with id still equal to R.id.btn_collect, and that entry's name ends
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
