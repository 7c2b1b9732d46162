/*
 * Gathers the child views of one inflated layout into a single holder object, so callers reach
 * each view through a typed field instead of looking it up again. Callers either use one of the
 * inflate methods, which create the tree and hand its root to bind, or pass a tree they already
 * inflated straight to bind. bind looks up every id in a fixed order and builds the holder only
 * once all of them are found, so a returned instance never has an unset field. If a lookup fails,
 * bind throws with the resource name of the first id it could not find.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.welmenix.solnenia.ui.view.lesson.LessonSimpleInfoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * The class is final and its constructor private, so instances come only from bind, directly or
 * through inflate; the ViewBinding contract it fulfils here is getRoot.
 */
public final class ActivityLessonBaseListInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, already
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final AppBarLayout ablBar;

  @NonNull
  public final RelativeLayout barTool;

  @NonNull
  public final ProgressBar brightnessPro;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnBaseListPlay;

  @NonNull
  public final TextView btnChangeVideo;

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
  public final RelativeLayout conBaseListPlay;

  @NonNull
  public final RelativeLayout conBrightness;

  @NonNull
  public final LinearLayout conLandPlaycon;

  @NonNull
  public final LinearLayout conLandTopBar;

  @NonNull
  public final FrameLayout conLessonTop;

  @NonNull
  public final RelativeLayout conPlay;

  @NonNull
  public final LinearLayout conPlayBottomToolBar;

  @NonNull
  public final LinearLayout conPlayerRight;

  @NonNull
  public final RelativeLayout conToolBar;

  @NonNull
  public final RelativeLayout conVolume;

  /**
   * Both question buttons are required in the same tree, so a layout that lacks either id makes
   * bind throw, even if only one of them is ever shown.
   */
  @NonNull
  public final FloatingActionButton fabLessonQuestionLand;

  @NonNull
  public final FloatingActionButton fabLessonQuestionPort;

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

  @NonNull
  public final ImageView ivVideoBack;

  @NonNull
  public final ImageView ivVideoNext;

  /**
   * This and posSkbProgress are two separate required SeekBar views with different ids, so they
   * are distinct objects and setting progress on one does not move the other.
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
  public final TextView txtBaseListPlay;

  @NonNull
  public final TextView txtCurTime;

  @NonNull
  public final TextView txtLessonName;

  @NonNull
  public final TextView txtTotalTime;

  @NonNull
  public final TextView txtTouchProgress;

  /**
   * The only field typed with an app-defined view class; the layout must declare this id as
   * LessonSimpleInfoView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LessonSimpleInfoView viewLessonSimple;

  @NonNull
  public final ProgressBar volumePro;

  @NonNull
  public final ViewPager vpLesson;

  /**
   * Arguments are positional and many share a type; fourteen of them are ImageView. Swapping two
   * same-typed arguments in bind's constructor call still compiles but puts each view in the
   * other's field, so that call must follow this parameter order exactly.
   */
  private ActivityLessonBaseListInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout ablBar, @NonNull RelativeLayout barTool,
      @NonNull ProgressBar brightnessPro, @NonNull ImageView btnBack,
      @NonNull ImageView btnBaseListPlay, @NonNull TextView btnChangeVideo,
      @NonNull ImageView btnCollect, @NonNull TextView btnDefinition,
      @NonNull ImageView btnFullscreen, @NonNull ImageView btnLandExit,
      @NonNull ImageView btnLock, @NonNull ImageView btnPlay, @NonNull TextView btnSpeedPlay,
      @NonNull RelativeLayout conBaseListPlay, @NonNull RelativeLayout conBrightness,
      @NonNull LinearLayout conLandPlaycon, @NonNull LinearLayout conLandTopBar,
      @NonNull FrameLayout conLessonTop, @NonNull RelativeLayout conPlay,
      @NonNull LinearLayout conPlayBottomToolBar, @NonNull LinearLayout conPlayerRight,
      @NonNull RelativeLayout conToolBar, @NonNull RelativeLayout conVolume,
      @NonNull FloatingActionButton fabLessonQuestionLand,
      @NonNull FloatingActionButton fabLessonQuestionPort, @NonNull ImageView imgBrightness,
      @NonNull ImageView imgLessonPhoto, @NonNull ImageView imgTouchProgress,
      @NonNull ImageView imgVolume, @NonNull ImageView ivPlay, @NonNull ImageView ivVideoBack,
      @NonNull ImageView ivVideoNext, @NonNull SeekBar landSkbProgress,
      @NonNull LinearLayout llTouchSeekProgressBg, @NonNull SeekBar posSkbProgress,
      @NonNull ProgressBar proBuffer, @NonNull TabLayout tabLesson,
      @NonNull TextView txtBaseListPlay, @NonNull TextView txtCurTime,
      @NonNull TextView txtLessonName, @NonNull TextView txtTotalTime,
      @NonNull TextView txtTouchProgress, @NonNull LessonSimpleInfoView viewLessonSimple,
      @NonNull ProgressBar volumePro, @NonNull ViewPager vpLesson) {
    this.rootLayout = rootView;
    this.ablBar = ablBar;
    this.barTool = barTool;
    this.brightnessPro = brightnessPro;
    this.btnBack = btnBack;
    this.btnBaseListPlay = btnBaseListPlay;
    this.btnChangeVideo = btnChangeVideo;
    this.btnCollect = btnCollect;
    this.btnDefinition = btnDefinition;
    this.btnFullscreen = btnFullscreen;
    this.btnLandExit = btnLandExit;
    this.btnLock = btnLock;
    this.btnPlay = btnPlay;
    this.btnSpeedPlay = btnSpeedPlay;
    this.conBaseListPlay = conBaseListPlay;
    this.conBrightness = conBrightness;
    this.conLandPlaycon = conLandPlaycon;
    this.conLandTopBar = conLandTopBar;
    this.conLessonTop = conLessonTop;
    this.conPlay = conPlay;
    this.conPlayBottomToolBar = conPlayBottomToolBar;
    this.conPlayerRight = conPlayerRight;
    this.conToolBar = conToolBar;
    this.conVolume = conVolume;
    this.fabLessonQuestionLand = fabLessonQuestionLand;
    this.fabLessonQuestionPort = fabLessonQuestionPort;
    this.imgBrightness = imgBrightness;
    this.imgLessonPhoto = imgLessonPhoto;
    this.imgTouchProgress = imgTouchProgress;
    this.imgVolume = imgVolume;
    this.ivPlay = ivPlay;
    this.ivVideoBack = ivVideoBack;
    this.ivVideoNext = ivVideoNext;
    this.landSkbProgress = landSkbProgress;
    this.llTouchSeekProgressBg = llTouchSeekProgressBg;
    this.posSkbProgress = posSkbProgress;
    this.proBuffer = proBuffer;
    this.tabLesson = tabLesson;
    this.txtBaseListPlay = txtBaseListPlay;
    this.txtCurTime = txtCurTime;
    this.txtLessonName = txtLessonName;
    this.txtTotalTime = txtTotalTime;
    this.txtTouchProgress = txtTouchProgress;
    this.viewLessonSimple = viewLessonSimple;
    this.volumePro = volumePro;
    this.vpLesson = vpLesson;
  }

  /**
   * Returns the layout's own top view, not the parent it may have been added to, because inflate
   * passes the inflated root rather than the parent into bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent the inflater has no ViewGroup to build layout params from, so the root's
   * layout_ attributes are not applied; the caller supplies placement when adding the root, for
   * example through setContentView.
   */
  @NonNull
  public static ActivityLessonBaseListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonBaseListInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent is used only to build layout params for the
    // root, and inflate returns the layout's own root; with true it would return parent, and bind
    // would then receive and store parent as the root.
    View root = inflater.inflate(R.layout.activity_lesson_base_list_info, parent, false);
    // attachToParent true requires a non-null parent: with parent null the layout is inflated and
    // then addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attaching, a missing view throws while the root is already
    // inside parent's hierarchy.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one made by inflate, and throws
   * NullPointerException rather than returning null. rootView must be a RelativeLayout, yet that
   * is checked only by the cast at the end, after all lookups have passed.
   */
  @NonNull
  public static ActivityLessonBaseListInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // id is declared before the labeled block so the value set by the failing step can still be
    // read after the break, while the view locals stay scoped inside the block.
    missingId: {
      // Lookups run in this fixed order and the first absent id ends them, so when several ids are
      // missing only the earliest is reported: if btn_back and tab_lesson are both absent, the
      // message names btn_back.
      id = R.id.abl_bar;
      // findChildViewById takes its return type from this variable; if a view with this id exists
      // but is not an AppBarLayout, the implicit cast throws ClassCastException here instead of
      // taking the missing-id path.
      AppBarLayout ablBar = ViewBindings.findChildViewById(rootView, id);
      if (ablBar == null) {
        // A break skips every later lookup and the constructor call, so a partly filled binding is
        // never created.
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

      id = R.id.btn_base_list_play;
      ImageView btnBaseListPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnBaseListPlay == null) {
        break missingId;
      }

      id = R.id.btn_change_video;
      TextView btnChangeVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeVideo == null) {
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

      id = R.id.con_base_list_play;
      RelativeLayout conBaseListPlay = ViewBindings.findChildViewById(rootView, id);
      if (conBaseListPlay == null) {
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

      id = R.id.con_lesson_top;
      FrameLayout conLessonTop = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.fab_lesson_question_land;
      FloatingActionButton fabLessonQuestionLand = ViewBindings.findChildViewById(rootView, id);
      if (fabLessonQuestionLand == null) {
        break missingId;
      }

      id = R.id.fab_lesson_question_port;
      FloatingActionButton fabLessonQuestionPort = ViewBindings.findChildViewById(rootView, id);
      if (fabLessonQuestionPort == null) {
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

      id = R.id.iv_video_back;
      ImageView ivVideoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBack == null) {
        break missingId;
      }

      id = R.id.iv_video_next;
      ImageView ivVideoNext = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoNext == null) {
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

      id = R.id.txt_base_list_play;
      TextView txtBaseListPlay = ViewBindings.findChildViewById(rootView, id);
      if (txtBaseListPlay == null) {
        break missingId;
      }

      id = R.id.txt_cur_time;
      TextView txtCurTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCurTime == null) {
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

      // When reached through inflate, this view was already constructed during inflation, so an
      // exception from its own constructor surfaces from inflater.inflate before any lookup here
      // runs.
      id = R.id.view_lesson_simple;
      LessonSimpleInfoView viewLessonSimple = ViewBindings.findChildViewById(rootView, id);
      if (viewLessonSimple == null) {
        break missingId;
      }

      id = R.id.volume_pro;
      ProgressBar volumePro = ViewBindings.findChildViewById(rootView, id);
      if (volumePro == null) {
        break missingId;
      }

      // The last of the forty-five lookups; reaching the return below means every constructor
      // argument is non-null.
      id = R.id.vp_lesson;
      ViewPager vpLesson = ViewBindings.findChildViewById(rootView, id);
      if (vpLesson == null) {
        break missingId;
      }

      // The cast is the only check of rootView's own type: a root of another class passes all
      // forty-five lookups and then fails here with ClassCastException. The argument order must
      // mirror the constructor's parameter list.
      return new ActivityLessonBaseListInfoBinding((RelativeLayout) rootView, ablBar, barTool,
          brightnessPro, btnBack, btnBaseListPlay, btnChangeVideo, btnCollect, btnDefinition,
          btnFullscreen, btnLandExit, btnLock, btnPlay, btnSpeedPlay, conBaseListPlay,
          conBrightness, conLandPlaycon, conLandTopBar, conLessonTop, conPlay, conPlayBottomToolBar,
          conPlayerRight, conToolBar, conVolume, fabLessonQuestionLand, fabLessonQuestionPort,
          imgBrightness, imgLessonPhoto, imgTouchProgress, imgVolume, ivPlay, ivVideoBack,
          ivVideoNext, landSkbProgress, llTouchSeekProgressBg, posSkbProgress, proBuffer, tabLesson,
          txtBaseListPlay, txtCurTime, txtLessonName, txtTotalTime, txtTouchProgress,
          viewLessonSimple, volumePro, vpLesson);
    }
    // id still holds the last id tried, which is the one not found. The name has
    // package:type/entry form, for example "com.welmenix.solnenia:id/abl_bar" when the app bar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose text reads, for example, "Missing required view
    // with ID: com.welmenix.solnenia:id/btn_back", so code that wants to recover must catch that
    // type; a view of the wrong type fails earlier with ClassCastException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
