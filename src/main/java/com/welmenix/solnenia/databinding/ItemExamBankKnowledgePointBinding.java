/*
 * Binds the item_exam_bank_knowledge_point layout, a CardView root that must contain a
 * LinearLayout, two TextViews and an ExamRushBankSectionView. Inflation and binding are split, so
 * a view tree built elsewhere can be wrapped by calling bind alone, and both inflate paths end in
 * bind. Each field is resolved once, so callers reuse these references instead of searching the
 * tree again.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.exam.ExamRushBankSectionView;

public final class ItemExamBankKnowledgePointBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout btnChapter;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final ExamRushBankSectionView viewBankSection;

  private ItemExamBankKnowledgePointBinding(@NonNull CardView rootView,
      @NonNull LinearLayout btnChapter, @NonNull TextView txtName, @NonNull TextView txtNum,
      @NonNull ExamRushBankSectionView viewBankSection) {
    this.rootView = rootView;
    this.btnChapter = btnChapter;
    this.txtName = txtName;
    this.txtNum = txtNum;
    this.viewBankSection = viewBankSection;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamBankKnowledgePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamBankKnowledgePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout parameters for
    // the root, while the inflater still returns the root itself.
    View root = inflater.inflate(R.layout.item_exam_bank_knowledge_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamBankKnowledgePointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_chapter;
      LinearLayout btnChapter = ViewBindings.findChildViewById(rootView, id);
      if (btnChapter == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.view_bank_section;
      // The typed lookup returns whatever view carries view_bank_section. If that view is not an
      // ExamRushBankSectionView, the assignment fails with ClassCastException rather than reaching
      // the null check.
      ExamRushBankSectionView viewBankSection = ViewBindings.findChildViewById(rootView, id);
      if (viewBankSection == null) {
        break missingId;
      }

      return new ItemExamBankKnowledgePointBinding((CardView) rootView, btnChapter, txtName, txtNum,
          viewBankSection);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name, for example
    // ending in id/txt_num when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
