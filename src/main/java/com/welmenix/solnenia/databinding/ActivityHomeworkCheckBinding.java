/*
 * Gives typed, final references to the ten required child views of the activity_homework_check
 * layout: two LinearLayout containers and eight TextViews. The inflate overloads build that layout
 * and pass its root to bind. bind looks the ids up one after another and stops at the first that
 * is missing, throwing a NullPointerException with that id's resource name. Only when all ten are
 * found does it call the private constructor, so every public field of a returned binding is
 * non-null. Besides these references and the root, the binding keeps no state.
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

public final class ActivityHomeworkCheckBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout to match the root element that the cast in bind expects.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout conMyAffix;

  @NonNull
  public final LinearLayout conMyAnswer;

  @NonNull
  public final TextView txtHomeworkAffix;

  @NonNull
  public final TextView txtHomeworkContent;

  @NonNull
  public final TextView txtHomeworkMyAffix;

  @NonNull
  public final TextView txtHomeworkMyAnswer;

  @NonNull
  public final TextView txtHomeworkRemark;

  @NonNull
  public final TextView txtHomeworkReport;

  @NonNull
  public final TextView txtHomeworkTitle;

  @NonNull
  public final TextView txtTip;

  /**
   * Takes the views in the same order bind finds them; bind is the only caller.
   */
  private ActivityHomeworkCheckBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout conMyAffix, @NonNull LinearLayout conMyAnswer,
      @NonNull TextView txtHomeworkAffix, @NonNull TextView txtHomeworkContent,
      @NonNull TextView txtHomeworkMyAffix, @NonNull TextView txtHomeworkMyAnswer,
      @NonNull TextView txtHomeworkRemark, @NonNull TextView txtHomeworkReport,
      @NonNull TextView txtHomeworkTitle, @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.conMyAffix = conMyAffix;
    this.conMyAnswer = conMyAnswer;
    this.txtHomeworkAffix = txtHomeworkAffix;
    this.txtHomeworkContent = txtHomeworkContent;
    this.txtHomeworkMyAffix = txtHomeworkMyAffix;
    this.txtHomeworkMyAnswer = txtHomeworkMyAnswer;
    this.txtHomeworkRemark = txtHomeworkRemark;
    this.txtHomeworkReport = txtHomeworkReport;
    this.txtHomeworkTitle = txtHomeworkTitle;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root, not parent; when attachToParent is
    // true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.activity_homework_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkCheckBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Ids are checked in the order listed; with con_my_answer and txt_tip both absent, the block
      // exits at con_my_answer and txt_tip is never looked up.
      id = R.id.con_my_affix;
      LinearLayout conMyAffix = ViewBindings.findChildViewById(rootView, id);
      if (conMyAffix == null) {
        break missingId;
      }

      id = R.id.con_my_answer;
      LinearLayout conMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (conMyAnswer == null) {
        break missingId;
      }

      id = R.id.txt_homework_affix;
      TextView txtHomeworkAffix = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeworkAffix == null) {
        break missingId;
      }

      id = R.id.txt_homework_content;
      TextView txtHomeworkContent = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeworkContent == null) {
        break missingId;
      }

      id = R.id.txt_homework_my_affix;
      TextView txtHomeworkMyAffix = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeworkMyAffix == null) {
        break missingId;
      }

      id = R.id.txt_homework_my_answer;
      TextView txtHomeworkMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeworkMyAnswer == null) {
        break missingId;
      }

      id = R.id.txt_homework_remark;
      TextView txtHomeworkRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeworkRemark == null) {
        break missingId;
      }

      id = R.id.txt_homework_report;
      TextView txtHomeworkReport = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeworkReport == null) {
        break missingId;
      }

      id = R.id.txt_homework_title;
      TextView txtHomeworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeworkTitle == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root element; any other root throws ClassCastException
      // before a binding is made.
      return new ActivityHomeworkCheckBinding((LinearLayout) rootView, conMyAffix, conMyAnswer,
          txtHomeworkAffix, txtHomeworkContent, txtHomeworkMyAffix, txtHomeworkMyAnswer,
          txtHomeworkRemark, txtHomeworkReport, txtHomeworkTitle, txtTip);
    }
    // getResourceName maps the int id to its package:type/entry name, so the exception shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
