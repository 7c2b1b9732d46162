/*
 * Gives typed references to the views of the activity_lesson_base_detail layout, so callers reach
 * each view through a public final field instead of looking it up by ID again. The inflate
 * overloads build the view tree from the layout and pass its root to bind. bind looks up each
 * required child in a fixed order, stops at the first one it cannot find and throws an exception
 * naming it; otherwise it passes every view to the private constructor. The root must be a
 * LinearLayout because bind casts it to one. An instance holds no other state, and getRoot returns
 * the tree's top view so a caller can put it on screen.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.R;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityLessonBaseDetailBinding implements ViewBinding {
  /**
   * Top of the bound tree; every public field below refers to a view beneath it. It stays private
   * and is reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablBar;

  @NonNull
  public final RelativeLayout barTool;

  @NonNull
  public final ProgressBar brightnessPro;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCollect;

  @NonNull
  public final TextView btnDefinition;

  @NonNull
  public final ImageView btnFullscreen;

  @NonNull
  public final ImageView btnLandExit;

  @NonNull
  public final ImageView btnLock;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final TextView btnSpeedPlay;

  @NonNull
  public final RelativeLayout conBrightness;

  @NonNull
  public final LinearLayout conLandPlaycon;

  @NonNull
  public final LinearLayout conLandTopBar;

  @NonNull
  public final LinearLayout conLessonInfo;

  @NonNull
  public final RelativeLayout conLessonPhoto;

  @NonNull
  public final RelativeLayout conLessonTop;

  @NonNull
  public final RelativeLayout conPlay;

  @NonNull
  public final LinearLayout conPlayBottomToolBar;

  @NonNull
  public final LinearLayout conPlayerRight;

  @NonNull
  public final LinearLayout conTeacherInfo;

  @NonNull
  public final RelativeLayout conToolBar;

  @NonNull
  public final RelativeLayout conVolume;

  @NonNull
  public final ImageView imgBrightness;

  @NonNull
  public final ImageView imgLessonPhoto;

  @NonNull
  public final ImageView imgTouchProgress;

  @NonNull
  public final ImageView imgVolume;

  @NonNull
  public final ImageView ivPlay;

  /**
   * This SeekBar and posSkbProgress below are two separate views with different IDs. Setting the
   * progress on one does not change the other, so code that keeps them in step must update both.
   */
  @NonNull
  public final SeekBar landSkbProgress;

  @NonNull
  public final LinearLayout llTouchSeekProgressBg;

  @NonNull
  public final SeekBar posSkbProgress;

  @NonNull
  public final ProgressBar proBuffer;

  @NonNull
  public final TabLayout tabLesson;

  @NonNull
  public final TextView txtCurTime;

  @NonNull
  public final TextView txtLessonCls;

  @NonNull
  public final TextView txtLessonName;

  @NonNull
  public final TextView txtTotalTime;

  @NonNull
  public final TextView txtTouchProgress;

  @NonNull
  public final TextView txtVideoLessonName;

  /**
   * This view type comes from the Polyv SDK. The binding only stores the reference found in the
   * tree and does not configure the view.
   */
  @NonNull
  public final PolyvMarqueeView viewPolyvMarquee;

  @NonNull
  public final ProgressBar volumePro;

  @NonNull
  public final ViewPager vpLesson;

  /**
   * Private, so bind is the only way to get an instance and each argument comes from a lookup that
   * succeeded. It stores references without checking them, and the argument order must match the
   * call in bind exactly, since many parameters share a type and a swap would still compile.
   */
  private ActivityLessonBaseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout ablBar, @NonNull RelativeLayout barTool,
      @NonNull ProgressBar brightnessPro, @NonNull ImageView btnBack,
      @NonNull ImageView btnCollect, @NonNull TextView btnDefinition,
      @NonNull ImageView btnFullscreen, @NonNull ImageView btnLandExit,
      @NonNull ImageView btnLock, @NonNull ImageView btnPlay, @NonNull TextView btnSpeedPlay,
      @NonNull RelativeLayout conBrightness, @NonNull LinearLayout conLandPlaycon,
      @NonNull LinearLayout conLandTopBar, @NonNull LinearLayout conLessonInfo,
      @NonNull RelativeLayout conLessonPhoto, @NonNull RelativeLayout conLessonTop,
      @NonNull RelativeLayout conPlay, @NonNull LinearLayout conPlayBottomToolBar,
      @NonNull LinearLayout conPlayerRight, @NonNull LinearLayout conTeacherInfo,
      @NonNull RelativeLayout conToolBar, @NonNull RelativeLayout conVolume,
      @NonNull ImageView imgBrightness, @NonNull ImageView imgLessonPhoto,
      @NonNull ImageView imgTouchProgress, @NonNull ImageView imgVolume, @NonNull ImageView ivPlay,
      @NonNull SeekBar landSkbProgress, @NonNull LinearLayout llTouchSeekProgressBg,
      @NonNull SeekBar posSkbProgress, @NonNull ProgressBar proBuffer,
      @NonNull TabLayout tabLesson, @NonNull TextView txtCurTime, @NonNull TextView txtLessonCls,
      @NonNull TextView txtLessonName, @NonNull TextView txtTotalTime,
      @NonNull TextView txtTouchProgress, @NonNull TextView txtVideoLessonName,
      @NonNull PolyvMarqueeView viewPolyvMarquee, @NonNull ProgressBar volumePro,
      @NonNull ViewPager vpLesson) {
    this.rootView = rootView;
    this.ablBar = ablBar;
    this.barTool = barTool;
    this.brightnessPro = brightnessPro;
    this.btnBack = btnBack;
    this.btnCollect = btnCollect;
    this.btnDefinition = btnDefinition;
    this.btnFullscreen = btnFullscreen;
    this.btnLandExit = btnLandExit;
    this.btnLock = btnLock;
    this.btnPlay = btnPlay;
    this.btnSpeedPlay = btnSpeedPlay;
    this.conBrightness = conBrightness;
    this.conLandPlaycon = conLandPlaycon;
    this.conLandTopBar = conLandTopBar;
    this.conLessonInfo = conLessonInfo;
    this.conLessonPhoto = conLessonPhoto;
    this.conLessonTop = conLessonTop;
    this.conPlay = conPlay;
    this.conPlayBottomToolBar = conPlayBottomToolBar;
    this.conPlayerRight = conPlayerRight;
    this.conTeacherInfo = conTeacherInfo;
    this.conToolBar = conToolBar;
    this.conVolume = conVolume;
    this.imgBrightness = imgBrightness;
    this.imgLessonPhoto = imgLessonPhoto;
    this.imgTouchProgress = imgTouchProgress;
    this.imgVolume = imgVolume;
    this.ivPlay = ivPlay;
    this.landSkbProgress = landSkbProgress;
    this.llTouchSeekProgressBg = llTouchSeekProgressBg;
    this.posSkbProgress = posSkbProgress;
    this.proBuffer = proBuffer;
    this.tabLesson = tabLesson;
    this.txtCurTime = txtCurTime;
    this.txtLessonCls = txtLessonCls;
    this.txtLessonName = txtLessonName;
    this.txtTotalTime = txtTotalTime;
    this.txtTouchProgress = txtTouchProgress;
    this.txtVideoLessonName = txtVideoLessonName;
    this.viewPolyvMarquee = viewPolyvMarquee;
    this.volumePro = volumePro;
    this.vpLesson = vpLesson;
  }

  /**
   * Narrows the return type from View in the ViewBinding interface to LinearLayout. It always
   * returns the object bind received, so it is the same view that was inflated or passed in.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater cannot
   * resolve the layout_ attributes on the root element, so they only take effect once the view is
   * placed in a container, for example through setContentView.
   */
  @NonNull
  public static ActivityLessonBaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used to build layout parameters for the root and is joined to the view only when
   * attachToParent is true. In that case parent must not be null, or the addView call fails with a
   * NullPointerException.
   */
  @NonNull
  public static ActivityLessonBaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false whatever the caller asked for. When LayoutInflater attaches the view itself it
    // returns the parent rather than the layout's root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_lesson_base_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has already been added to the parent, so a missing view throws
    // while the partly bound tree is still in the parent.
    return bind(root);
  }

  /**
   * Also works on a tree that was inflated elsewhere, as long as it has this layout's structure.
   * Each lookup goes through ViewBindings.findChildViewById, which searches the views under
   * rootView by ID.
   */
  @NonNull
  public static ActivityLessonBaseDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. When a break leaves the block, it still names the
    // view that was not found, which the error path after the block uses.
    int id;
    // Labeled block: any failed lookup breaks out to the code after it, and the block's final
    // statement is a return, so control reaches that code only on failure. For example, if abl_bar
    // is found but bar_tool is not, the break leaves with id equal to R.id.bar_tool and no later
    // lookup runs. Only the first missing view in this order is reported, even if several are
    // absent.
    missingId: {
      id = R.id.abl_bar;
      // Each step follows the same pattern: set id, look up a view of the declared field type, and
      // break on null. The local's type must match the real view class in the layout, because the
      // generic lookup casts its result to that type.
      AppBarLayout ablBar = ViewBindings.findChildViewById(rootView, id);
      if (ablBar == null) {
        break missingId;
      }

      id = R.id.bar_tool;
      RelativeLayout barTool = ViewBindings.findChildViewById(rootView, id);
      if (barTool == null) {
        break missingId;
      }

      id = R.id.brightness_pro;
      ProgressBar brightnessPro = ViewBindings.findChildViewById(rootView, id);
      if (brightnessPro == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_collect;
      ImageView btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_definition;
      TextView btnDefinition = ViewBindings.findChildViewById(rootView, id);
      if (btnDefinition == null) {
        break missingId;
      }

      id = R.id.btn_fullscreen;
      ImageView btnFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullscreen == null) {
        break missingId;
      }

      id = R.id.btn_land_exit;
      ImageView btnLandExit = ViewBindings.findChildViewById(rootView, id);
      if (btnLandExit == null) {
        break missingId;
      }

      id = R.id.btn_lock;
      ImageView btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_speed_play;
      TextView btnSpeedPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedPlay == null) {
        break missingId;
      }

      id = R.id.con_brightness;
      RelativeLayout conBrightness = ViewBindings.findChildViewById(rootView, id);
      if (conBrightness == null) {
        break missingId;
      }

      id = R.id.con_land_playcon;
      LinearLayout conLandPlaycon = ViewBindings.findChildViewById(rootView, id);
      if (conLandPlaycon == null) {
        break missingId;
      }

      id = R.id.con_land_top_bar;
      LinearLayout conLandTopBar = ViewBindings.findChildViewById(rootView, id);
      if (conLandTopBar == null) {
        break missingId;
      }

      id = R.id.con_lesson_info;
      LinearLayout conLessonInfo = ViewBindings.findChildViewById(rootView, id);
      if (conLessonInfo == null) {
        break missingId;
      }

      id = R.id.con_lesson_photo;
      RelativeLayout conLessonPhoto = ViewBindings.findChildViewById(rootView, id);
      if (conLessonPhoto == null) {
        break missingId;
      }

      id = R.id.con_lesson_top;
      RelativeLayout conLessonTop = ViewBindings.findChildViewById(rootView, id);
      if (conLessonTop == null) {
        break missingId;
      }

      id = R.id.con_play;
      RelativeLayout conPlay = ViewBindings.findChildViewById(rootView, id);
      if (conPlay == null) {
        break missingId;
      }

      id = R.id.con_play_bottom_tool_bar;
      LinearLayout conPlayBottomToolBar = ViewBindings.findChildViewById(rootView, id);
      if (conPlayBottomToolBar == null) {
        break missingId;
      }

      id = R.id.con_player_right;
      LinearLayout conPlayerRight = ViewBindings.findChildViewById(rootView, id);
      if (conPlayerRight == null) {
        break missingId;
      }

      id = R.id.con_teacher_info;
      LinearLayout conTeacherInfo = ViewBindings.findChildViewById(rootView, id);
      if (conTeacherInfo == null) {
        break missingId;
      }

      id = R.id.con_tool_bar;
      RelativeLayout conToolBar = ViewBindings.findChildViewById(rootView, id);
      if (conToolBar == null) {
        break missingId;
      }

      id = R.id.con_volume;
      RelativeLayout conVolume = ViewBindings.findChildViewById(rootView, id);
      if (conVolume == null) {
        break missingId;
      }

      id = R.id.img_brightness;
      ImageView imgBrightness = ViewBindings.findChildViewById(rootView, id);
      if (imgBrightness == null) {
        break missingId;
      }

      id = R.id.img_lesson_photo;
      ImageView imgLessonPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgLessonPhoto == null) {
        break missingId;
      }

      id = R.id.img_touch_progress;
      ImageView imgTouchProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgTouchProgress == null) {
        break missingId;
      }

      id = R.id.img_volume;
      ImageView imgVolume = ViewBindings.findChildViewById(rootView, id);
      if (imgVolume == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.land_skb_progress;
      SeekBar landSkbProgress = ViewBindings.findChildViewById(rootView, id);
      if (landSkbProgress == null) {
        break missingId;
      }

      id = R.id.ll_touch_seek_progress_bg;
      LinearLayout llTouchSeekProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (llTouchSeekProgressBg == null) {
        break missingId;
      }

      id = R.id.pos_skb_progress;
      SeekBar posSkbProgress = ViewBindings.findChildViewById(rootView, id);
      if (posSkbProgress == null) {
        break missingId;
      }

      id = R.id.pro_buffer;
      ProgressBar proBuffer = ViewBindings.findChildViewById(rootView, id);
      if (proBuffer == null) {
        break missingId;
      }

      id = R.id.tab_lesson;
      TabLayout tabLesson = ViewBindings.findChildViewById(rootView, id);
      if (tabLesson == null) {
        break missingId;
      }

      id = R.id.txt_cur_time;
      TextView txtCurTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCurTime == null) {
        break missingId;
      }

      id = R.id.txt_lesson_cls;
      TextView txtLessonCls = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonCls == null) {
        break missingId;
      }

      id = R.id.txt_lesson_name;
      TextView txtLessonName = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonName == null) {
        break missingId;
      }

      id = R.id.txt_total_time;
      TextView txtTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTime == null) {
        break missingId;
      }

      id = R.id.txt_touch_progress;
      TextView txtTouchProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtTouchProgress == null) {
        break missingId;
      }

      id = R.id.txt_video_lesson_name;
      TextView txtVideoLessonName = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoLessonName == null) {
        break missingId;
      }

      id = R.id.view_polyv_marquee;
      PolyvMarqueeView viewPolyvMarquee = ViewBindings.findChildViewById(rootView, id);
      if (viewPolyvMarquee == null) {
        break missingId;
      }

      id = R.id.volume_pro;
      ProgressBar volumePro = ViewBindings.findChildViewById(rootView, id);
      if (volumePro == null) {
        break missingId;
      }

      id = R.id.vp_lesson;
      ViewPager vpLesson = ViewBindings.findChildViewById(rootView, id);
      if (vpLesson == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. If the root is not a LinearLayout,
      // the result is a ClassCastException rather than the missing-view message.
      return new ActivityLessonBaseDetailBinding((LinearLayout) rootView, ablBar, barTool,
          brightnessPro, btnBack, btnCollect, btnDefinition, btnFullscreen, btnLandExit, btnLock,
          btnPlay, btnSpeedPlay, conBrightness, conLandPlaycon, conLandTopBar, conLessonInfo,
          conLessonPhoto, conLessonTop, conPlay, conPlayBottomToolBar, conPlayerRight, conTeacherInfo,
          conToolBar, conVolume, imgBrightness, imgLessonPhoto, imgTouchProgress, imgVolume, ivPlay,
          landSkbProgress, llTouchSeekProgressBg, posSkbProgress, proBuffer, tabLesson, txtCurTime,
          txtLessonCls, txtLessonName, txtTotalTime, txtTouchProgress, txtVideoLessonName,
          viewPolyvMarquee, volumePro, vpLesson);
    }
    // Turns the numeric ID into a readable name of the form package:type/entry. For example, a
    // missing lock button gives "Missing required view with ID: com.welmenix.solnenia:id/btn_lock".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a binding with missing fields.
    // This String local can reuse the name of the block label because Java keeps labels and
    // variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
