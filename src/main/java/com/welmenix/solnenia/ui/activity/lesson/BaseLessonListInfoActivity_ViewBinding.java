/*
 * Binds 47 views of a BaseLessonListInfoActivity into its fields, among them a PolyvVideoView, a
 * PolyvMarqueeView, a TabLayout with its ViewPager and a LessonSimpleInfoView. Fifteen of these
 * views also get a debouncing click listener that forwards to the activity's onViewClicked, and
 * each of those views is also kept in a private field here. The activity's fields are filled only
 * once the constructor returns without throwing. unbind reverses the work once: it first clears
 * the activity's references, then detaches the fifteen listeners through the fields kept here.
 */
package com.welmenix.solnenia.ui.activity.lesson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.lesson.LessonSimpleInfoView;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.PolyvVideoView;

public class BaseLessonListInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind sets this to null, and that null is what rejects a second
   * unbind.
   */
  private BaseLessonListInfoActivity target;

  /**
   * This field and the fourteen below each hold one clickable view. They exist only so unbind can
   * remove the listener after the activity's matching field has already been set to null.
   */
  private View viewBtnBack;

  private View viewBtnCollect;

  private View viewBtnLandExit;

  private View viewIvVideoBack;

  private View viewIvPlay;

  private View viewIvVideoNext;

  private View viewBtnPlay;

  private View viewBtnFullscreen;

  private View viewBtnSpeedPlay;

  private View viewBtnDefinition;

  private View viewBtnChangeVideo;

  private View viewBtnLock;

  private View viewBtnEntryLive;

  private View viewFabLessonQuestionLand;

  private View viewFabLessonQuestionPort;

  @UiThread
  public BaseLessonListInfoActivity_ViewBinding(BaseLessonListInfoActivity target) {
    // Uses the window's decor view as the search root, so this form works only after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseLessonListInfoActivity_ViewBinding(final BaseLessonListInfoActivity target,
      View source) {
    // Lookups run in the order below and stop at the first missing or mistyped view with an
    // IllegalStateException whose text names that field. Fields assigned before the failure stay
    // set on the activity.
    this.target = target;

    // Scratch reference reused for each clickable view between its lookup, its cast and its
    // listener registration.
    View view;
    // findRequiredViewAsType does the lookup and the type check in one call; every view that needs
    // no listener is bound this way.
    target.imgLessonPhoto = Utils.findRequiredViewAsType(source, R.id.img_lesson_photo, "field 'imgLessonPhoto'", ImageView.class);
    // The description also names onViewClicked, so a missing id reports both the field and the
    // handler that depend on it.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    // Every listener here forwards the clicked view to onViewClicked, so the handler has to branch
    // on that view. The debouncing base ignores a click that arrives before its posted re-enable
    // step has run, so a fast double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onViewClicked'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", ImageView.class);
    viewBtnCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout element must be a LessonSimpleInfoView or a subclass, or the type check throws.
    target.viewLessonSimple = Utils.findRequiredViewAsType(source, R.id.view_lesson_simple, "field 'viewLessonSimple'", LessonSimpleInfoView.class);
    target.tabLesson = Utils.findRequiredViewAsType(source, R.id.tab_lesson, "field 'tabLesson'", TabLayout.class);
    target.vpLesson = Utils.findRequiredViewAsType(source, R.id.vp_lesson, "field 'vpLesson'", ViewPager.class);
    // Same rule for the player view: the layout has to declare PolyvVideoView or a subclass of it.
    target.polyvVideoView = Utils.findRequiredViewAsType(source, R.id.polyv_video_view, "field 'polyvVideoView'", PolyvVideoView.class);
    target.proBuffer = Utils.findRequiredViewAsType(source, R.id.pro_buffer, "field 'proBuffer'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_land_exit, "field 'btnLandExit' and method 'onViewClicked'");
    target.btnLandExit = Utils.castView(view, R.id.btn_land_exit, "field 'btnLandExit'", ImageView.class);
    viewBtnLandExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtLessonName = Utils.findRequiredViewAsType(source, R.id.txt_lesson_name, "field 'txtLessonName'", TextView.class);
    target.conLandTopBar = Utils.findRequiredViewAsType(source, R.id.con_land_top_bar, "field 'conLandTopBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_video_back, "field 'ivVideoBack' and method 'onViewClicked'");
    target.ivVideoBack = Utils.castView(view, R.id.iv_video_back, "field 'ivVideoBack'", ImageView.class);
    viewIvVideoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivPlay and btnPlay are separate ids, each with its own listener. Both reach onViewClicked
    // and can be told apart only through the passed view.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    viewIvPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_next, "field 'ivVideoNext' and method 'onViewClicked'");
    target.ivVideoNext = Utils.castView(view, R.id.iv_video_next, "field 'ivVideoNext'", ImageView.class);
    viewIvVideoNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.conLandPlaycon = Utils.findRequiredViewAsType(source, R.id.con_land_playcon, "field 'conLandPlaycon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'onViewClicked'");
    target.btnPlay = Utils.castView(view, R.id.btn_play, "field 'btnPlay'", ImageView.class);
    viewBtnPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.posSkbProgress = Utils.findRequiredViewAsType(source, R.id.pos_skb_progress, "field 'posSkbProgress'", SeekBar.class);
    target.txtCurTime = Utils.findRequiredViewAsType(source, R.id.txt_cur_time, "field 'txtCurTime'", TextView.class);
    target.txtTotalTime = Utils.findRequiredViewAsType(source, R.id.txt_total_time, "field 'txtTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_fullscreen, "field 'btnFullscreen' and method 'onViewClicked'");
    target.btnFullscreen = Utils.castView(view, R.id.btn_fullscreen, "field 'btnFullscreen'", ImageView.class);
    viewBtnFullscreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_speed_play, "field 'btnSpeedPlay' and method 'onViewClicked'");
    // Speed, definition and change-video are bound as TextView while the other player buttons are
    // ImageView. Changing the widget type in the layout needs the class argument here changed to
    // match.
    target.btnSpeedPlay = Utils.castView(view, R.id.btn_speed_play, "field 'btnSpeedPlay'", TextView.class);
    viewBtnSpeedPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_definition, "field 'btnDefinition' and method 'onViewClicked'");
    target.btnDefinition = Utils.castView(view, R.id.btn_definition, "field 'btnDefinition'", TextView.class);
    viewBtnDefinition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_video, "field 'btnChangeVideo' and method 'onViewClicked'");
    target.btnChangeVideo = Utils.castView(view, R.id.btn_change_video, "field 'btnChangeVideo'", TextView.class);
    viewBtnChangeVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The container, volume, brightness and touch-seek views from here on get no listener; they
    // are only made reachable through the activity's fields.
    target.conPlayerRight = Utils.findRequiredViewAsType(source, R.id.con_player_right, "field 'conPlayerRight'", LinearLayout.class);
    target.conPlayBottomToolBar = Utils.findRequiredViewAsType(source, R.id.con_play_bottom_tool_bar, "field 'conPlayBottomToolBar'", LinearLayout.class);
    target.volumePro = Utils.findRequiredViewAsType(source, R.id.volume_pro, "field 'volumePro'", ProgressBar.class);
    target.imgVolume = Utils.findRequiredViewAsType(source, R.id.img_volume, "field 'imgVolume'", ImageView.class);
    target.conVolume = Utils.findRequiredViewAsType(source, R.id.con_volume, "field 'conVolume'", RelativeLayout.class);
    target.brightnessPro = Utils.findRequiredViewAsType(source, R.id.brightness_pro, "field 'brightnessPro'", ProgressBar.class);
    target.imgBrightness = Utils.findRequiredViewAsType(source, R.id.img_brightness, "field 'imgBrightness'", ImageView.class);
    target.conBrightness = Utils.findRequiredViewAsType(source, R.id.con_brightness, "field 'conBrightness'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_lock, "field 'btnLock' and method 'onViewClicked'");
    target.btnLock = Utils.castView(view, R.id.btn_lock, "field 'btnLock'", ImageView.class);
    viewBtnLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgTouchProgress = Utils.findRequiredViewAsType(source, R.id.img_touch_progress, "field 'imgTouchProgress'", ImageView.class);
    target.txtTouchProgress = Utils.findRequiredViewAsType(source, R.id.txt_touch_progress, "field 'txtTouchProgress'", TextView.class);
    target.llTouchSeekProgressBg = Utils.findRequiredViewAsType(source, R.id.ll_touch_seek_progress_bg, "field 'llTouchSeekProgressBg'", LinearLayout.class);
    target.conPlay = Utils.findRequiredViewAsType(source, R.id.con_play, "field 'conPlay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_entry_live, "field 'btnEntryLive' and method 'onViewClicked'");
    // btnEntryLive is a LinearLayout, so the listener sits on the layout itself rather than on a
    // button.
    target.btnEntryLive = Utils.castView(view, R.id.btn_entry_live, "field 'btnEntryLive'", LinearLayout.class);
    viewBtnEntryLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.conEntryLive = Utils.findRequiredViewAsType(source, R.id.con_entry_live, "field 'conEntryLive'", RelativeLayout.class);
    target.barTool = Utils.findRequiredViewAsType(source, R.id.bar_tool, "field 'barTool'", RelativeLayout.class);
    target.conLessonTop = Utils.findRequiredViewAsType(source, R.id.con_lesson_top, "field 'conLessonTop'", FrameLayout.class);
    target.conToolBar = Utils.findRequiredViewAsType(source, R.id.con_tool_bar, "field 'conToolBar'", RelativeLayout.class);
    target.ablBar = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'ablBar'", AppBarLayout.class);
    target.landSkbProgress = Utils.findRequiredViewAsType(source, R.id.land_skb_progress, "field 'landSkbProgress'", SeekBar.class);
    target.viewPolyvMarquee = Utils.findRequiredViewAsType(source, R.id.view_polyv_marquee, "field 'viewPolyvMarquee'", PolyvMarqueeView.class);
    view = Utils.findRequiredView(source, R.id.fab_lesson_question_land, "field 'fabLessonQuestionLand' and method 'onViewClicked'");
    // Two floating buttons, each with its own id and listener, both ending in the same
    // onViewClicked.
    target.fabLessonQuestionLand = Utils.castView(view, R.id.fab_lesson_question_land, "field 'fabLessonQuestionLand'", FloatingActionButton.class);
    viewFabLessonQuestionLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_lesson_question_port, "field 'fabLessonQuestionPort' and method 'onViewClicked'");
    target.fabLessonQuestionPort = Utils.castView(view, R.id.fab_lesson_question_port, "field 'fabLessonQuestionPort'", FloatingActionButton.class);
    viewFabLessonQuestionPort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup; only once it succeeds does the constructor return.
    target.rlRootLessonList = Utils.findRequiredViewAsType(source, R.id.rl_root_lesson_list, "field 'rlRootLessonList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is nulled next, and the local is then used to clear the
    // activity's references.
    BaseLessonListInfoActivity target = this.target;
    // A second call finds target null and throws, so unbind can succeed at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, any activity code that reads these fields sees null rather than a view
    // from the released tree.
    target.imgLessonPhoto = null;
    target.btnBack = null;
    target.btnCollect = null;
    target.viewLessonSimple = null;
    target.tabLesson = null;
    target.vpLesson = null;
    target.polyvVideoView = null;
    target.proBuffer = null;
    target.btnLandExit = null;
    target.txtLessonName = null;
    target.conLandTopBar = null;
    target.ivVideoBack = null;
    target.ivPlay = null;
    target.ivVideoNext = null;
    target.conLandPlaycon = null;
    target.btnPlay = null;
    target.posSkbProgress = null;
    target.txtCurTime = null;
    target.txtTotalTime = null;
    target.btnFullscreen = null;
    target.btnSpeedPlay = null;
    target.btnDefinition = null;
    target.btnChangeVideo = null;
    target.conPlayerRight = null;
    target.conPlayBottomToolBar = null;
    target.volumePro = null;
    target.imgVolume = null;
    target.conVolume = null;
    target.brightnessPro = null;
    target.imgBrightness = null;
    target.conBrightness = null;
    target.btnLock = null;
    target.imgTouchProgress = null;
    target.txtTouchProgress = null;
    target.llTouchSeekProgressBg = null;
    target.conPlay = null;
    target.btnEntryLive = null;
    target.conEntryLive = null;
    target.barTool = null;
    target.conLessonTop = null;
    target.conToolBar = null;
    target.ablBar = null;
    target.landSkbProgress = null;
    target.viewPolyvMarquee = null;
    target.fabLessonQuestionLand = null;
    target.fabLessonQuestionPort = null;
    target.rlRootLessonList = null;

    // Detached through the fields kept here, because the activity's fields were nulled above. Each
    // anonymous listener holds the activity, so removing it drops the view's reference back to the
    // activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnCollect.setOnClickListener(null);
    viewBtnCollect = null;
    viewBtnLandExit.setOnClickListener(null);
    viewBtnLandExit = null;
    viewIvVideoBack.setOnClickListener(null);
    viewIvVideoBack = null;
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
    viewIvVideoNext.setOnClickListener(null);
    viewIvVideoNext = null;
    viewBtnPlay.setOnClickListener(null);
    viewBtnPlay = null;
    viewBtnFullscreen.setOnClickListener(null);
    viewBtnFullscreen = null;
    viewBtnSpeedPlay.setOnClickListener(null);
    viewBtnSpeedPlay = null;
    viewBtnDefinition.setOnClickListener(null);
    viewBtnDefinition = null;
    viewBtnChangeVideo.setOnClickListener(null);
    viewBtnChangeVideo = null;
    viewBtnLock.setOnClickListener(null);
    viewBtnLock = null;
    viewBtnEntryLive.setOnClickListener(null);
    viewBtnEntryLive = null;
    viewFabLessonQuestionLand.setOnClickListener(null);
    viewFabLessonQuestionLand = null;
    viewFabLessonQuestionPort.setOnClickListener(null);
    viewFabLessonQuestionPort = null;
  }
}
