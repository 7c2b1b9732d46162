/*
 * Runs a lesson screen with a video player above a tabbed info pager, driving a player view that
 * subclasses return from createPlayer. Lesson lists, play status, live requests and refreshes
 * arrive as EventBus events on the main thread, and per-lesson progress goes back out as
 * LessonSelectEvent ticks. lessonList plus currentVideoId decide the playing index for previous,
 * next and the list popup. playerPrepared, pausedWhileLoading and playWhenReady carry pause state
 * across onPause, onResume and the player's prepared callback. One Handler runs the progress ticks
 * and the delayed hiding of controls and overlays, keyed by message code. Rotation swaps between a
 * portrait layout and a landscape layout where swipe gestures seek, or set brightness and volume.
 */
package com.welmenix.solnenia.ui.activity.lesson;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.welmenix.solnenia.AppConfig;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityLessonBaseListInfoBinding;
import com.welmenix.solnenia.entity.request.VideoSlideRequest;
import com.welmenix.solnenia.entity.response.CourseDetailResponse;
import com.welmenix.solnenia.entity.response.VideoInfo;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.tool.OpenLiveTool;
import com.welmenix.solnenia.ui.adapter.TablayoutPagerAdapter;
import com.welmenix.solnenia.ui.view.lesson.PlayerSwitchItem.PlayerItem;
import com.welmenix.solnenia.ui.view.lesson.VideoListPopup;
import com.google.android.material.appbar.AppBarLayout;
import com.solnenia.commonView.powermenu.PowerMenu;
import com.solnenia.commonView.powermenu.PowerMenuItem;
import com.solnenia.commonView.powermenu.PowerMenuPlacement;
import com.solnenia.commonutil.DensityUtil;
import com.solnenia.commonutil.ImageLoader;
import com.solnenia.commonutil.Logger2;
import com.solnenia.commonutil.TimeUtil;
import com.solnenia.commonutil.ToastUtil;
import com.solnenia.commonutil.ViewUtil;

import java.util.ArrayList;

import event.ExamFinishedEvent;
import event.LessonListEvent;
import event.LessonSelectEvent;
import event.LiveEvent;
import event.StatusEvent;

import app.lesson.model.LessonStatus;
import app.lesson.model.PlaySpeed;
import app.lesson.model.PlayerState;
import app.lesson.model.VideoDefinition2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses supply the player through createPlayer and can react through onRefreshRequested,
 * onWaitVideoPlay and configureTabAdapter; with the default null player, the player paths below
 * return early.
 */
public class BaseLessonListInfoActivity extends BaseLessonActivity {
    /**
     * Intent extra key; onCreate copies its value into intentVideoId.
     */
    public static final String VIDEO_ID = "video_id";
    protected String intentVideoId;
    private VideoListPopup lessonListAdapter; //视频列表适配器
    private PlayerItem player; //播放器
    /**
     * Set on STATE_PREPARED and cleared when a lesson starts loading or the player is released;
     * speed changes and resuming wait for it.
     */
    private boolean playerPrepared;
    private AudioManager audioManager;
    private int maxVolume;
    private int currentVolume;
    /**
     * -1 means no brightness has been applied yet; otherwise a window brightness from 0 to 1.
     */
    private float brightness = -1;
    /**
     * Null until a pause while prepared has recorded whether playback was running; the prepared
     * handler treats null as "play".
     */
    private Boolean playWhenReady;
    /**
     * Set when the activity pauses before the player is prepared, so that preparing then stops
     * instead of starting; onResume clears it.
     */
    private boolean pausedWhileLoading;
    private ArrayList<VideoInfo> lessonList;
    private String currentVideoId;
    private VideoInfo currentLesson;
    private ArrayList<PlaySpeed> speedList;
    /**
     * Filled from player.getDuration() on each prepare and 0 before that, so the seek math below
     * produces 0 until a video is ready.
     */
    private int duration = 0; // 播放的总时长
    /**
     * Both seek bars run from 0 to this value, so their progress is a percentage of duration.
     */
    private int seekMax = 100;

    private PowerMenu definitionMenu;
    private PowerMenu speedMenu;

    /**
     * Message codes handled by handler; each schedule helper below posts one of them and each
     * cancel helper removes it.
     */
    private final int MSG_UPDATE_PROGRESS = 1000;
    private final int MSG_HIDE_CONTROLS = 1001;
    private final int MSG_HIDE_BRIGHTNESS = 1002;
    private final int MSG_HIDE_VOLUME = 1003;

    private GestureDetector gestureDetector;
    /**
     * Sum of scroll distances since the last touch down, reset in onDown; the seek and volume
     * gestures each read it as a total offset from their start value.
     */
    private float accumulatedScroll;
    /**
     * -1 means no swipe seek is pending; a horizontal swipe sets it and ACTION_UP in
     * dispatchTouchEvent commits and resets it.
     */
    private float seekTargetPosition = -1;

    /**
     * Mirrors whether conToolBar is shown; dispatchTouchEvent reads it to decide whether a tap
     * hides or shows the controls.
     */
    private boolean controlsVisible;
    private OpenLiveTool liveTool;
    ActivityLessonBaseListInfoBinding binding;
    protected LessonStatus playStatus;

    /**
     * Hook run on ExamFinishedEvent; does nothing here.
     */
    protected void onRefreshRequested() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(ExamFinishedEvent event) {
        onRefreshRequested();
    }

    /**
     * Hook for the play button while the status is STATUS_WAIT_VIDEO; does nothing here.
     */
    protected void onWaitVideoPlay() {
    }

    /**
     * Called once by initPlayer; the returned object is added to the layout by being cast to View,
     * so it has to be one.
     */
    public PlayerItem createPlayer() {
        return null;
    }

    public BaseLessonListInfoActivity() {
        pausedWhileLoading = false;
        playStatus = LessonStatus.STATUS_NONE;
    }

    /**
     * Audio levels are read before initView because initView sizes the volume bar from them, and
     * initView has to run before updatePlayerSize because it creates the player's container
     * contents.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intentVideoId = getIntent().getStringExtra(VIDEO_ID);
        binding = ActivityLessonBaseListInfoBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());

        // Registration is undone in onDestroy.
        EventBus.getDefault().register(this);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        gestureDetector = new GestureDetector(this, new GestureListener());

        // Reapplies the saved offset: with no brightness set yet it starts from 0.5, so an offset
        // of 50 gives full brightness, while an offset of 0 returns early and leaves the system
        // brightness.
        adjustBrightness(AppConfig.brightnessOffset);

        loadData();
        initView();
        updatePlayerSize();
    }

    @Override
    public void setLessonInfo(CourseDetailResponse lessonInfo) {
        super.setLessonInfo(lessonInfo);
        if (this.lessonInfo != null) {
            ImageLoader.load(this, this.lessonInfo.photo, binding.imgLessonPhoto);
            binding.viewLessonSimple.setTitle(this.lessonInfo.title).setLessonType(getLessonType()).setTeachers(lessonInfo.teacher);
            binding.landSkbProgress.setOnTouchListener(null);
            binding.posSkbProgress.setOnTouchListener(null);
        }
    }

    @Override
    protected void setFinished(boolean finished) {
        super.setFinished(finished);
        if (finished) {
            binding.btnCollect.setImageResource(R.drawable.icon_lesson_collect);
        } else {
            binding.btnCollect.setImageResource(R.drawable.icon_lesson_no_collect);
        }
    }

    protected void initView() {
        binding.btnLock.setSelected(false);

        // Binds the tab strip to the pager before the pager gets its adapter; subclasses fill the
        // adapter through configureTabAdapter.
        if (binding.vpLesson != null) {
            binding.tabLesson.setupWithViewPager(binding.vpLesson);
        }
        TablayoutPagerAdapter tablayoutPagerAdapter = new TablayoutPagerAdapter(getSupportFragmentManager());
        configureTabAdapter(tablayoutPagerAdapter);
        binding.vpLesson.setAdapter(tablayoutPagerAdapter);

        binding.volumePro.setMax(maxVolume);
        binding.volumePro.setProgress(currentVolume);
        updateVolumeIcon(currentVolume);

        binding.brightnessPro.setMax(100);

        // Both seek bars share one listener, which turns bar progress into a playback position on
        // release.
        binding.posSkbProgress.setOnSeekBarChangeListener(seekBarListener);
        binding.landSkbProgress.setOnSeekBarChangeListener(seekBarListener);

        binding.posSkbProgress.setMax(seekMax);
        binding.landSkbProgress.setMax(seekMax);

        // Making the player area clickable lets it consume taps on its background.
        binding.conPlay.setClickable(true);
        binding.conPlay.setFocusable(true);
        // Starts in the no-lesson state: player hidden, cover shown, portrait locked; the player
        // is still null here, so nothing is released.
        setPlayStatus(LessonStatus.STATUS_NONE);
        initSpeedMenu();
        initPlayer();
        // The ids of these views are the cases handled in onViewClicked.
        bindClicks(binding.btnLandExit, binding.ivVideoBack,
                binding.btnBack, binding.btnCollect, binding.ivPlay, binding.ivVideoNext, binding.btnPlay,
                binding.btnFullscreen, binding.btnSpeedPlay, binding.btnDefinition,
                binding.btnChangeVideo, binding.btnLock, binding.btnBaseListPlay, binding.fabLessonQuestionLand
                , binding.fabLessonQuestionPort
        );
    }

    protected void configureTabAdapter(TablayoutPagerAdapter adapter) {

    }

    /**
     * Items go into speedList and the menu in the same order, so a menu index is also a speedList
     * index; onSpeedSelected and the prepared handler rely on that, and 1x starts selected.
     */
    private void initSpeedMenu() {
        speedMenu = createPowerMenu(5);
        speedList = new ArrayList<>();
        speedList.add(PlaySpeed.SPEED_0_5);
        speedMenu.addItem(new PowerMenuItem(PlaySpeed.SPEED_0_5.getName(), false, PlaySpeed.SPEED_0_5));
        speedList.add(PlaySpeed.SPEED_1);
        speedMenu.addItem(new PowerMenuItem(PlaySpeed.SPEED_1.getName(), true, PlaySpeed.SPEED_1));
        speedList.add(PlaySpeed.SPEED_1_2_5);
        speedMenu.addItem(new PowerMenuItem(PlaySpeed.SPEED_1_2_5.getName(), false, PlaySpeed.SPEED_1_2_5));
        speedList.add(PlaySpeed.SPEED_1_5);
        speedMenu.addItem(new PowerMenuItem(PlaySpeed.SPEED_1_5.getName(), false, PlaySpeed.SPEED_1_5));
        speedList.add(PlaySpeed.SPEED_2);
        speedMenu.addItem(new PowerMenuItem(PlaySpeed.SPEED_2.getName(), false, PlaySpeed.SPEED_2));
        speedMenu.setOnMenuItemClickListener(this::onSpeedSelected);
    }

    protected boolean isCollectHidden() {
        return false;
    }

    /**
     * Only STATUS_PLAY_VIDEO shows the player and allows rotation. Any other status forces
     * portrait, shows the cover and releases the player, clearing playerPrepared so speed changes
     * and resuming wait for the next prepare.
     */
    protected void setPlayStatus(LessonStatus status) {
        playStatus = status;
        if (status == LessonStatus.STATUS_PLAY_VIDEO) {
            binding.conPlay.setVisibility(View.VISIBLE);
            binding.imgLessonPhoto.setVisibility(View.GONE);
            enableAutoRotate();
        } else {
            binding.conPlay.setVisibility(View.GONE);
            binding.imgLessonPhoto.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            disableAutoRotate();
            if (player != null) {
                playerPrepared = false;
                player.release();
            }
        }

        // Picks the overlay: waiting for live shows the button and the "enter live room" text,
        // waiting for video shows only the button, no lesson shows only the "not started" text,
        // and other statuses hide the overlay.
        if (status == LessonStatus.STATUS_WAIT_LIVE) {
            binding.conBaseListPlay.setVisibility(View.VISIBLE);
            binding.btnBaseListPlay.setVisibility(View.VISIBLE);
            binding.txtBaseListPlay.setVisibility(View.VISIBLE);
            binding.txtBaseListPlay.setText("进入直播间");
        } else if (status == LessonStatus.STATUS_WAIT_VIDEO) {
            binding.conBaseListPlay.setVisibility(View.VISIBLE);
            binding.btnBaseListPlay.setVisibility(View.VISIBLE);
            binding.txtBaseListPlay.setVisibility(View.GONE);
        } else if (status == LessonStatus.STATUS_NO_LESSON) {
            binding.conBaseListPlay.setVisibility(View.VISIBLE);
            binding.btnBaseListPlay.setVisibility(View.GONE);
            binding.txtBaseListPlay.setVisibility(View.VISIBLE);
            binding.txtBaseListPlay.setText("直播尚未开始");
        } else {
            binding.conBaseListPlay.setVisibility(View.GONE);
        }
    }

    /**
     * true clears the scroll flags so the first app-bar child stays put (used in fullscreen);
     * false gives it SCROLL_FLAG_SCROLL again (used on exit).
     */
    private void setAppBarScrollable(boolean enable) {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.ablBar.getChildAt(0).getLayoutParams();
        if (enable) {
            params.setScrollFlags(0);
        } else {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        }
    }

    /**
     * direction is in percentage points of brightness, clamped to ±100, and the result is clamped
     * to 0..1. The offset saved in AppConfig is relative to 0.5, so full brightness saves 50 and
     * zero brightness saves -50.
     */
    private void adjustBrightness(int direction) {
        if (direction == 0) {
            return;
        }
        direction = Math.max(Math.min(direction, 100), -100);
        // A negative window brightness means the system setting applies, so the first change
        // starts from the middle, 0.5.
        if (brightness < 0 && getWindow().getAttributes().screenBrightness < 0) {
            brightness = 0.5f;
        }
        float change = 1f * direction / 100;
        brightness += change;
        brightness = Math.min(brightness, 1);
        brightness = Math.max(brightness, 0);
        // Stored as an offset from the middle brightness, in percent
        AppConfig.brightnessOffset = (int) ((brightness - 0.5f) * 100);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.screenBrightness = brightness;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Shows brightness as a percent with a brighter or dimmer icon around 0.5. It hides the volume
     * overlay so only one overlay shows, then restarts the brightness hide timer.
     */
    private void showBrightness(float brightness) {
        int brightnessPercent = (int) (brightness * 100);
        binding.brightnessPro.setProgress(brightnessPercent);
        if (brightness > 0.5f) {
            binding.imgBrightness.setImageResource(R.drawable.icon_brightness_increased);
        } else {
            binding.imgBrightness.setImageResource(R.drawable.icon_brightness_decreases);
        }
        binding.conBrightness.setVisibility(View.VISIBLE);
        binding.conVolume.setVisibility(View.GONE);
        scheduleHideBrightness();
        cancelHideVolume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatusEvent(StatusEvent event) {
        setPlayStatus(event.status);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveEvent(LiveEvent event) {
        openLive();
    }

    /**
     * Needs a login. Replaces the play list and current id, then plays the matching index; an id
     * not in the list gives -1, which playLesson ignores.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLessonListEvent(LessonListEvent event) {
        if (!checkLogin()) return;
        lessonList = event.videoList;
        currentVideoId = event.videoId;
        int playPosition = indexOfCurrentLesson();
        runOnUiThread(() -> {
            playLessonAt(playPosition);
        });
    }

    private void playLessonAt(int position) {
        playLesson(position);
    }

    private void cancelHideControls() {
        if (handler.hasMessages(MSG_HIDE_CONTROLS)) {
            handler.removeMessages(MSG_HIDE_CONTROLS);
        }
    }

    private void cancelHideBrightness() {
        if (handler.hasMessages(MSG_HIDE_BRIGHTNESS)) {
            handler.removeMessages(MSG_HIDE_BRIGHTNESS);
        }
    }

    /**
     * Cancelling first means repeated calls restart the 5 s delay instead of stacking messages;
     * the following hasMessages check then always passes. The other schedule helpers follow the
     * same pattern.
     */
    private void scheduleHideControls() {
        cancelHideControls();
        if (!handler.hasMessages(MSG_HIDE_CONTROLS)) {
            handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, 5000);
        }
    }

    /**
     * Each MSG_UPDATE_PROGRESS tick reposts itself in handler, so ticks repeat every second until
     * a pause, completion, a new lesson or a release cancels them.
     */
    private void scheduleProgressUpdate() {
        cancelProgressUpdate();
        if (!handler.hasMessages(MSG_UPDATE_PROGRESS)) {
            handler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 1000);
        }
    }

    private void cancelProgressUpdate() {
        if (handler.hasMessages(MSG_UPDATE_PROGRESS)) {
            handler.removeMessages(MSG_UPDATE_PROGRESS);
        }
    }

    private void scheduleHideBrightness() {
        cancelHideBrightness();
        if (!handler.hasMessages(MSG_HIDE_BRIGHTNESS)) {
            handler.sendEmptyMessageDelayed(MSG_HIDE_BRIGHTNESS, 2019);
        }
    }

    private void cancelHideVolume() {
        if (handler.hasMessages(MSG_HIDE_VOLUME)) {
            handler.removeMessages(MSG_HIDE_VOLUME);
        }
    }

    private void scheduleHideVolume() {
        cancelHideVolume();
        if (!handler.hasMessages(MSG_HIDE_VOLUME)) {
            handler.sendEmptyMessageDelayed(MSG_HIDE_VOLUME, 2019);
        }
    }

    /**
     * Uses integer percent of maxVolume: with a maximum of 15, volume 8 gives 53 and the
     * "increased" icon, while 7 gives 46 and the "decreases" icon.
     */
    private void updateVolumeIcon(int volume) {
        if (volume == 0) {
            binding.imgVolume.setImageResource(R.drawable.icon_volume_off);
        } else if ((volume * 100 / maxVolume) > 50) {
            binding.imgVolume.setImageResource(R.drawable.icon_volume_increased);
        } else {
            binding.imgVolume.setImageResource(R.drawable.icon_volume_decreases);
        }
    }

    /**
     * The lock button's selected state is the lock flag, and the double-tap and scroll gestures
     * also read it. In portrait the lock is cleared and the bottom bar stays shown; in landscape
     * locking hides both bars.
     */
    private void setControlsLocked(boolean locked) {
        if (isPortrait()) {
            binding.btnLock.setSelected(false);
            binding.conLandTopBar.setVisibility(View.GONE);
            binding.conPlayBottomToolBar.setVisibility(View.VISIBLE);
        } else {
            binding.btnLock.setSelected(locked);
            if (locked) {
                binding.conLandTopBar.setVisibility(View.GONE);
                binding.conPlayBottomToolBar.setVisibility(View.GONE);
            } else {
                binding.conLandTopBar.setVisibility(View.VISIBLE);
                binding.conPlayBottomToolBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hiding or showing the controls also closes any open list, definition or speed popup.
     */
    private void setControlsVisible(boolean visible) {
        controlsVisible = visible;
        if (visible) {
            binding.conToolBar.setVisibility(View.VISIBLE);
        } else {
            binding.conToolBar.setVisibility(View.GONE);
        }
        hideMenus();
    }

    /**
     * In portrait the player is 10/16 of screenWidth high, as on the lesson detail screen; for
     * example, 1080 gives 675. In landscape it fills the display.
     */
    private void updatePlayerSize() {
        if (isPortrait()) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    screenWidth * 10 / 16);
            binding.conLessonTop.setLayoutParams(lp);
        } else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    getResources().getDisplayMetrics().widthPixels,
                    getResources().getDisplayMetrics().heightPixels);
            binding.conLessonTop.setLayoutParams(lp);
        }
    }

    /**
     * Any orientation that is not landscape, including an undefined one, counts as portrait.
     */
    private boolean isPortrait() {
        return !(getApplicationContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    private void showVolume(int volume) {
        binding.volumePro.setProgress(volume);
        updateVolumeIcon(volume);
        binding.conBrightness.setVisibility(View.GONE);
        binding.conVolume.setVisibility(View.VISIBLE);
        cancelHideBrightness();
        scheduleHideVolume();
    }

    private void showLessonList() {
        // Until a video is picked there is no play list, and the popup's rows would read a null list.
        if (lessonList == null) {
            return;
        }
        // The popup is built on first use with the list current at that time.
        if (lessonListAdapter == null) {
            initLessonListAdapter();
        }
        lessonListAdapter.setSelectedPosition(indexOfCurrentLesson()).show(binding.conLessonTop);
    }

    /**
     * Position 0 or an unknown duration leaves the bars alone. Otherwise, for example, position
     * 45000 of 90000 gives progress 50 on both bars.
     */
    private void updateSeekProgress(int position) {
        if (position > 0 && duration > 0) {
            int posProgress = seekMax * position / duration;
            binding.txtCurTime.setText(TimeUtil.formatTime(position));
            binding.posSkbProgress.setProgress(posProgress);
            binding.landSkbProgress.setProgress(posProgress);
        }
   }

    /**
     * Posts the current id, position and duration to the bus on every progress tick, then moves
     * the bars.
     */
    private void reportPlaybackProgress() {
        if (player == null) {
            return;
        }
        int position = player.getCurrentPosition();
        LessonSelectEvent selectEvent = new LessonSelectEvent();
        selectEvent.videoId = currentVideoId;
        selectEvent.position = position;
        selectEvent.duration = duration;
        EventBus.getDefault().post(selectEvent);
        updateSeekProgress(position);
    }

    /**
     * Pausing needs no login; resuming does.
     */
    private void togglePlayPause() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        } else if (checkLogin()) {
            player.play();
        }
    }

    /**
     * 播放上一集。
     */
    private void playPrevious() {
        // Wraps around: with 5 lessons, index 0 goes to 4. A missing list or an unmatched id stops
        // here.
        int position = indexOfCurrentLesson();
        int count = lessonCount();
        if (position < 0 || count < 0) {
            return;
        }
        if (position == 0) {
            position = count - 1;
        } else {
            position--;
        }
        playLesson(position);
    }

    /**
     * Wraps the last lesson back to index 0. A missing list or an unmatched id stops here.
     */
    private void playNext() {
        int position = indexOfCurrentLesson();
        int count = lessonCount();
        if (position < 0 || count < 0) {
            return;
        }
        if (position == count - 1) {
            position = 0;
        } else {
            position++;
        }
        playLesson(position);
    }

    /**
     * Plays the list entry at position. It resets the controls, overlays and timers, shows the
     * buffering spinner until STATE_PREPARED or STATE_STARTED hides it, then hands the entry to
     * the player.
     */
    private void playLesson(final int position) {
        if (player == null) {
            return;
        }
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        if (position < 0) {
            return;
        }
        if (position < 0 || lessonList == null || lessonList.size() <= position) {
            currentLesson = null;
        } else {
            currentLesson = lessonList.get(position);
            // A face-check value above 1 is lowered to 1 before the entry reaches the player.
            if (currentLesson.getFaceChecked() > 1) {
                currentLesson.setFaceChecked(1);
            }
        }
        binding.txtLessonName.setText(lessonList.get(position).getTitle());
        playerPrepared = false;
        setControlsVisible(false);
        binding.conVolume.setVisibility(View.GONE);
        cancelHideVolume();
        binding.conBrightness.setVisibility(View.GONE);
        cancelHideBrightness();
        binding.proBuffer.setVisibility(View.VISIBLE);
        cancelHideControls();
        cancelProgressUpdate();
        // currentVideoId is updated before the popup refresh so that indexOfCurrentLesson finds
        // the new row.
        currentVideoId = lessonList.get(position).getVideoId();
        if (lessonListAdapter != null) {
            lessonListAdapter.setSelectedPosition(indexOfCurrentLesson()).refresh();
        }

        // Bit rates belong to the previous video, so the definition menu is dropped and rebuilt on
        // the next tap.
        if (definitionMenu != null) {
            definitionMenu.dismiss();
            definitionMenu = null;
        }

        player.setVideoData(lessonList.get(position));

        // View history is recorded only for lesson type "26".
        if (!TextUtils.isEmpty(currentVideoId) && "26".equals(getLessonType())) {
            recordVideoView(currentVideoId);
        }
    }

    /**
     * The index maps into speedList. Before prepare, the speed, label and selection stay unchanged
     * and the menu just closes. Exceptions are swallowed. A null player or an out-of-range index
     * returns false without dismissing.
     */
    private boolean onSpeedSelected(int index, PowerMenuItem item) {
        try {
            if (player == null) {
                return false;
            }
            if (index < 0 || index >= speedList.size()) {
                return false;
            }
            PlaySpeed speed = speedList.get(index);
            if (playerPrepared) {
                binding.btnSpeedPlay.setText(speed.getName());
                player.setSpeed(speed.getValue());
                speedMenu.setSelectedPosition(index);
            }
        } catch (Exception e) {

        }
        speedMenu.dismiss();
        return true;
    }

    private void hideMenus() {
        if (lessonListAdapter != null) {
            lessonListAdapter.dismiss();
        }
        if (definitionMenu != null) {
            definitionMenu.dismiss();
        }
        if (speedMenu != null) {
            speedMenu.dismiss();
        }
    }

    /**
     * Opens a live room only when the details carry an mdUrl or a positive bjy; otherwise shows a
     * "no live lesson" toast.
     */
    private void openLive() {
        if (lessonInfo != null && (!TextUtils.isEmpty(lessonInfo.mdUrl) || lessonInfo.bjy > 0)) {
            ArrayList<CourseDetailResponse.TeacherInfo> t = lessonInfo.teacher;
            String tn = "";
            if (t != null) {
                // Joins teacher names with commas, for example "A" and "B" become "A,B"; the
                // result goes to setSessionId.
                for (CourseDetailResponse.TeacherInfo teacherInfo : t) {
                    if (tn.equals("")) {
                        tn = teacherInfo.tname;
                    } else {
                        tn += "," + teacherInfo.tname;
                    }
                }
            }
            // The tool is created once and reused; onDestroy releases it.
            if (liveTool == null) {
                liveTool = new OpenLiveTool(this);
            }
            liveTool.setRoomId(lessonInfo.title)
                    .setSessionId(tn)
                    .setLessonId(lessonId)
                    .setCourseId(lessonInfo.bjy)
                    .setChannelId(lessonInfo.mdUrl)
                    .openLive();
        } else {
            ToastUtil.show(context, "无直播课");
        }
    }

    /**
     * Sends the video id with lessonId as the slide id; the success callback does nothing.
     */
    protected void recordVideoView(String videoId) {
        VideoSlideRequest request = new VideoSlideRequest();
        request.videoId = videoId;
        request.slideId = lessonId;
        presenter.recordViewHistory(request, new HandleErrorObserver<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse data) {

            }
        });
    }

    /**
     * Linear search for the first entry whose id equals currentVideoId; -1 when there is no list
     * or no match.
     */
    private int indexOfCurrentLesson() {
        int position = -1;
        if (lessonList != null) {
            for (int i = 0; i < lessonList.size(); i++) {
                VideoInfo lesson = lessonList.get(i);
                if (lesson.getVideoId().equals(currentVideoId)) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    /**
     * -1 when no list exists, which playPrevious and playNext treat as "stop".
     */
    private int lessonCount() {
        return lessonList != null ? lessonList.size() : -1;
    }

    /**
     * Width is 50 dp per item, so the five-item speed menu is 250 dp wide.
     */
    private PowerMenu createPowerMenu(int itemCount) {
        return new PowerMenu.Builder(this).setAnimation(PowerMenuPlacement.SHOWUP_BOTTOM_RIGHT)
                .setWidth(DensityUtil.dp2px(this, itemCount * 50))
                .setMenuRadius(DensityUtil.dp2px(this, 2.0F))
                .setMenuShadow(DensityUtil.dp2px(this, 2.0F))
                .setTextColor(getColor(R.color.white))
                .setTextTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL))
                .setTextSize(12)
                .setTextGravity(17)
                .setSelectedTextColor(getColor(R.color.color2afadf))
                .setMenuColor(getColor(R.color.colorb2000000))
                .setShowBackground(false)
                .setBackgroundAlpha(0)
                .setSelectedMenuColor(getColor(R.color.colorb2000000))
                .build();
    }

    /**
     * 选择视频清晰度。
     */
    private void showDefinitionMenu() {
        // The menu is built from the player's bit-rate list, marking the current one selected by
        // reference equality. It is kept until playLesson drops it, so it is built once per video.
        if (player == null) {
            return;
        }
        ArrayList<VideoDefinition2> bitRateList = player.getBitRateList();
        ArrayList<PowerMenuItem> bitRateMenuItems = new ArrayList<>();
        for (int i = 0; i < bitRateList.size(); i++) {
            bitRateMenuItems.add(new PowerMenuItem(bitRateList.get(i).getName(), bitRateList.get(i) == player.getBitRate(), bitRateList.get(i)));
        }
        definitionMenu = createPowerMenu(bitRateList.size());
        definitionMenu.setOnMenuItemClickListener((index, item) -> onBitrateSelected(bitRateList, index, item));
        definitionMenu.addItemList(bitRateMenuItems);
    }

    /**
     * The label and the selection change only when changeBitRate reports success. Exceptions are
     * logged, and the menu closes on every path except a null player.
     */
    private boolean onBitrateSelected(ArrayList<VideoDefinition2> bitRateList, int index, PowerMenuItem item) {
        try {
            if (player == null) {
                return false;
            }
            VideoDefinition2 bitRate = bitRateList.get(index);
            if (player.changeBitRate(bitRate)) {
                binding.btnDefinition.setText(bitRate.getName());
                definitionMenu.setSelectedPosition(index);
            }
        } catch (Exception e) {
            Logger2.error("player error", e.getMessage());
        }
        definitionMenu.dismiss();
        return true;
    }

    /**
     * The popup is given the screen height and the list as it stands when first created.
     */
    private void initLessonListAdapter() {
        lessonListAdapter = new VideoListPopup(this,
                getResources().getDisplayMetrics().heightPixels,
                lessonList);
        lessonListAdapter.setOnItemClickListener(this::onLessonItemClick);
    }

    /**
     * Needs a login; the clicked row position is used as the play-list index.
     */
    private void onLessonItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (checkLogin()) {
            playLesson(position);
            lessonListAdapter.setSelectedPosition(position);
            lessonListAdapter.refresh();
            if (lessonListAdapter != null) {
                lessonListAdapter.dismiss();
            }
        }
    }

    private void initPlayer() {
        player = createPlayer();
        if (player == null) {
            return;
        }
        // Inserted at child index 0, so the player draws below the other controls inside conPlay.
        binding.conPlay.addView((View) player, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        player.attachActivity(this);
        player.setOnPlayerStatusListener(new PlayerItem.PlayerItemListener() {
            @Override
            public void onAdShown() {
                binding.proBuffer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdEnd() {
                binding.proBuffer.setVisibility(View.GONE);
            }

            @Override
            public void onStateChanged(PlayerState state, Object extra) {
                // On prepare it decides whether to start, then syncs the speed label by exact
                // float match against speedList, the definition label, duration and total time.
                if (state == PlayerState.STATE_PREPARED) {
                    if (isFinishing()) {
                        return;
                    }
                    playerPrepared = true;
                    if (!pausedWhileLoading) {
                        // A null playWhenReady, meaning no pause was recorded, starts playback;
                        // false, meaning it was paused when the activity left, keeps it paused.
                        if (playWhenReady == null || playWhenReady) {
                            player.play();
                        }
                    } else {
                        // The activity paused during loading, so playback is stopped; onResume
                        // calls onHostResume once it returns.
                        player.stop();
                    }
                    float speed = player.getSpeed();
                    for (int i = 0; i < speedList.size(); i++) {
                        if (speedList.get(i).getValue() == speed) {
                            binding.btnSpeedPlay.setText(speedList.get(i).getName());
                            speedMenu.setSelectedPosition(i);
                            break;
                        }
                    }
                    VideoDefinition2 bitRate = player.getBitRate();
                    binding.btnDefinition.setText(bitRate.getName());
                    duration = player.getDuration();
                    binding.proBuffer.setVisibility(View.GONE);
                    binding.txtTotalTime.setText("/" + TimeUtil.formatTime(duration));
                } else if (state == PlayerState.STATE_BUFF_START) {
                    if (isFinishing()) {
                        return;
                    }
                    // The spinner shows only if buffering interrupts active playback.
                    if (player.isPlaying()) {
                        binding.proBuffer.setVisibility(View.VISIBLE);
                    }
                } else if (state == PlayerState.STATE_BUFF_END) {
                    if (isFinishing()) {
                        return;
                    }
                    binding.proBuffer.setVisibility(View.GONE);
                } else if (state == PlayerState.STATE_PAUSED) {
                    binding.ivPlay.setImageResource(R.drawable.btn_land_player_play);
                    binding.btnPlay.setImageResource(R.drawable.icon_play);
                    cancelProgressUpdate();
                } else if (state == PlayerState.STATE_STARTED) {
                    if (isFinishing()) {
                        return;
                    }
                    binding.proBuffer.setVisibility(View.GONE);
                    binding.ivPlay.setImageResource(R.drawable.btn_land_player_pause);
                    binding.btnPlay.setImageResource(R.drawable.icon_pause);
                    scheduleProgressUpdate();
                } else if (state == PlayerState.STATE_ERROR) {
                    if (isFinishing()) {
                        return;
                    }
                    // For errors, extra is treated as the message text.
                    ToastUtil.show(getApplicationContext(), (String) extra);
                } else if (state == PlayerState.STATE_PLAYBACK_COMPLETED) {
                    binding.ivPlay.setImageResource(R.drawable.btn_land_player_play);
                    binding.btnPlay.setImageResource(R.drawable.icon_play);
                    cancelProgressUpdate();
                }
            }

            @Override
            public void onBufferProgress(int percent) {
                if (isFinishing()) {
                    return;
                }
                binding.posSkbProgress.setSecondaryProgress(percent);
                binding.landSkbProgress.setSecondaryProgress(percent);
            }
        });
    }

    /**
     * Runs when the configuration turns landscape. It swaps the portrait seek bar for the
     * landscape one, hides the app bar tools and tabs, applies immersive system UI and fullscreen,
     * then reapplies the current lock state.
     */
    private void enterFullscreen() {
        updatePlayerSize();

        binding.conLessonTop.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        binding.conLandPlaycon.setVisibility(View.VISIBLE);
        binding.btnPlay.setVisibility(View.GONE);
        binding.posSkbProgress.setVisibility(View.GONE);
        binding.landSkbProgress.setVisibility(View.VISIBLE);
        binding.btnFullscreen.setImageResource(R.drawable.ic_video_min);
        binding.barTool.setVisibility(View.GONE);
        binding.viewLessonSimple.setVisibility(View.GONE);
        binding.tabLesson.setVisibility(View.GONE);
        binding.vpLesson.setVisibility(View.GONE);
        binding.conPlayerRight.setVisibility(View.VISIBLE);
        binding.btnLock.setVisibility(View.VISIBLE);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setControlsLocked(binding.btnLock.isSelected());
        setAppBarScrollable(true);
    }

    /**
     * Reverses enterFullscreen for portrait. View.VISIBLE is 0, the same value as
     * SYSTEM_UI_FLAG_VISIBLE, so the immersive flags are cleared. It also hides both overlays,
     * cancels their timers and unlocks.
     */
    private void exitFullscreen() {
        updatePlayerSize();
        binding.conLessonTop.setSystemUiVisibility(View.VISIBLE);
        binding.conLandPlaycon.setVisibility(View.GONE);
        binding.btnPlay.setVisibility(View.VISIBLE);
        binding.btnFullscreen.setImageResource(R.drawable.ic_video_full);
        binding.barTool.setVisibility(View.VISIBLE);
        binding.conPlayerRight.setVisibility(View.GONE);
        binding.btnLock.setVisibility(View.GONE);

        binding.posSkbProgress.setVisibility(View.VISIBLE);
        binding.landSkbProgress.setVisibility(View.GONE);

        binding.viewLessonSimple.setVisibility(View.VISIBLE);
        binding.tabLesson.setVisibility(View.VISIBLE);
        binding.vpLesson.setVisibility(View.VISIBLE);
        binding.conVolume.setVisibility(View.GONE);
        cancelHideVolume();
        binding.conBrightness.setVisibility(View.GONE);

        cancelHideBrightness();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setControlsLocked(false);
        setAppBarScrollable(false);
    }

    @Override
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_change_video: {
                setControlsVisible(false);
                showLessonList();
                break;
            }
            case R.id.btn_back: {
                onBackPressed();
                break;
            }
            case R.id.btn_collect: {
                fetchPlayStatus();
                break;
            }
            case R.id.btn_land_exit: {
                onBackPressed();
                break;
            }
            case R.id.btn_speed_play: {
                if (speedMenu != null) {
                    speedMenu.showAsDropDown(v);
                }
                break;
            }
            case R.id.btn_definition: {
                if (definitionMenu == null) {
                    // The menu is built lazily the first time for each video; it stays null when
                    // there is no player.
                    showDefinitionMenu();
                }
                if (definitionMenu != null) {
                    definitionMenu.showAsDropDown(v);
                }
                break;
            }
            case R.id.btn_lock: {
                setControlsLocked(!binding.btnLock.isSelected());
                break;
            }
            case R.id.iv_video_next: {
                if (!checkLogin()) {
                    return;
                }
                playNext();
                break;
            }
            case R.id.iv_video_back: {
                if (!checkLogin()) {
                    return;
                }
                playPrevious();
                break;
            }
            case R.id.btn_play:
            case R.id.iv_play: {
                togglePlayPause();
                break;
            }
            case R.id.btn_fullscreen: {
                if (isPortrait()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    enableAutoRotate();
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            }
            case R.id.btn_base_list_play: {
                if (!checkLogin()) {
                    return;
                }
                if (playStatus == LessonStatus.STATUS_WAIT_LIVE) {
                    openLive();
                } else if (playStatus == LessonStatus.STATUS_WAIT_VIDEO) {
                    onWaitVideoPlay();//开始播放
                }
                break;
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if ((event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN)
                || (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP)) {
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (currentVolume != volume) {
                currentVolume = volume;
                showVolume(currentVolume);
            }
            if (!isPortrait() && playerPrepared) {
                setControlsVisible(true);
                scheduleHideControls();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (binding.conPlay.getVisibility() == View.VISIBLE && player != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    cancelHideControls();
                    break;
                case MotionEvent.ACTION_UP:
                    if (controlsVisible && !ViewUtil.isTouchInView(binding.conPlayBottomToolBar, ev.getX(), ev.getY())) {
                        setControlsVisible(false);
                        cancelHideControls();
                    } else {
                        setControlsVisible(true);
                        scheduleHideControls();
                    }
                    break;
            }
            // In landscape, ACTION_UP commits any swipe seek before the gesture detector sees the
            // event, then resets the hint and the target so a later tap does not seek again.
            if (!isPortrait()) {
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    if (seekTargetPosition >= 0) {
                        player.seek((int) seekTargetPosition);
                        updateSeekProgress((int) seekTargetPosition);
                    }
                    binding.llTouchSeekProgressBg.setVisibility(View.GONE);
                    binding.txtTouchProgress.setText("00:00:00/00:00:00");
                    binding.imgTouchProgress.setImageResource(R.drawable.icon_progress_forward);
                    seekTargetPosition = -1;
                }
                gestureDetector.onTouchEvent(ev);
            }
        }
        // An IllegalArgumentException from normal dispatch is swallowed and the touch reported as
        // unhandled.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    protected void onPause() {
        if (player != null) {
            if (playerPrepared) {
                if (player.isPlaying()) {
                    playWhenReady = true;
                } else {
                    playWhenReady = false;
                }
                player.onHostPause();
            } else {
                pausedWhileLoading = true;
            }
        }
        super.onPause();
        hideMenus();
        cancelHideControls();
        setControlsVisible(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fetchLessonStatus();
        if (player != null) {
            if (pausedWhileLoading) {
                pausedWhileLoading = false;
                if (playerPrepared) {
                    player.onHostResume();
                }
            } else {
                if (playWhenReady != null && playWhenReady && playerPrepared) {
                    player.onHostResume();
                }
            }
        }
    }

    @Override
    protected void onReleaseResources() {
        if (player != null) {
            player.release();
            player.destroy();
        }
        cancelHideBrightness();
        cancelHideVolume();
        cancelProgressUpdate();
        cancelHideControls();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (liveTool != null) {
            liveTool.release();
        }
        EventBus.getDefault().unregister(this);
        currentLesson = null;
        this.brightness = -1;
    }

    @Override
    public void onBackPressed() {
        if (isPortrait()) {
            super.onBackPressed();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        hideMenus();
        //竖屏
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            exitFullscreen();
        } else {
            enterFullscreen();
        }
    }

    /**
     * Converts any progress change into a position: progress 25 of 100 with duration 120000 gives
     * 30000. The seek runs only when the drag ends, and auto-hide is paused while dragging.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        int pendingSeekPosition = 0;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            pendingSeekPosition = progress * duration / seekBar.getMax();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            cancelHideControls();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (player != null) {
                player.seek(pendingSeekPosition);
            }
            scheduleHideControls();
        }
    };

    /**
     * Built during construction, so it uses the looper of the thread that creates the activity,
     * the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE_PROGRESS:
                    reportPlaybackProgress();
                    scheduleProgressUpdate();
                    break;
                case MSG_HIDE_CONTROLS:
                    setControlsVisible(false);
                    break;
                case MSG_HIDE_BRIGHTNESS:
                    binding.conBrightness.setVisibility(View.GONE);
                    break;
                case MSG_HIDE_VOLUME:
                    binding.conVolume.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Landscape swipe gestures. The first scroll of each gesture fixes its direction until the
     * next down. Horizontal swipes seek; vertical swipes set brightness on the left half and
     * volume on the right.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private Boolean isHorizontalScroll;
        private float downX;
        /**
         * downX holds the playback position at touch down and is the base for the seek target;
         * startVolume is the base for volume.
         */
        private float startVolume;

        @Override
        public boolean onDown(MotionEvent e) {
            if (player != null) {
                // Per-gesture state is reset only while a player exists.
                accumulatedScroll = 0;
                isHorizontalScroll = null;
                downX = player.getCurrentPosition();
                startVolume = currentVolume;
                seekTargetPosition = -1;
            }
            return super.onDown(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // While locked, double taps do nothing.
            if (binding.btnLock.isSelected()) {
                return true;
            }
            setControlsVisible(true);
            togglePlayPause();
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (isFinishing()) {
                return true;
            }
            if (binding.btnLock.isSelected()) {
                return true;
            }
            if (isPortrait()) {
                //竖屏
                return true;
            }
            if (isHorizontalScroll == null) {
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    isHorizontalScroll = true;
                } else {
                    isHorizontalScroll = false;
                }
            }

            if (isHorizontalScroll) {
                adjustSeekByScroll(distanceX);
            } else {
                int width = getResources().getDisplayMetrics().widthPixels;
                if (e1 == null) {
                    return super.onScroll(e1, e2, distanceX, distanceY);
                }
                int x = (int) e1.getX();
                if (x < width / 2) {
                    // distanceY is the previous y minus the current one, so moving the finger up
                    // brightens. Each scroll callback moves brightness 2 points whatever the
                    // distance.
                    if (distanceY > 0) {
                        adjustBrightness(2);
                    } else {
                        adjustBrightness(-2);
                    }
                    showBrightness(brightness);
                } else {
                    adjustVolumeByScroll(distanceY);
                }
            }

            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        /**
         * Scrolling 75% of the screen height spans the full volume range. With height 2000 the
         * factor is 1500, so a maximum of 15, a start of 5 and 500 px upward give 5 + 15·500/1500
         * = 10, clamped to 0..max. Flag 0 shows no system volume UI.
         */
        private void adjustVolumeByScroll(float distanceY) {
            setControlsVisible(true);
            accumulatedScroll += distanceY;
            float screenVolumeScrollFactor = getResources().getDisplayMetrics().heightPixels * 0.75f;
            currentVolume = (int) (startVolume + maxVolume * accumulatedScroll / screenVolumeScrollFactor);
            if (currentVolume < 0) {
                currentVolume = 0;
            } else if (currentVolume > maxVolume) {
                currentVolume = maxVolume;
            }
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            showVolume(currentVolume);
        }

        /**
         * A full screen width spans the whole duration, and a rightward drag gives a negative
         * distanceX, which moves the target forward. With width 2000, duration 600000 and a start
         * at 100000, a 500 px rightward drag gives 250000, clamped to 0..duration.
         */
        private void adjustSeekByScroll(float distanceX) {
            setControlsVisible(true);
            accumulatedScroll += distanceX;
            float seekScrollFactor = getResources().getDisplayMetrics().widthPixels;
            seekTargetPosition = downX - duration * accumulatedScroll / seekScrollFactor;
            if (seekTargetPosition < 0) {
                seekTargetPosition = 0;
            } else if (seekTargetPosition > duration) {
                seekTargetPosition = duration;
            }
            binding.llTouchSeekProgressBg.setVisibility(View.VISIBLE);
            binding.txtTouchProgress.setText(TimeUtil.formatTime((long)seekTargetPosition) + "/" + TimeUtil.formatTime(duration));
            if(distanceX <= 0){
                binding.imgTouchProgress.setImageResource(R.drawable.icon_progress_forward);
            }else{
                binding.imgTouchProgress.setImageResource(R.drawable.icon_progress_back);
            }
        }
    }
}
