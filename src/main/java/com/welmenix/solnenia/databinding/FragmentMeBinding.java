/*
 * Binds the "me" screen layout, a NestedScrollView root holding eleven child views: five
 * RelativeLayout rows, two TextViews used as buttons or labels for messages, an ImageView, a
 * RoundedImageView and three more TextViews. Either inflate overload builds the tree and passes it
 * to bind. bind resolves every child in a fixed order before calling the private constructor, so
 * each public field is non-null on any built instance. The first lookup that fails stops the
 * search, and its ID is named in the thrown NullPointerException.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.roundimageview.RoundedImageView;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout btnAboutUs;

  @NonNull
  public final RelativeLayout btnFeedback;

  @NonNull
  public final RelativeLayout btnHelp;

  @NonNull
  public final RelativeLayout btnInfoPerfect;

  @NonNull
  public final RelativeLayout btnMyCollect;

  @NonNull
  public final TextView btnMyMessage;

  @NonNull
  public final ImageView btnSet;

  @NonNull
  public final RoundedImageView imgUserHead;

  @NonNull
  public final TextView txtMessageNo;

  @NonNull
  public final TextView txtSchool;

  @NonNull
  public final TextView txtUserName;

  /**
   * Private, so instances come only from bind; argument order must match the call at the end of
   * bind, where every argument is one of the views found there.
   */
  private FragmentMeBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout btnAboutUs, @NonNull RelativeLayout btnFeedback,
      @NonNull RelativeLayout btnHelp, @NonNull RelativeLayout btnInfoPerfect,
      @NonNull RelativeLayout btnMyCollect, @NonNull TextView btnMyMessage,
      @NonNull ImageView btnSet, @NonNull RoundedImageView imgUserHead,
      @NonNull TextView txtMessageNo, @NonNull TextView txtSchool, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.btnAboutUs = btnAboutUs;
    this.btnFeedback = btnFeedback;
    this.btnHelp = btnHelp;
    this.btnInfoPerfect = btnInfoPerfect;
    this.btnMyCollect = btnMyCollect;
    this.btnMyMessage = btnMyMessage;
    this.btnSet = btnSet;
    this.imgUserHead = imgUserHead;
    this.txtMessageNo = txtMessageNo;
    this.txtSchool = txtSchool;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout attributes here; the root is attached by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order of the constructor parameters; a layout missing, say, btn_help
      // and txt_school reports btn_help because it is checked first.
      id = R.id.btn_about_us;
      RelativeLayout btnAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutUs == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      RelativeLayout btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_help;
      RelativeLayout btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_info_perfect;
      RelativeLayout btnInfoPerfect = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoPerfect == null) {
        break missingId;
      }

      id = R.id.btn_my_collect;
      RelativeLayout btnMyCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnMyCollect == null) {
        break missingId;
      }

      // btn_my_message is bound as a TextView even though the other btn_ rows above are
      // RelativeLayouts, so the layout element must be a TextView or a subclass.
      id = R.id.btn_my_message;
      TextView btnMyMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMyMessage == null) {
        break missingId;
      }

      // btn_set is bound as an ImageView; an element of an unrelated type under this ID makes the
      // assignment fail with ClassCastException.
      id = R.id.btn_set;
      ImageView btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      // The avatar is bound as RoundedImageView from the com.solnenia.commonView.roundimageview
      // package, so the layout element with this ID must be that class or a subclass.
      id = R.id.img_user_head;
      RoundedImageView imgUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imgUserHead == null) {
        break missingId;
      }

      // The three text lookups follow the avatar; txt_message_no is checked before txt_school and
      // txt_user_name.
      id = R.id.txt_message_no;
      TextView txtMessageNo = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageNo == null) {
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

      // The root must be a NestedScrollView; any other root type throws ClassCastException here.
      return new FragmentMeBinding((NestedScrollView) rootView, btnAboutUs, btnFeedback, btnHelp,
          btnInfoPerfect, btnMyCollect, btnMyMessage, btnSet, imgUserHead, txtMessageNo, txtSchool,
          txtUserName);
    }
    // id holds whichever lookup broke out of the block; getResourceName throws
    // Resources.NotFoundException instead if that ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
