/*
 * Binds item_exam_lesson_list, a RelativeLayout row that must contain an ImageView and two
 * TextViews. inflate builds the tree, optionally adds it to a parent, and delegates to bind. bind
 * resolves img_next, txt_lesson_name and txt_test_num in that order.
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

public final class ItemExamLessonListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final TextView txtLessonName;

  @NonNull
  public final TextView txtTestNum;

  /**
   * Only bind calls this, and only after all three lookups returned non-null views.
   */
  private ItemExamLessonListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgNext,
      @NonNull TextView txtLessonName, @NonNull TextView txtTestNum) {
    this.rootView = rootView;
    this.imgNext = imgNext;
    this.txtLessonName = txtLessonName;
    this.txtTestNum = txtTestNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exam_lesson_list, parent, false);
    // Adding happens after inflation but before bind, so a missing child throws while the root is
    // already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamLessonListBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out of this block and skips the constructor. For instance, if img_next
    // and txt_lesson_name are found but txt_test_num is not, id is R.id.txt_test_num when control
    // reaches the throw.
    missingId: {
      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.txt_lesson_name;
      TextView txtLessonName = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonName == null) {
        break missingId;
      }

      id = R.id.txt_test_num;
      TextView txtTestNum = ViewBindings.findChildViewById(rootView, id);
      if (txtTestNum == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other type throws ClassCastException.
      return new ItemExamLessonListBinding((RelativeLayout) rootView, imgNext, txtLessonName,
          txtTestNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
