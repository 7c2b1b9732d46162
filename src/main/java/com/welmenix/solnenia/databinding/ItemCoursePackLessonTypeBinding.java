/*
 * Binds the item_course_pack_lesson_type layout, a CardView root that must contain a RecyclerView
 * and two TextViews. The inflate overloads feed the created root into bind. bind resolves the
 * three children in a fixed order and either returns a fully populated binding or throws, naming
 * the first view it could not find.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ItemCoursePackLessonTypeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvLesson;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtType;

  private ItemCoursePackLessonTypeBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rvLesson, @NonNull TextView txtRate, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.rvLesson = rvLesson;
    this.txtRate = txtRate;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursePackLessonTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater has no container to derive the root's layout parameters
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursePackLessonTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_pack_lesson_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursePackLessonTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order rv_lesson, txt_rate, txt_type, and id is reassigned before each
    // one. So if rv_lesson is found but txt_rate is not, the break leaves id at R.id.txt_rate and
    // the message names that entry.
    missingId: {
      id = R.id.rv_lesson;
      RecyclerView rvLesson = ViewBindings.findChildViewById(rootView, id);
      if (rvLesson == null) {
        break missingId;
      }

      id = R.id.txt_rate;
      TextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      return new ItemCoursePackLessonTypeBinding((CardView) rootView, rvLesson, txtRate, txtType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
