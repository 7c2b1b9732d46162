/*
 * Binds the polyv_activity_player_live layout, a ConstraintLayout root with fourteen required
 * children: two containers, a plain View, a FrameLayout, five ViewStubs, a floating PPT layout, a
 * marquee view, a page menu and two TextViews. inflate builds the tree and passes its root to
 * bind. bind looks up each child by id in a fixed order and either builds the binding from all of
 * them or throws naming the first id it could not find. The ViewStub fields are references taken
 * at bind time, so the stubs must still be in the hierarchy when bind runs.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.easefun.polyv.livecloudclass.modules.pagemenu.PLVLCLivePageMenuLayout;
import com.easefun.polyv.livecloudclass.modules.ppt.PLVLCFloatingPPTLayout;
import com.easefun.polyv.livecommon.module.modules.marquee.PLVMarqueeView;

public final class PolyvActivityPlayerLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found by id con_info. Every field below is likewise resolved once in bind and never
   * reassigned.
   */
  @NonNull
  public final LinearLayout conInfo;

  @NonNull
  public final RelativeLayout conTip;

  /**
   * A plain View, not a subclass, found by id gap_line_video.
   */
  @NonNull
  public final View gapLineVideo;

  @NonNull
  public final FrameLayout chatroomInputLayoutContainer;

  /**
   * Stub found by id plvlc_ppt_interact_layout_viewstub. Calling inflate() on a ViewStub replaces
   * it in the hierarchy with the inflated layout, after which this field still points at the
   * detached stub, so keep the view that inflate() returns instead. The same holds for the other
   * four stub fields.
   */
  @NonNull
  public final ViewStub pptInteractLayoutViewstub;

  /**
   * Found by id polyc_live_landscape_channel_controller_viewstub. The field name drops the
   * polyc_live_ prefix, so search by the id when tracing it in the layout.
   */
  @NonNull
  public final ViewStub landscapeChannelControllerViewstub;

  @NonNull
  public final PLVLCFloatingPPTLayout floatingPpt;

  @NonNull
  public final ViewStub linkmicViewstub;

  @NonNull
  public final PLVMarqueeView marqueeView;

  @NonNull
  public final ViewStub mediaViewstub;

  @NonNull
  public final PLVLCLivePageMenuLayout pageMenu;

  @NonNull
  public final ViewStub pptLinkmicControlViewstub;

  @NonNull
  public final TextView teacher;

  @NonNull
  public final TextView title;

  /**
   * Private so that bindings come only from bind, which guarantees every argument is non-null.
   */
  private PolyvActivityPlayerLiveBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout conInfo, @NonNull RelativeLayout conTip, @NonNull View gapLineVideo,
      @NonNull FrameLayout chatroomInputLayoutContainer,
      @NonNull ViewStub pptInteractLayoutViewstub,
      @NonNull ViewStub landscapeChannelControllerViewstub,
      @NonNull PLVLCFloatingPPTLayout floatingPpt, @NonNull ViewStub linkmicViewstub,
      @NonNull PLVMarqueeView marqueeView, @NonNull ViewStub mediaViewstub,
      @NonNull PLVLCLivePageMenuLayout pageMenu, @NonNull ViewStub pptLinkmicControlViewstub,
      @NonNull TextView teacher, @NonNull TextView title) {
    this.root = root;
    this.conInfo = conInfo;
    this.conTip = conTip;
    this.gapLineVideo = gapLineVideo;
    this.chatroomInputLayoutContainer = chatroomInputLayoutContainer;
    this.pptInteractLayoutViewstub = pptInteractLayoutViewstub;
    this.landscapeChannelControllerViewstub = landscapeChannelControllerViewstub;
    this.floatingPpt = floatingPpt;
    this.linkmicViewstub = linkmicViewstub;
    this.marqueeView = marqueeView;
    this.mediaViewstub = mediaViewstub;
    this.pageMenu = pageMenu;
    this.pptLinkmicControlViewstub = pptLinkmicControlViewstub;
    this.teacher = teacher;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PolyvActivityPlayerLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolyvActivityPlayerLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching separately means inflate returns the
    // layout root, which bind casts to ConstraintLayout. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.polyv_activity_player_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolyvActivityPlayerLiveBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.con_info;
      LinearLayout conInfo = ViewBindings.findChildViewById(rootView, id);
      if (conInfo == null) {
        break missingId;
      }

      id = R.id.con_tip;
      RelativeLayout conTip = ViewBindings.findChildViewById(rootView, id);
      if (conTip == null) {
        break missingId;
      }

      id = R.id.gap_line_video;
      View gapLineVideo = ViewBindings.findChildViewById(rootView, id);
      if (gapLineVideo == null) {
        break missingId;
      }

      id = R.id.plvlc_chatroom_input_layout_container;
      FrameLayout chatroomInputLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatroomInputLayoutContainer == null) {
        break missingId;
      }

      // Each stub lookup fails if that stub was inflated before bind ran, because the stub is then
      // gone from the tree, unless another view now carries its id.
      id = R.id.plvlc_ppt_interact_layout_viewstub;
      ViewStub pptInteractLayoutViewstub = ViewBindings.findChildViewById(rootView, id);
      if (pptInteractLayoutViewstub == null) {
        break missingId;
      }

      id = R.id.polyc_live_landscape_channel_controller_viewstub;
      ViewStub landscapeChannelControllerViewstub = ViewBindings.findChildViewById(rootView, id);
      if (landscapeChannelControllerViewstub == null) {
        break missingId;
      }

      id = R.id.polyv_floating_ppt;
      PLVLCFloatingPPTLayout floatingPpt = ViewBindings.findChildViewById(rootView, id);
      if (floatingPpt == null) {
        break missingId;
      }

      id = R.id.polyv_linkmic_viewstub;
      ViewStub linkmicViewstub = ViewBindings.findChildViewById(rootView, id);
      if (linkmicViewstub == null) {
        break missingId;
      }

      id = R.id.polyv_marquee_view;
      PLVMarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.polyv_media_viewstub;
      ViewStub mediaViewstub = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewstub == null) {
        break missingId;
      }

      id = R.id.polyv_page_menu;
      PLVLCLivePageMenuLayout pageMenu = ViewBindings.findChildViewById(rootView, id);
      if (pageMenu == null) {
        break missingId;
      }

      id = R.id.polyv_ppt_linkmic_control_viewstub;
      ViewStub pptLinkmicControlViewstub = ViewBindings.findChildViewById(rootView, id);
      if (pptLinkmicControlViewstub == null) {
        break missingId;
      }

      id = R.id.txt_teacher;
      TextView teacher = ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a view whose root is not a
      // ConstraintLayout, for instance a child of this layout.
      return new PolyvActivityPlayerLiveBinding((ConstraintLayout) rootView, conInfo, conTip,
          gapLineVideo, chatroomInputLayoutContainer, pptInteractLayoutViewstub,
          landscapeChannelControllerViewstub, floatingPpt, linkmicViewstub, marqueeView,
          mediaViewstub, pageMenu, pptLinkmicControlViewstub, teacher, title);
    }
    // id still holds the id that failed. For example, a layout that lacks txt_title but has every
    // earlier view reports the txt_title resource name. getResourceName throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
