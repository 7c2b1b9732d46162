/*
 * Gives typed, final references to the five required child views of the activity_info_perfect
 * layout: one TextView, three LinearLayout containers and one EditText. inflate builds the layout
 * and hands its root to bind. bind resolves the ids in order and throws a NullPointerException
 * naming the first one not found, so a returned binding never holds a null field.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ActivityInfoPerfectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOpera;

  @NonNull
  public final LinearLayout conFaceCollect;

  @NonNull
  public final LinearLayout conIdCard;

  @NonNull
  public final LinearLayout conSuccess;

  @NonNull
  public final EditText editIdCard;

  /**
   * Private; bind calls it only after all five lookups have succeeded.
   */
  private ActivityInfoPerfectBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOpera,
      @NonNull LinearLayout conFaceCollect, @NonNull LinearLayout conIdCard,
      @NonNull LinearLayout conSuccess, @NonNull EditText editIdCard) {
    this.rootView = rootView;
    this.btnOpera = btnOpera;
    this.conFaceCollect = conFaceCollect;
    this.conIdCard = conIdCard;
    this.conSuccess = conSuccess;
    this.editIdCard = editIdCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoPerfectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoPerfectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root; parent, if given, only
    // provides layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.activity_info_perfect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoPerfectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // btn_opera is checked first: if it and edit_id_card are both missing, only btn_opera
      // appears in the message.
      id = R.id.btn_opera;
      TextView btnOpera = ViewBindings.findChildViewById(rootView, id);
      if (btnOpera == null) {
        break missingId;
      }

      id = R.id.con_face_collect;
      LinearLayout conFaceCollect = ViewBindings.findChildViewById(rootView, id);
      if (conFaceCollect == null) {
        break missingId;
      }

      id = R.id.con_id_card;
      LinearLayout conIdCard = ViewBindings.findChildViewById(rootView, id);
      if (conIdCard == null) {
        break missingId;
      }

      id = R.id.con_success;
      LinearLayout conSuccess = ViewBindings.findChildViewById(rootView, id);
      if (conSuccess == null) {
        break missingId;
      }

      id = R.id.edit_id_card;
      EditText editIdCard = ViewBindings.findChildViewById(rootView, id);
      if (editIdCard == null) {
        break missingId;
      }

      // Requires the root element to be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityInfoPerfectBinding((LinearLayout) rootView, btnOpera, conFaceCollect,
          conIdCard, conSuccess, editIdCard);
    }
    // Builds the message from the id's package:type/entry resource name rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
