/*
 * Inflates or wraps the view_composition_analysis layout and exposes its LinearLayout root and six
 * required children: a LinearLayout, an ImageView, three TextViews and a RichText view. Each
 * inflate call ends in bind. bind checks the ids in declaration order and returns a binding only
 * if every one is found, otherwise it throws a NullPointerException naming the first missing id.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.solnenia.commonutil.htmlImageGetter.RichText;

public final class ViewCompositionAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout conMyAnswer;

  @NonNull
  public final ImageView imgAnswerPhoto;

  @NonNull
  public final TextView txtMyAnswer;

  @NonNull
  public final TextView txtMyAnswerTag;

  /**
   * Typed as RichText, so the view under txt_teacher_remark must be of that class for the lookup
   * to yield it.
   */
  @NonNull
  public final RichText txtTeacherRemark;

  @NonNull
  public final TextView txtTeacherRemarkTag;

  private ViewCompositionAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout conMyAnswer, @NonNull ImageView imgAnswerPhoto,
      @NonNull TextView txtMyAnswer, @NonNull TextView txtMyAnswerTag,
      @NonNull RichText txtTeacherRemark, @NonNull TextView txtTeacherRemarkTag) {
    this.rootView = rootView;
    this.conMyAnswer = conMyAnswer;
    this.imgAnswerPhoto = imgAnswerPhoto;
    this.txtMyAnswer = txtMyAnswer;
    this.txtMyAnswerTag = txtMyAnswerTag;
    this.txtTeacherRemark = txtTeacherRemark;
    this.txtTeacherRemarkTag = txtTeacherRemarkTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompositionAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompositionAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, and false keeps the inflated root as
    // the return value. Attaching happens by hand below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_composition_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompositionAnalysisBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so leaving the block early keeps the missing one. For
    // example, if con_my_answer and img_answer_photo exist but txt_my_answer does not, the error
    // names txt_my_answer and the last three ids are never checked.
    missingId: {
      id = R.id.con_my_answer;
      LinearLayout conMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (conMyAnswer == null) {
        break missingId;
      }

      id = R.id.img_answer_photo;
      ImageView imgAnswerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswerPhoto == null) {
        break missingId;
      }

      id = R.id.txt_my_answer;
      TextView txtMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtMyAnswer == null) {
        break missingId;
      }

      id = R.id.txt_my_answer_tag;
      TextView txtMyAnswerTag = ViewBindings.findChildViewById(rootView, id);
      if (txtMyAnswerTag == null) {
        break missingId;
      }

      id = R.id.txt_teacher_remark;
      RichText txtTeacherRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacherRemark == null) {
        break missingId;
      }

      id = R.id.txt_teacher_remark_tag;
      TextView txtTeacherRemarkTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacherRemarkTag == null) {
        break missingId;
      }

      // Built only after all six lookups succeed. A root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new ViewCompositionAnalysisBinding((LinearLayout) rootView, conMyAnswer,
          imgAnswerPhoto, txtMyAnswer, txtMyAnswerTag, txtTeacherRemark, txtTeacherRemarkTag);
    }
    // Converts the stored numeric id to its package:type/entry name for the exception message, for
    // example a name ending in id/txt_teacher_remark_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
