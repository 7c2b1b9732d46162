/*
 * Binds the view_study_centre_teacher layout, whose LinearLayout root holds one required
 * RecyclerView, rvTeacher. inflate builds the tree and passes it to bind. bind looks up rv_teacher
 * and throws, naming that id, when it is absent.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ViewStudyCentreTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTeacher;

  private ViewStudyCentreTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTeacher) {
    this.rootView = rootView;
    this.rvTeacher = rvTeacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudyCentreTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudyCentreTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, then attaches only on request. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_study_centre_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStudyCentreTeacherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // With a single required child, the id in any missing-view message can only be rv_teacher.
      id = R.id.rv_teacher;
      RecyclerView rvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (rvTeacher == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout.
      return new ViewStudyCentreTeacherBinding((LinearLayout) rootView, rvTeacher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
