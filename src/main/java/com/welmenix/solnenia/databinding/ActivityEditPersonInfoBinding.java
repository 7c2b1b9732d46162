/*
 * Wraps the activity_edit_person_info layout, giving typed access to its root LinearLayout and
 * fourteen child views. These are the address, realname and username EditTexts, the email, phone,
 * uid and txtSchool TextViews, a RoundedImageView for imgHead, the sexChoice RadioGroup, the man
 * and woman RadioButtons, and the conSelectSchool, pswClick and schoolClick layouts. The inflate
 * overloads inflate the layout and hand its root to bind. bind looks up all fourteen children by
 * ID in alphabetical ID order and builds the binding only when every one is present.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public final class ActivityEditPersonInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final LinearLayout conSelectSchool;

  @NonNull
  public final TextView email;

  @NonNull
  public final RoundedImageView imgHead;

  @NonNull
  public final RadioButton man;

  @NonNull
  public final TextView phone;

  @NonNull
  public final LinearLayout pswClick;

  @NonNull
  public final EditText realname;

  @NonNull
  public final RelativeLayout schoolClick;

  @NonNull
  public final RadioGroup sexChoice;

  @NonNull
  public final TextView txtSchool;

  @NonNull
  public final TextView uid;

  @NonNull
  public final EditText username;

  @NonNull
  public final RadioButton woman;

  /**
   * The constructor takes the fourteen views in the same order bind looks them up and passes them.
   * Swapping two arguments of the same type, such as two of the three EditText parameters, would
   * still compile but would store views under the wrong fields.
   */
  private ActivityEditPersonInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText address,
      @NonNull LinearLayout conSelectSchool, @NonNull TextView email,
      @NonNull RoundedImageView imgHead, @NonNull RadioButton man, @NonNull TextView phone,
      @NonNull LinearLayout pswClick, @NonNull EditText realname,
      @NonNull RelativeLayout schoolClick, @NonNull RadioGroup sexChoice,
      @NonNull TextView txtSchool, @NonNull TextView uid, @NonNull EditText username,
      @NonNull RadioButton woman) {
    this.rootView = rootView;
    this.address = address;
    this.conSelectSchool = conSelectSchool;
    this.email = email;
    this.imgHead = imgHead;
    this.man = man;
    this.phone = phone;
    this.pswClick = pswClick;
    this.realname = realname;
    this.schoolClick = schoolClick;
    this.sexChoice = sexChoice;
    this.txtSchool = txtSchool;
    this.uid = uid;
    this.username = username;
    this.woman = woman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. Attaching happens once, below, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_edit_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPersonInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.con_select_school;
      LinearLayout conSelectSchool = ViewBindings.findChildViewById(rootView, id);
      if (conSelectSchool == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.img_head;
      // RoundedImageView comes from a separate package. A view with this ID of another class fails
      // here with ClassCastException instead of reaching the missing-view exception.
      RoundedImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.man;
      // man, woman and sexChoice are each looked up by their own ID, so each needs its own ID in
      // the layout, and if any of the three is missing the binding is not built.
      RadioButton man = ViewBindings.findChildViewById(rootView, id);
      if (man == null) {
        break missingId;
      }

      id = R.id.phone;
      // Here phone is a TextView, whereas ActivityBindPhoneBinding takes R.id.phone as an
      // EditText. Each binding checks the type against its own layout only.
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.psw_click;
      LinearLayout pswClick = ViewBindings.findChildViewById(rootView, id);
      if (pswClick == null) {
        break missingId;
      }

      // Checks stop at the first absence, so a layout missing both realname and uid reports
      // realname only. Once realname is restored, uid is reported on the next bind.
      id = R.id.realname;
      EditText realname = ViewBindings.findChildViewById(rootView, id);
      if (realname == null) {
        break missingId;
      }

      id = R.id.school_click;
      RelativeLayout schoolClick = ViewBindings.findChildViewById(rootView, id);
      if (schoolClick == null) {
        break missingId;
      }

      id = R.id.sex_choice;
      RadioGroup sexChoice = ViewBindings.findChildViewById(rootView, id);
      if (sexChoice == null) {
        break missingId;
      }

      id = R.id.txt_school;
      TextView txtSchool = ViewBindings.findChildViewById(rootView, id);
      if (txtSchool == null) {
        break missingId;
      }

      id = R.id.uid;
      TextView uid = ViewBindings.findChildViewById(rootView, id);
      if (uid == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.woman;
      RadioButton woman = ViewBindings.findChildViewById(rootView, id);
      if (woman == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityEditPersonInfoBinding((LinearLayout) rootView, address, conSelectSchool,
          email, imgHead, man, phone, pswClick, realname, schoolClick, sexChoice, txtSchool, uid,
          username, woman);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
