/*
 * Binds a short lesson summary layout: a LinearLayout root holding lesson and teacher containers
 * and two text views. inflate loads the layout and passes its root to bind. bind finds the four
 * children in order and stops with a NullPointerException naming the first id it cannot find.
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

public final class ViewLessonSimpleInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout conLessonInfo;

  @NonNull
  public final LinearLayout conTeacherInfo;

  @NonNull
  public final TextView txtCls;

  @NonNull
  public final TextView txtName;

  private ViewLessonSimpleInfoBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout conLessonInfo, @NonNull LinearLayout conTeacherInfo,
      @NonNull TextView txtCls, @NonNull TextView txtName) {
    this.rootLayout = rootLayout;
    this.conLessonInfo = conLessonInfo;
    this.conTeacherInfo = conTeacherInfo;
    this.txtCls = txtCls;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewLessonSimpleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching, so the caller decides
    // where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLessonSimpleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when a parent is given, so the returned view is the layout root.
    // Attaching, if asked for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_lesson_simple_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLessonSimpleInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run con_lesson_info, con_teacher_info, txt_cls, then txt_name. Only the first
    // missing one is reported, because the block is left at that point.
    missingId: {
      id = R.id.con_lesson_info;
      LinearLayout conLessonInfo = ViewBindings.findChildViewById(rootView, id);
      if (conLessonInfo == null) {
        break missingId;
      }

      id = R.id.con_teacher_info;
      LinearLayout conTeacherInfo = ViewBindings.findChildViewById(rootView, id);
      if (conTeacherInfo == null) {
        break missingId;
      }

      id = R.id.txt_cls;
      TextView txtCls = ViewBindings.findChildViewById(rootView, id);
      if (txtCls == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after all four
      // children were found.
      return new ViewLessonSimpleInfoBinding((LinearLayout) rootView, conLessonInfo,
          conTeacherInfo, txtCls, txtName);
    }
    // id is the id whose lookup just returned null. For example, if only txt_cls is missing, the
    // message names txt_cls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
