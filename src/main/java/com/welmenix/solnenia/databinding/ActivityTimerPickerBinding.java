/*
 * Binds the activity_timer_picker layout, whose LinearLayout root holds cancel, submit and clear
 * buttons, a FrameLayout for the timer wheel and two LinkTextView fields for start and end time.
 * inflate builds the tree and passes it to bind. bind resolves the six children by id in a fixed
 * order and either returns a fully filled binding or throws, naming the first id it could not
 * find.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.LinkTextView;

public final class ActivityTimerPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnClearTimer;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Only the container is bound; nothing placed inside it is referenced by this class.
   */
  @NonNull
  public final FrameLayout fmTimerWheel;

  @NonNull
  public final LinkTextView txtEndTime;

  @NonNull
  public final LinkTextView txtStartTime;

  private ActivityTimerPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull ImageView btnClearTimer, @NonNull TextView btnSubmit,
      @NonNull FrameLayout fmTimerWheel, @NonNull LinkTextView txtEndTime,
      @NonNull LinkTextView txtStartTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClearTimer = btnClearTimer;
    this.btnSubmit = btnSubmit;
    this.fmTimerWheel = fmTimerWheel;
    this.txtEndTime = txtEndTime;
    this.txtStartTime = txtStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimerPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimerPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout's own root comes back; attaching, when asked, is done
    // by hand next, so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.activity_timer_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimerPickerBinding bind(@NonNull View rootView) {
    int id;
    // A view missing at any step jumps past the return to the exception code, with id still
    // holding that step's resource id. For example, if btn_submit is absent, btn_cancel and
    // btn_clear_timer are found first and the message names btn_submit.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_clear_timer;
      ImageView btnClearTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnClearTimer == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fm_timer_wheel;
      FrameLayout fmTimerWheel = ViewBindings.findChildViewById(rootView, id);
      if (fmTimerWheel == null) {
        break missingId;
      }

      id = R.id.txt_end_time;
      LinkTextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txt_start_time;
      LinkTextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      // A bound root of any type other than LinearLayout throws ClassCastException here.
      return new ActivityTimerPickerBinding((LinearLayout) rootView, btnCancel, btnClearTimer,
          btnSubmit, fmTimerWheel, txtEndTime, txtStartTime);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
