/*
 * Binds the activity_exercise_list layout to typed fields for a screen with two lists. inflate
 * builds the view tree, and bind finds eight children by id in a fixed order. The private
 * constructor keeps those children alongside the LinearLayout root. The children mix plain views
 * with a RoundedImageView, two RecyclerViews and a SwipeRefreshLayout. Each one is fetched by the
 * same generic lookup, whose result type comes from the variable it is assigned to. A binding only
 * exists once every child has been found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public final class ActivityExerciseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView btnQr;

  @NonNull
  public final RoundedImageView imgUserHead;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final SwipeRefreshLayout srlList;

  @NonNull
  public final TextView txtSchool;

  @NonNull
  public final TextView txtUserName;

  private ActivityExerciseListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull ImageView btnQr, @NonNull RoundedImageView imgUserHead,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvRecord,
      @NonNull SwipeRefreshLayout srlList, @NonNull TextView txtSchool,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnQr = btnQr;
    this.imgUserHead = imgUserHead;
    this.rvList = rvList;
    this.rvRecord = rvRecord;
    this.srlList = srlList;
    this.txtSchool = txtSchool;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment; the returned root stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, while the parent still supplies
    // matching layout params; the manual addView below does the attaching, so the root is never
    // added twice.
    View root = inflater.inflate(R.layout.activity_exercise_list, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseListBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_back;
      // findChildViewById infers its return type from this declaration. A view carrying this id
      // but of an incompatible class therefore fails with ClassCastException, not with the
      // missing-view error below.
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_qr;
      ImageView btnQr = ViewBindings.findChildViewById(rootView, id);
      if (btnQr == null) {
        break missingId;
      }

      id = R.id.img_user_head;
      // RoundedImageView comes from a separate view package, and the lookup expects exactly that
      // class, or a subclass, under img_user_head.
      RoundedImageView imgUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imgUserHead == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.srl_list;
      // Lookups stop at the first absent id, so if both srl_list and txt_school were missing, only
      // srl_list would be named in the exception.
      SwipeRefreshLayout srlList = ViewBindings.findChildViewById(rootView, id);
      if (srlList == null) {
        break missingId;
      }

      id = R.id.txt_school;
      TextView txtSchool = ViewBindings.findChildViewById(rootView, id);
      if (txtSchool == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout so that getRoot can return that type; a layout with a
      // different top element throws ClassCastException at this point.
      return new ActivityExerciseListBinding((LinearLayout) rootView, btnBack, btnQr, imgUserHead,
          rvList, rvRecord, srlList, txtSchool, txtUserName);
    }
    // id holds the last id tried, which is the one that was not found, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
