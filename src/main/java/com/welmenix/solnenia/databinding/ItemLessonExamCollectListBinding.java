/*
 * Wraps one inflated item_lesson_exam_collect_list row, a LinearLayout root with a single required
 * RichText; inflate creates the tree and bind resolves that child once.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.solnenia.commonutil.htmlImageGetter.RichText;

public final class ItemLessonExamCollectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RichText, so the view with id txt_title must be that class or a subclass, otherwise
   * bind throws ClassCastException.
   */
  @NonNull
  public final RichText txtTitle;

  private ItemLessonExamCollectListBinding(@NonNull LinearLayout rootView,
      @NonNull RichText txtTitle) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonExamCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonExamCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the LinearLayout root that bind casts, while
    // parent, if any, still supplies layout parameters; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.item_lesson_exam_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonExamCollectListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.txt_title;
      RichText txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemLessonExamCollectListBinding((LinearLayout) rootView, txtTitle);
    }
    // With only one lookup, a failure here always names txt_title, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
