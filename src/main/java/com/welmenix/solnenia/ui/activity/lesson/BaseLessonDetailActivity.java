/*
 * Runs a lesson detail screen around a video player that a subclass supplies through createPlayer:
 * a portrait layout with a cover image and tabs, and a landscape fullscreen mode with gesture
 * controls. onCreate inflates the binding, registers on EventBus, reads the audio stream and
 * restores brightness, then runs loadData and initView; initView builds the speed menu before the
 * player because the player's prepared callback reads it. A Handler drives a one-second progress
 * tick and delayed hiding of the controls, volume and brightness panels. The flags prepared,
 * paused and autoPlay link lifecycle callbacks to asynchronous preparation, and LessonListEvent
 * picks which video plays while LessonSelectEvent reports progress.
 */
package com.welmenix.solnenia.ui.activity.lesson;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.welmenix.solnenia.AppConfig;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityLessonBaseDetailBinding;
import com.welmenix.solnenia.entity.response.CourseDetailResponse;
import com.welmenix.solnenia.entity.response.VideoInfo;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.ui.adapter.TablayoutPagerAdapter;
import com.welmenix.solnenia.ui.view.lesson.LessonDetailTeacherInfoView;
import com.welmenix.solnenia.ui.view.lesson.PlayerSwitchItem.PlayerItem;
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

import event.LessonListEvent;
import event.LessonSelectEvent;
import event.StatusEvent;

import app.lesson.model.LessonStatus;
import app.lesson.model.PlaySpeed;
import app.lesson.model.PlayerState;
import app.lesson.model.VideoDefinition2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses provide the player and the pager tabs by overriding createPlayer and addTabs; both
 * are empty here, so without an override player stays null and every player-dependent path returns
 * early.
 */
public class BaseLessonDetailActivity extends BaseLessonActivity {
    /**
     * Becomes true only in the STATE_PREPARED callback and false again when a new video is loaded
     * or the player is released; speed changes, key-driven controls and host resume all wait for
     * it.
     */
    private boolean prepared;
    /**
     * Kept in the same order as the speed menu items, so menu index i maps to speedList.get(i) in
     * onSpeedSelected and in the prepared callback.
     */
    private ArrayList<PlaySpeed> speedList;
    private String videoId;
    /**
     * Null until the first onPause, and then means play on prepare; afterwards it records whether
     * the player was playing when the activity paused, which onResume and the prepared callback
     * consult.
     */
    private Boolean autoPlay;
    private PlayerItem player;
    ActivityLessonBaseDetailBinding binding;
    private PowerMenu definitionMenu;
    /**
     * Used as the max of both seek bars, so bar values run 0..100 and are converted to player
     * positions through duration.
     */
    private int seekMax = 100;
    /**
     * Mirrors the visibility of conToolBar; only setControlsVisible writes it, and a touch release
     * decides whether to show or hide based on it.
     */
    private boolean controlsVisible = false;
    /**
     * seekByScroll writes it clamped to 0..duration, and dispatchTouchEvent applies it once the
     * finger lifts.
     */
    private float seekTarget = -1; // 拖动时的目标 position，未拖动时为 -1
    private int currentVolume;
    private int maxVolume;
    private AudioManager audioManager;
    private GestureDetector gestureDetector;
    /**
     * Scroll distance summed since the last onDown, used by both the horizontal seek and the
     * vertical volume gestures.
     */
    private float totalScroll;
    private PowerMenu speedMenu;
    // 亮度
    private float brightness = -1;
    /**
     * Set when the activity pauses before the player is prepared, so the prepared callback stops
     * playback instead of starting it; onResume clears it.
     */
    private boolean paused = false;
    /**
     * Total length read from the player when it is prepared; while it is 0, updateSeekProgress
     * does nothing and the seek bar listener computes position 0.
     */
    private int duration = 0;

    /**
     * Message codes for handler; each scheduleX method removes pending messages of its code before
     * posting, so at most one message per code is queued.
     */
    private final int MSG_UPDATE_PROGRESS = 1000;
    private final int MSG_HIDE_CONTROLS = 1001;
    private final int MSG_HIDE_BRIGHTNESS_PANEL = 1002;
    private final int MSG_HIDE_VOLUME_PANEL = 1003;

    /**
     * 更新视频播放进度，定时隐藏控制栏、音量和亮度面板
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HIDE_CONTROLS:
                    setControlsVisible(false);
                    break;
                case MSG_HIDE_VOLUME_PANEL:
                    binding.conVolume.setVisibility(View.GONE);
                    break;
                case MSG_HIDE_BRIGHTNESS_PANEL:
                    binding.conBrightness.setVisibility(View.GONE);
                    break;
                // The tick re-arms itself: each run posts progress and queues the next one a
                // second later, so the loop continues until cancelProgressUpdate is called on
                // pause, completion, a new video or release.
                case MSG_UPDATE_PROGRESS:
                    saveProgress();
                    scheduleProgressUpdate();
                    break;
            }
        }
    };

    /**
     * Shared by the portrait and landscape seek bars; the player seeks only once, when the finger
     * lifts, and the auto-hide timer is suspended during the drag so the controls stay up.
     */
    SeekBar.OnSeekBarChangeListener progressListener = new SeekBar.OnSeekBarChangeListener() {
        int seekValue = 0;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Multiplying before dividing keeps integer precision, e.g. duration 600000 and
            // progress 25 of 100 gives 150000; this also runs for programmatic setProgress calls,
            // which is harmless because seeking happens only in onStopTrackingTouch.
            seekValue = duration * progress / seekBar.getMax();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            cancelHideControls();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (player != null) {
                player.seek(seekValue);
            }
            scheduleHideControls();
        }
    };

    /**
     * Cancelling first restarts the 2019 ms countdown on every call, so the brightness panel
     * disappears that long after the last adjustment rather than after the first.
     */
    private void scheduleHideBrightnessPanel() {
        cancelHideBrightnessPanel();
        if (!handler.hasMessages(MSG_HIDE_BRIGHTNESS_PANEL)) {
            handler.sendEmptyMessageDelayed(MSG_HIDE_BRIGHTNESS_PANEL, 2019);
        }
    }

    /**
     * Restarts the five-second auto-hide countdown for the control bar; touch, key and gesture
     * handlers call this after showing the controls.
     */
    private void scheduleHideControls() {
        cancelHideControls();
        if (!handler.hasMessages(MSG_HIDE_CONTROLS)) {
            handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, 5 * 1000);
        }
    }

    /**
     * Queues the next progress tick one second ahead; STATE_STARTED starts the loop and the tick
     * handler keeps it going.
     */
    private void scheduleProgressUpdate() {
        cancelProgressUpdate();
        if (!handler.hasMessages(MSG_UPDATE_PROGRESS)) {
            handler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 1000);
        }
    }

    /**
     * Restarts the 2019 ms countdown after which the volume panel is hidden.
     */
    private void scheduleHideVolumePanel() {
        cancelHideVolumePanel();
        if (!handler.hasMessages(MSG_HIDE_VOLUME_PANEL)) {
            handler.sendEmptyMessageDelayed(MSG_HIDE_VOLUME_PANEL, 2019);
        }
    }

    private void cancelHideBrightnessPanel() {
        if (handler.hasMessages(MSG_HIDE_BRIGHTNESS_PANEL)) {
            handler.removeMessages(MSG_HIDE_BRIGHTNESS_PANEL);
        }
    }

    private void cancelHideControls() {
        if (handler.hasMessages(MSG_HIDE_CONTROLS)) {
            handler.removeMessages(MSG_HIDE_CONTROLS);
        }
    }

    private void cancelProgressUpdate() {
        if (handler.hasMessages(MSG_UPDATE_PROGRESS)) {
            handler.removeMessages(MSG_UPDATE_PROGRESS);
        }
    }

    private void cancelHideVolumePanel() {
        if (handler.hasMessages(MSG_HIDE_VOLUME_PANEL)) {
            handler.removeMessages(MSG_HIDE_VOLUME_PANEL);
        }
    }

    /**
     * In portrait the player area gets full width and a height of 10/16 of the inherited
     * screenWidth, e.g. 1080 px wide gives 675 px; in landscape it takes the full display size
     * from the current metrics.
     */
    private void updateVideoLayout() {
        if (isPortrait()) {
            ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    screenWidth * 10 / 16);
            binding.conLessonTop.setLayoutParams(lp);
        } else {

            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels,
                    getResources().getDisplayMetrics().heightPixels);
            binding.conLessonTop.setLayoutParams(layoutParams);
        }
    }

    /**
     * Called on every progress tick; it posts the current video id, position and duration on the
     * default EventBus for other subscribers, then moves the seek bars and current-time text.
     */
    private void saveProgress() {
        if (player == null) {
            return;
        }
        int position = player.getCurrentPosition();
        LessonSelectEvent event = new LessonSelectEvent();
        event.videoId = videoId;
        event.position = position;
        event.duration = duration;
        EventBus.getDefault().post(event);
        // 更新当前播放进度
        updateSeekProgress(position);
    }

    /**
     * 调整播放器亮度
     *
     * @param seek 亮度调整数值
     */
    private void adjustBrightness(int seek) {
        // seek is a step in hundredths of full brightness; zero changes nothing and larger steps
        // are clamped to plus or minus 100.
        if (seek == 0) {
            return;
        }
        // 调整数值限制在 -100 到 100 之间
        if (seek > 0) {
            seek = Math.min(seek, 100);
        } else {
            seek = Math.max(seek, -100);
        }
        // A negative window brightness means no override is set, so when this screen has not set
        // one either, the adjustment starts from the midpoint 0.5.
        if (brightness < 0 && getWindow().getAttributes().screenBrightness < 0) {
            brightness = 0.5f;
        }
        // The result is clamped to 0..1 and stored as AppConfig.brightnessProgress on a -50..50
        // scale; onCreate replays that value through this method, e.g. progress 20 gives 0.5 + 0.2
        // = 0.7 again.
        float distance = seek * 1.0f / 100;
        brightness += distance;
        brightness = Math.min(brightness, 1);
        brightness = Math.max(brightness, 0);
        AppConfig.brightnessProgress = (int) ((brightness - 0.5f) * 100);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = brightness;
        getWindow().setAttributes(lp);
    }

    /**
     * Pausing is always allowed, but starting playback also requires the inherited checkLogin to
     * pass.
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
     * Picks one of three icons by share of maxVolume: zero shows the muted icon, more than half
     * the increased one, otherwise the decreased one; e.g. with max 15, volume 8 gives 53
     * (increased) and 7 gives 46.
     */
    private void updateVolumeIcon(int progress) {
        if (progress == 0) {
            binding.imgVolume.setImageResource(R.drawable.icon_volume_off);
        } else if (progress * 100 / maxVolume > 50) {
            binding.imgVolume.setImageResource(R.drawable.icon_volume_increased);
        } else {
            binding.imgVolume.setImageResource(R.drawable.icon_volume_decreases);
        }
    }

    /**
     * Switches to the landscape control set; updateVideoLayout reads the new configuration, so
     * this must run after the orientation has changed.
     */
    private void enterFullscreen() {
        updateVideoLayout();
        binding.conLessonTop.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        binding.conLandPlaycon.setVisibility(View.VISIBLE);
        binding.btnPlay.setVisibility(View.GONE);
        binding.posSkbProgress.setVisibility(View.GONE);
        binding.landSkbProgress.setVisibility(View.VISIBLE);
        binding.btnFullscreen.setImageResource(R.drawable.ic_video_min);
        binding.barTool.setVisibility(View.GONE);
        binding.tabLesson.setVisibility(View.GONE);
        binding.vpLesson.setVisibility(View.GONE);
        binding.conPlayerRight.setVisibility(View.VISIBLE);
        binding.btnLock.setVisibility(View.VISIBLE);
        // 设置全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Re-applies the current lock button state, so a screen that was locked stays locked after
        // rotating.
        updateLockState(binding.btnLock.isSelected());
        setAppBarScrollable(true);
    }

    /**
     * Restores the portrait control set and hides the volume and brightness panels, cancelling
     * their timers so a pending hide message does not act later.
     */
    private void exitFullscreen() {
        updateVideoLayout();
        binding.conLessonTop.setSystemUiVisibility(View.VISIBLE);
        binding.conLandPlaycon.setVisibility(View.GONE);
        binding.btnPlay.setVisibility(View.VISIBLE);
        binding.btnFullscreen.setImageResource(R.drawable.ic_video_full);
        binding.barTool.setVisibility(View.VISIBLE);
        binding.conPlayerRight.setVisibility(View.GONE);
        binding.btnLock.setVisibility(View.GONE);
        binding.posSkbProgress.setVisibility(View.VISIBLE);
        binding.landSkbProgress.setVisibility(View.GONE);
        binding.tabLesson.setVisibility(View.VISIBLE);
        binding.vpLesson.setVisibility(View.VISIBLE);
        binding.conVolume.setVisibility(View.GONE);
        cancelHideVolumePanel();
        binding.conBrightness.setVisibility(View.GONE);
        cancelHideBrightnessPanel();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Passing false is redundant in portrait, where updateLockState always clears the lock.
        updateLockState(false);
        setAppBarScrollable(false);
    }

    /**
     * 播放视频
     */
    private void playVideo(VideoInfo video) {
        // Returns without changing any state when there is no player or video, the user is not
        // logged in, or the activity is finishing.
        if (player == null) {
            return;
        }
        if (video == null) {
            return;
        }
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        binding.txtVideoLessonName.setText(video.getTitle());
        // prepared is cleared so speed selection and key handling wait for the new STATE_PREPARED;
        // the buffering spinner stays visible until the player reports start or buffering end.
        prepared = false;
        setControlsVisible(false);
        binding.conVolume.setVisibility(View.GONE);
        cancelHideVolumePanel();
        binding.conBrightness.setVisibility(View.GONE);
        cancelHideBrightnessPanel();
        binding.proBuffer.setVisibility(View.VISIBLE);
        cancelHideControls();
        cancelProgressUpdate();
        // The definition menu was built from the previous video's bit-rate list, so it is dropped
        // here and rebuilt on the next click of the definition button.
        if (definitionMenu != null) {
            definitionMenu.dismiss();
            definitionMenu = null;
        }
        videoId = video.getVideoId();
        player.setVideoData(video);
    }

    /**
     * Only dismisses; the menus are kept, so their selection state survives.
     */
    private void dismissPowerMenus() {
        if (definitionMenu != null) {
            definitionMenu.dismiss();
        }
        if (speedMenu != null) {
            speedMenu.dismiss();
        }
    }

    /**
     * The width grows at 50 dp per item, e.g. the five speeds give a 250 dp menu; it is anchored
     * above the bottom-right of its anchor view.
     */
    private PowerMenu createPowerMenu(int itemCount) {
        PowerMenu menu = new PowerMenu.Builder(BaseLessonDetailActivity.this)
                .setPlacement(PowerMenuPlacement.SHOWUP_BOTTOM_RIGHT)
                .setWidth(DensityUtil.dp2px(BaseLessonDetailActivity.this, 50 * itemCount))
                .setMenuMargin(DensityUtil.dp2px(BaseLessonDetailActivity.this, 2))
                .setMenuPadding(DensityUtil.dp2px(BaseLessonDetailActivity.this, 2))
                .setTextColor(getColor(R.color.white))
                .setTextTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL))
                .setTextSize(12)
                .setTextGravity(Gravity.CENTER)
                .setSelectedTextColor(getColor(R.color.color2afadf))
                .setMenuColor(getColor(R.color.colorb2000000))
                .setShowDivider(false)
                .setMenuShadow(0)
                .setDividerColor(getColor(R.color.colorb2000000))
                .build();
        return menu;
    }

    /**
     * Builds items from the player's bit-rate list, marking the current one selected by reference
     * comparison; the click lambda captures the same list so the clicked index maps back to its
     * VideoDefinition2. The caller shows the menu.
     */
    private void showDefinitionMenu() {
        if (player == null) {
            return;
        }
        ArrayList<VideoDefinition2> bites = player.getBitRateList();
        ArrayList<PowerMenuItem> items = new ArrayList<>();
        for (int i = 0; i < bites.size(); i++) {
            items.add(new PowerMenuItem(bites.get(i).getName(), bites.get(i) == player.getBitRate(), bites.get(i)));
        }
        // 灵活设置宽高
        definitionMenu = createPowerMenu(bites.size());
        definitionMenu.setOnMenuItemClickListener((index, item) ->
                onDefinitionSelected(bites, index, item));
        definitionMenu.addItemList(items);
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        // The player view is inserted at child index 0 of conPlay, so the overlays already in that
        // container draw above it.
        player = createPlayer();
        if (player == null) {
            return;
        }
        binding.conPlay.addView((View) player, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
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
            public void onStateChanged(PlayerState playerState, Object data) {
                // On preparation the player starts only if the activity was not paused meanwhile
                // and autoPlay is null or true; a pause during preparation stops it instead.
                if (playerState == PlayerState.STATE_PREPARED) {
                    // 页面销毁终止任务
                    if (isFinishing()) {
                        return;
                    }
                    prepared = true;
                    if (!paused) {
                        if (autoPlay == null || autoPlay) {
                            player.play();
                        }
                    } else {
                        // 已经暂停
                        player.stop();
                    }
                    // Syncs the speed button and menu selection with the player's current speed by
                    // exact float match; when nothing matches, the button keeps its previous text.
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
                    // duration is set only here, which enables the seek bar math and the time
                    // labels.
                    duration = player.getDuration();
                    binding.proBuffer.setVisibility(View.GONE);
                    binding.txtTotalTime.setText("/" + TimeUtil.formatTime(duration));
                } else if (playerState == PlayerState.STATE_BUFF_START) {
                    if (isFinishing()) {
                        return;
                    }
                    // The spinner is shown only while playing, so buffering in the paused state
                    // stays silent.
                    if (player.isPlaying()) {
                        binding.proBuffer.setVisibility(View.VISIBLE);
                    }
                } else if (playerState == PlayerState.STATE_BUFF_END) {
                    if (isFinishing()) {
                        return;
                    }
                    binding.proBuffer.setVisibility(View.GONE);
                } else if (playerState == PlayerState.STATE_PAUSED) {
                    binding.ivPlay.setImageResource(R.drawable.btn_land_player_play);
                    binding.btnPlay.setImageResource(R.drawable.icon_play);
                    cancelProgressUpdate();
                } else if (playerState == PlayerState.STATE_STARTED) {
                    if (isFinishing()) {
                        return;
                    }
                    binding.proBuffer.setVisibility(View.GONE);
                    binding.ivPlay.setImageResource(R.drawable.btn_land_player_pause);
                    binding.btnPlay.setImageResource(R.drawable.icon_pause);
                    scheduleProgressUpdate();
                } else if (playerState == PlayerState.STATE_ERROR) {
                    if (isFinishing()) {
                        return;
                    }
                    // For errors the data argument is expected to be a message String, shown as a
                    // toast.
                    ToastUtil.show(getApplicationContext(), (String) data);
                } else if (playerState == PlayerState.STATE_PLAYBACK_COMPLETED) {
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
     * Items are added in the same order as speedList so menu indexes line up with it; 1x is
     * preselected.
     */
    private void initSpeedMenu() {
        speedMenu = createPowerMenu(5);
        speedList = new ArrayList<>();
        speedList.add(PlaySpeed.SPEED_0_5);
        speedMenu.addItem(new PowerMenuItem(PlaySpeed.SPEED_0_5.getName(),
                false, PlaySpeed.SPEED_0_5));
        speedList.add(PlaySpeed.SPEED_1);
        speedMenu.addItem(new PowerMenuItem(PlaySpeed.SPEED_1.getName(),
                true, PlaySpeed.SPEED_1));
        speedList.add(PlaySpeed.SPEED_1_2_5);
        speedMenu.addItem(new PowerMenuItem(PlaySpeed.SPEED_1_2_5.getName(),
                false, PlaySpeed.SPEED_1_2_5));
        speedList.add(PlaySpeed.SPEED_1_5);
        speedMenu.addItem(new PowerMenuItem(PlaySpeed.SPEED_1_5.getName(),
                false, PlaySpeed.SPEED_1_5));
        speedList.add(PlaySpeed.SPEED_2);
        speedMenu.addItem(new PowerMenuItem(PlaySpeed.SPEED_2.getName(),
                false, PlaySpeed.SPEED_2));
        speedMenu.setOnMenuItemClickListener((index, item) ->
                onSpeedSelected(index, item));
    }

    /**
     * Any orientation other than landscape, including an undefined one, counts as portrait.
     */
    private boolean isPortrait() {
        return !(getApplicationContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * Hook for subclasses to add their tab pages; the default adds none.
     */
    protected void addTabs(TablayoutPagerAdapter adapter) {

    }

    /**
     * Hook for subclasses to supply the player; it must return a View, because initPlayer casts it
     * to add it to the layout.
     */
    public PlayerItem createPlayer() {
        return null;
    }

    /**
     * Volume keys are still passed to super so the system changes the volume; this only reads the
     * stream level and shows the panel when it differs from the last known value.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN
                || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (currentVolume != volume) {
                currentVolume = volume;
                showVolume(volume);
            }
            // In landscape with a prepared player, a volume key also reveals the controls and
            // restarts their hide timer.
            if (!isPortrait() && prepared) {
                setControlsVisible(true);
                scheduleHideControls();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Handled at activity level before child views, so any touch over the visible player
        // toggles controls, even on child buttons.
        if (binding.conPlay.getVisibility() == View.VISIBLE && player != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    cancelHideControls();
                    break;
                case MotionEvent.ACTION_UP:
                    // A release shows the controls when they are hidden or when the touch lands on
                    // the bottom tool bar, keeping them up while it is used; a release elsewhere
                    // with controls up hides them.
                    if (!controlsVisible || ViewUtil.isTouchInView(binding.conPlayBottomToolBar, ev.getX(), ev.getY())) {
                        setControlsVisible(true);
                        scheduleHideControls();
                    } else {
                        setControlsVisible(false);
                        cancelHideControls();
                    }
                    break;
            }
            // In landscape, a release commits any scroll-seek target and resets the seek overlay;
            // onDown resets seekTarget for the next gesture.
            if (!isPortrait()) {
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    // 快进快退
                    if (seekTarget >= 0) {
                        player.seek((int) seekTarget);
                        updateSeekProgress((int) seekTarget);
                    }
                    binding.llTouchSeekProgressBg.setVisibility(View.GONE);
                    binding.txtTouchProgress.setText("00:00:00/00:00:00");
                    binding.imgTouchProgress.setImageResource(R.drawable.icon_progress_forward);
                    seekTarget = -1;
                }
                gestureDetector.onTouchEvent(ev);
            }
        }
        // An IllegalArgumentException from normal dispatch is swallowed and the event is reported
        // as not handled.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (java.lang.IllegalArgumentException ee) {
            return false;
        }
    }

    /**
     * The button text and menu selection change only when the player accepts the new bit rate;
     * failures are logged, and the menu closes unless there is no player.
     */
    private boolean onDefinitionSelected(ArrayList<VideoDefinition2> bites, int index, PowerMenuItem menuItem) {
        try {
            if (player == null) {
                return false;
            }
            VideoDefinition2 bite = bites.get(index);
            if (player.changeBitRate(bite)) {
                binding.btnDefinition.setText(bite.getName());
                definitionMenu.setSelectedPosition(index);
            }
        } catch (Exception ex) {
            Logger2.error("player error", ex.getMessage());
        }
        definitionMenu.dismiss();
        return true;
    }

    /**
     * Shows the volume panel and hides the brightness panel, cancelling its timer; the two panels
     * are never left visible together.
     */
    private void showVolume(int volume) {
        binding.volumePro.setProgress(volume);
        updateVolumeIcon(volume);
        binding.conBrightness.setVisibility(View.GONE);
        binding.conVolume.setVisibility(View.VISIBLE);
        // 清理亮度面板
        cancelHideBrightnessPanel();
        scheduleHideVolumePanel();
    }

    /**
     * An index outside speedList returns false and leaves the menu open; before preparation a
     * valid choice is ignored but the menu still closes.
     */
    private boolean onSpeedSelected(int index, PowerMenuItem menuItem) {
        try {
            if (player == null) {
                return false;
            }
            if (index < 0 || index >= speedList.size()) {
                return false;
            }
            PlaySpeed speed = speedList.get(index);
            if (prepared) {
                binding.btnSpeedPlay.setText(speed.getName());
                player.setSpeed(speed.getValue());
                speedMenu.setSelectedPosition(index);
            }
        } catch (Exception ignored) {
        }
        speedMenu.dismiss();
        return true;
    }

    /**
     * Depends on maxVolume and currentVolume read in onCreate; initSpeedMenu must run before
     * initPlayer because the prepared callback reads speedList and speedMenu.
     */
    protected void initView() {
        binding.btnLock.setSelected(false);
        binding.tabLesson.setupWithViewPager(binding.vpLesson);
        TablayoutPagerAdapter adapter = new TablayoutPagerAdapter(getSupportFragmentManager());
        addTabs(adapter);
        binding.vpLesson.setAdapter(adapter);
        binding.volumePro.setMax(maxVolume);
        binding.volumePro.setProgress(currentVolume);
        updateVolumeIcon(currentVolume);
        binding.brightnessPro.setMax(100);
        binding.posSkbProgress.setOnSeekBarChangeListener(progressListener);
        binding.landSkbProgress.setOnSeekBarChangeListener(progressListener);
        binding.posSkbProgress.setMax(seekMax);
        binding.landSkbProgress.setMax(seekMax);
        // 支持点击事件和焦点
        binding.conPlay.setClickable(true);
        binding.conPlay.setFocusable(true);
        binding.txtLessonName.setText("");
        initSpeedMenu();
        initPlayer();
        bindClicks(binding.btnBack, binding.btnCollect, binding.btnLandExit
                , binding.ivPlay, binding.btnPlay, binding.btnFullscreen
                , binding.btnSpeedPlay, binding.btnDefinition,
                binding.btnLock);
    }

    /**
     * Called through runOnUiThread from onVideoSelectEvent and only delegates to playVideo.
     */
    private void playVideoOnUiThread(VideoInfo videoInfo) {
        playVideo(videoInfo);
    }

    /**
     * In portrait the lock is forced off and only the bottom bar is shown; in landscape a lock
     * hides both bars, and the gesture handler checks the same button state to ignore scrolls and
     * double taps.
     */
    private void updateLockState(boolean selected) {
        if (isPortrait()) {
            binding.btnLock.setSelected(false);
            binding.conLandTopBar.setVisibility(View.GONE);
            binding.conPlayBottomToolBar.setVisibility(View.VISIBLE);
            return;
        }
        binding.btnLock.setSelected(selected);
        if (selected) {
            binding.conLandTopBar.setVisibility(View.GONE);
            binding.conPlayBottomToolBar.setVisibility(View.GONE);
        } else {
            binding.conLandTopBar.setVisibility(View.VISIBLE);
            binding.conPlayBottomToolBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * In landscape, back requests portrait orientation instead of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (isPortrait()) {
            super.onBackPressed();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Menus are dismissed because they are anchored to buttons whose layout changes between the
     * two modes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        dismissPowerMenus();
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            exitFullscreen();
        } else {
            enterFullscreen();
        }
    }

    /**
     * The binding is inflated before anything touches it, and the audio values are read before
     * initView sizes the volume bar from them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLessonBaseDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        gestureDetector = new GestureDetector(this, new GestureHandler());
        // Replays the stored brightness so a level set on an earlier screen is restored.
        adjustBrightness(AppConfig.brightnessProgress);
        loadData();
        initView();
        updateVideoLayout();
    }

    /**
     * Resets brightness so adjustBrightness would start again from the window value.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        brightness = -1;
    }

    /**
     * Only positive positions and durations update the UI; e.g. position 90000 of 600000 gives
     * progress 100 * 90000 / 600000 = 15.
     */
    private void updateSeekProgress(int position) {
        if (position > 0 && duration > 0) {
            int progress = seekMax * position / duration;
            binding.txtCurTime.setText(TimeUtil.formatTime(position));
            binding.posSkbProgress.setProgress(progress);
            binding.landSkbProgress.setProgress(progress);
        }
    }

    /**
     * With a prepared player, records whether it was playing into autoPlay and hands the pause to
     * the player; before preparation only paused is set, so the prepared callback stops instead.
     */
    @Override
    protected void onPause() {
        if (player != null) {
            if (prepared) {
                if (player.isPlaying()) {
                    autoPlay = true;
                } else {
                    autoPlay = false;
                }
                player.onHostPause();
            } else {
                paused = true;
            }
        }
        super.onPause();
        dismissPowerMenus();
        cancelHideControls();
        setControlsVisible(false);
    }

    /**
     * The definition menu is built on first use after each video change, because playVideo drops
     * it.
     */
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_collect:
                fetchPlayStatus();
                break;
            case R.id.btn_land_exit:
                onBackPressed();
                break;
            case R.id.iv_play:
            case R.id.btn_play:
                togglePlayPause();
                break;
            case R.id.btn_fullscreen:
                // Going to landscape also enables auto-rotation through the inherited method;
                // going back only requests portrait.
                if (isPortrait()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    enableAutoRotate();
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case R.id.btn_speed_play:
                if (speedMenu != null) {
                    speedMenu.showAsDropDown(view);
                }
                break;
            case R.id.btn_definition:
                if (definitionMenu == null) {
                    showDefinitionMenu();
                }
                if (definitionMenu != null) {
                    definitionMenu.showAsDropDown(view);
                }
                break;
            case R.id.btn_lock:
                updateLockState(!binding.btnLock.isSelected());
                break;
        }
    }

    /**
     * The lesson status is fetched again on every resume; the player resumes only if it was
     * prepared, either after a pause during preparation or when it had been playing at pause time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        fetchLessonStatus();
        if (player != null) {
            if (paused) {
                paused = false;
                if (prepared) {
                    player.onHostResume();
                }
            } else {
                if (autoPlay != null && autoPlay && prepared) {
                    player.onHostResume();
                }
            }
        }
    }

    /**
     * lessonInfo is the inherited field that super.setLessonInfo fills; the teacher row is rebuilt
     * only when the response carries a teacher list.
     */
    @Override
    public void setLessonInfo(CourseDetailResponse lessonDetail) {
        super.setLessonInfo(lessonDetail);
        if (lessonInfo != null) {
            ImageLoader.load(BaseLessonDetailActivity.this,
                    lessonInfo.photo, binding.imgLessonPhoto);

            if (lessonDetail.teacher != null) {
                binding.conTeacherInfo.removeAllViews();
                for (CourseDetailResponse.TeacherInfo info : lessonDetail.teacher) {
                    LessonDetailTeacherInfoView infoView = new LessonDetailTeacherInfoView(BaseLessonDetailActivity.this);
                    int padding = DensityUtil.dp2px(BaseLessonDetailActivity.this, 10);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.rightMargin = padding;
                    // Every teacher view gets a 10 dp right margin, and only the first also gets a
                    // left margin, so the row is padded at both ends.
                    if (binding.conTeacherInfo.getChildCount() == 0) {
                        params.leftMargin = padding;
                    }
                    binding.conTeacherInfo.addView(infoView, params);
                    infoView.setTeacher(info);
                }
                if (binding.conTeacherInfo.getChildCount() > 0) {
                    binding.conTeacherInfo.setVisibility(View.VISIBLE);
                } else {
                    binding.conTeacherInfo.setVisibility(View.GONE);
                }
            }
            binding.txtLessonName.setText(lessonInfo.title);

            // Only these two type codes get a visible label with its own background; any other
            // type hides the label.
            if (getLessonType().equals("52")) {
                binding.txtLessonCls.setVisibility(View.VISIBLE);
                binding.txtLessonCls.setText("直播");
                binding.txtLessonCls.setBackgroundResource(R.drawable.bg_lesson_live_index_r2);
            } else if (getLessonType().equals("26")) {
                binding.txtLessonCls.setVisibility(View.VISIBLE);
                binding.txtLessonCls.setText("视频");
                binding.txtLessonCls.setBackgroundResource(R.drawable.bg_lesson_video_index_r2);
            } else {
                binding.txtLessonCls.setText("");
                binding.txtLessonCls.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The collect button icon tracks the finished flag passed to the base class.
     */
    @Override
    protected void setFinished(boolean finished) {
        super.setFinished(finished);
        if (finished) {
            binding.btnCollect.setImageResource(R.drawable.icon_lesson_collect);
        } else {
            binding.btnCollect.setImageResource(R.drawable.icon_lesson_no_collect);
        }
    }

    /**
     * Delivered on the main thread, so onPlayStatusChanged can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerStatusEvent(StatusEvent statusEvent) {
        onPlayStatusChanged(statusEvent.status);
    }

    /**
     * Plays only the first video in the list whose id matches the requested one, and only when the
     * inherited login check passes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoSelectEvent(LessonListEvent event) {
        if (!checkLogin()) {
            return;
        }
        for (VideoInfo videoInfo : event.videoList) {
            if (videoInfo.getVideoId().equals(event.videoId)) {
                BaseLessonDetailActivity.this.runOnUiThread(() -> playVideoOnUiThread(videoInfo));
                break;
            }
        }
    }

    /**
     * 课程播放状态变化
     *
     * @param status 状态值
     */
    protected void onPlayStatusChanged(LessonStatus status) {
        // Only STATUS_PLAY_VIDEO shows the player and allows rotation; any other status forces
        // portrait, shows the cover photo, turns rotation off and releases the player.
        if (status == LessonStatus.STATUS_PLAY_VIDEO) {
            binding.conPlay.setVisibility(View.VISIBLE);
            binding.conLessonPhoto.setVisibility(View.GONE);
            enableAutoRotate();
        } else {
            // 恢复竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            binding.conPlay.setVisibility(View.GONE);
            binding.conLessonPhoto.setVisibility(View.VISIBLE);
            // 关闭屏幕自动旋转
            disableAutoRotate();
            if (player != null) {
                prepared = false;
                player.release();
            }
        }
    }

    /**
     * Releases and then destroys the player, then clears all four timers so no delayed message
     * touches views afterwards.
     */
    @Override
    protected void onReleaseResources() {
        if (player != null) {
            player.release();
            player.destroy();
        }
        cancelHideBrightnessPanel();
        cancelHideVolumePanel();
        cancelProgressUpdate();
        cancelHideControls();
    }

    /**
     * true sets SCROLL_FLAG_NO_SCROLL and false sets SCROLL_FLAG_SCROLL on the app bar's first
     * child, which must use AppBarLayout.LayoutParams.
     */
    private void setAppBarScrollable(boolean scrollable) {
        AppBarLayout.LayoutParams params =
                (AppBarLayout.LayoutParams) binding.ablBar.getChildAt(0).getLayoutParams();
        if (scrollable) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
        } else {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        }
    }

    /**
     * Open menus are dismissed on every call, including when showing the controls.
     */
    private void setControlsVisible(boolean visible) {
        controlsVisible = visible;
        if (visible) {
            binding.conToolBar.setVisibility(View.VISIBLE);
        } else {
            binding.conToolBar.setVisibility(View.GONE);
        }
        dismissPowerMenus();
    }

    /**
     * Maps brightness 0..1 onto the 0..100 bar set in initView; above half shows the increased
     * icon.
     */
    private void showBrightness(float progress) {
        binding.brightnessPro.setProgress((int) (progress * 100));
        if (progress > 0.5f) {
            binding.imgBrightness.setImageResource(R.drawable.icon_brightness_increased);
        } else {
            binding.imgBrightness.setImageResource(R.drawable.icon_brightness_decreases);
        }
        binding.conBrightness.setVisibility(View.VISIBLE);
        // 清理音量面板
        binding.conVolume.setVisibility(View.GONE);
        scheduleHideBrightnessPanel();
        cancelHideVolumePanel();
    }

    /**
     * Receives only landscape touches over the visible player, because dispatchTouchEvent feeds it
     * only then.
     */
    private class GestureHandler extends GestureDetector.SimpleOnGestureListener {

        // 是否为水平滑动，按下时重置此标志
        private Boolean horizontalScroll;
        // 滚动起始点的位置和音量值
        private float startPosition, startVolume;

        /**
         * Takes a snapshot of the start position and volume and resets the direction; all scroll
         * math below is relative to this snapshot.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            if (player != null) {
                totalScroll = 0.0f;
                horizontalScroll = null;
                startPosition = player.getCurrentPosition();
                startVolume = currentVolume;
                seekTarget = -1;
            }
            return super.onDown(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float
                distanceX, float distanceY) {
            if (isFinishing()) {
                return true;
            }
            if (binding.btnLock.isSelected()) {
                return true;
            }
            if (isPortrait()) {
                return true;
            }
            // 初始化为水平滚动还是竖直滚动
            if (horizontalScroll == null) {
                // The direction is fixed by the first scroll event of the gesture, so later
                // diagonal movement does not switch modes.
                horizontalScroll = (Math.abs(distanceX) > Math.abs(distanceY));
            }
            if (horizontalScroll) {
                seekByScroll(distanceX);
            } else {
                // Vertical scrolls on the left half step brightness by 2 per event regardless of
                // distance; the right half changes volume in proportion to distance. A positive
                // distanceY means the finger moved up.
                int width = getResources().getDisplayMetrics().widthPixels;
                if (e1 == null) {
                    return super.onScroll(e1, e2, distanceX, distanceY);
                }
                int x = (int) e1.getX();
                if (x < width / 2) {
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
         * distanceX is positive when the finger moves left, so the summed total moves the target
         * backwards; one screen width spans the whole duration, e.g. width 2000, duration 600000,
         * start 100000 and a 500 px drag right give 250000.
         */
        private void seekByScroll(float distanceX) {
            setControlsVisible(true);
            totalScroll = totalScroll + distanceX;
            int width = getResources().getDisplayMetrics().widthPixels;
            seekTarget = startPosition - (duration * totalScroll / width);
            if (seekTarget < 0) {
                seekTarget = 0;
            } else if (seekTarget > duration) {
                seekTarget = duration;
            }
            binding.llTouchSeekProgressBg.setVisibility(View.VISIBLE);
            binding.txtTouchProgress.setText(TimeUtil.formatTime((long) seekTarget) + "/" +
                    TimeUtil.formatTime(duration));
            if (distanceX <= 0) {
                binding.imgTouchProgress.setImageResource(R.drawable.icon_progress_forward);
            } else {
                binding.imgTouchProgress.setImageResource(R.drawable.icon_progress_back);
            }
        }

        /**
         * 调整音量
         *
         * @param distanceY y轴变化距离
         */
        private void adjustVolumeByScroll(float distanceY) {
            // Three quarters of the screen height spans the full volume range, e.g. height 1080
            // gives 810, so with max 15 a 270 px upward drag adds 5; flag 0 sets the volume
            // without the system volume UI.
            setControlsVisible(true);
            totalScroll += distanceY;
            float height = getResources().getDisplayMetrics().heightPixels * 0.75F;
            currentVolume = (int) (startVolume + (maxVolume * (totalScroll) / height));
            if (currentVolume < 0) {
                currentVolume = 0;
            } else if (currentVolume > maxVolume) {
                currentVolume = maxVolume;
            }
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            showVolume(currentVolume);
        }

        /**
         * Ignored while locked; otherwise it reveals the controls and toggles playback, so in
         * landscape a single tap shows controls and a double tap plays or pauses.
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (binding.btnLock.isSelected()) {
                return true;
            }
            setControlsVisible(true);
            togglePlayPause();
            return super.onDoubleTap(e);
        }
    }
}
