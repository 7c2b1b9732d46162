/*
 * Implements the Polyv media-controller interface as an overlay with two buttons: one toggles play
 * and pause through the attached PolyvCloudClassVideoItem, and the other switches between portrait
 * and landscape. initialConfig must run first, since it inflates the layout, binds the buttons and
 * stores the anchor whose layout params the orientation code resizes. Visibility is timer-based:
 * show posts a delayed MSG_HIDE and an MSG_PROGRESS to a handler, and hide cancels both, while the
 * showing flag guards against a double show or hide. Most of the other interface callbacks have
 * empty bodies.
 */
package com.welmenix.solnenia.polyv.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.util.player.ScreenUtils;
import com.easefun.polyv.businesssdk.api.common.meidaControl.IPolyvMediaController;
import com.easefun.polyv.businesssdk.model.video.PolyvBitrateVO;
import com.easefun.polyv.businesssdk.model.video.PolyvLiveLinesVO;
import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView;

import java.util.List;

/** 播放器控制器：显示或隐藏控制器，改变播放器的大小，横竖屏切换，控制播放视频 */
public class PolyvPlayerMediaController extends FrameLayout
		implements IPolyvMediaController<PolyvCloudClassVideoView>, View.OnClickListener {
	// <editor-fold defaultstate="collapsed" desc="变量">
	private static final String TAG = "PolyvPlayerMediaController";

	/**
	 * True between a show that made the view visible and the matching hide; updatePlayState acts
	 * only while it is set.
	 */
	private boolean showing;

	private Context context = null;

	private Activity activity;

	private static final int DEFAULT_TIMEOUT = 5000;
	private static final int MSG_HIDE = 12;
	private static final int MSG_PROGRESS = 13;

	/** 播放器的父布局 */
	private View anchorView;
	/** 竖屏的播放器view */
	private View portraitView;

	/** 播放按钮 */
	private ImageView playButton;

	/** 横竖屏 */
	private ImageView landButton;

	/** 播放器回调实体 */
	private PolyvCloudClassVideoItem playerItem = null;

	/** 控制器消息处理 */
	private Handler handler = new MediaControllerHandler(this);

	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="构造方法">
	public PolyvPlayerMediaController(Context context) {
		this(context, null);
	}

	public PolyvPlayerMediaController(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PolyvPlayerMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		// Requires an Activity context, because the cast throws otherwise; the activity is used
		// for orientation and full-screen changes.
		activity = (Activity)context;
	}
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="init">

	public void setPlayerItem(PolyvCloudClassVideoItem item){
		playerItem = item;
	}

	/** 绑定控制器内的按钮 */
	private void findViews() {
		playButton = (ImageView) portraitView.findViewById(R.id.iv_play);
		landButton = (ImageView) portraitView.findViewById(R.id.iv_land);
	}

	private void setLandscapeLayout() {
		// Edits the anchor's existing params in place; landscape makes it fill both dimensions,
		// while portrait keeps the full width and takes its height from ScreenUtils.
		ViewGroup.LayoutParams layoutParams = anchorView.getLayoutParams();
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
		// A selected land button marks landscape, which toggleOrientation reads as the current
		// state.
		landButton.setSelected(true);
	}

	private void setPortraitLayout() {
		ViewGroup.LayoutParams layoutParams = anchorView.getLayoutParams();
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.height = ScreenUtils.getPortraitPlayerHeight();
		landButton.setSelected(false);
	}
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="bindListeners">
	private void bindListeners() {
		playButton.setOnClickListener(this);
		landButton.setOnClickListener(this);
	}
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="切换播放,横竖屏">
	/** 切换/暂停视频 点击切换/暂停 视频播放的方法 当视频正在播放时会暂停视频、停止进度条、视频暂停，否则开始进度条正常播放视频 */
	private void togglePlay() {
		handler.removeMessages(MSG_PROGRESS);
		if (playerItem != null
				&& playerItem.getVideoView() != null) {
			// A selected play button means paused: a playing video is paused and the button
			// selected, otherwise the saved params are replayed and the button cleared.
			if (playerItem.getVideoView().isPlaying()) {
				playerItem.pauseIfPlaying();
				playButton.setSelected(true);
			} else {
				playerItem.restartVideo();
				playButton.setSelected(false);
			}
		}
	}

	private void onOrientationChange() {
		hide();
		ScreenUtils.adjustForOrientation(activity);
		// The layout follows the orientation actually reported after adjusting, not the land
		// button's state.
		if (ScreenUtils.isLandscape(context)) {
			setLandscapeLayout();
		} else {
			setPortraitLayout();
		}
	}

	/** 纵横切换 点击触发横竖屏切换的方法 */
	private void toggleOrientation() {
		// For example, a selected button (landscape) switches to portrait, and an unselected one
		// switches to landscape and full screen.
		if (landButton.isSelected()) {
			changeToPortrait();
		} else {
			changeToLandscape();
		}
	}
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="进度条">

	/** 更新播放状态 */
	final void updatePlayState() {
		if (showing && playerItem != null
				&& playerItem.getVideoView() != null) {
			if (playerItem.getVideoView().isPlaying()) {
				playButton.setSelected(false);
			} else {
				playButton.setSelected(true);
			}
			// Queues the next MSG_PROGRESS one second later; nothing is queued while the
			// controller is hidden or no video view exists.
			handler.sendMessageDelayed(handler.obtainMessage(MSG_PROGRESS), 1000);
		}
	}
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="IPolyvMediaController">

	@Override
	public void initialConfig(ViewGroup anchorView) {
		this.anchorView = anchorView;
		portraitView = LayoutInflater.from(getContext()).inflate(R.layout.polyv_controller_media_port, this);
		findViews();
		bindListeners();
		// Starts in portrait, which also sets the anchor height and clears the land button.
		changeToPortrait();
	}

	@Override
	public void onPrepared(PolyvCloudClassVideoView videoView) {
	}

	@Override
	public boolean isShowing() {
		return showing;
	}

	@Override
	public void updateControllerWithCloseSubView() {

	}

	@Override
	public void show() {
		show(DEFAULT_TIMEOUT);
	}

	@Override
	public void show(int timeout) {
		// Only the first call after a hide makes the view visible and sends an immediate progress
		// message, but every call restarts the hide timer. For example, show() followed by
		// show(2000) a second later hides about 2000 ms after the second call.
		if (!showing) {
			handler.removeMessages(MSG_PROGRESS);
			handler.sendEmptyMessage(MSG_PROGRESS);

			showing = !showing;
			this.setVisibility(View.VISIBLE);
		}
		handler.removeMessages(MSG_HIDE);
		handler.sendMessageDelayed(handler.obtainMessage(MSG_HIDE), timeout);
	}

	@Override
	public void showOnce(View view) {
		// Makes the view visible without setting showing or scheduling a hide, so isShowing stays
		// false.
		this.setVisibility(VISIBLE);
	}

	@Override
	public void hide() {
		// A second hide returns here; otherwise both pending messages are cancelled, so no stale
		// hide or progress update runs after hiding.
		if (!showing) {
			return;
		}
		handler.removeMessages(MSG_HIDE);
		handler.removeMessages(MSG_PROGRESS);
		showing = !showing;

		this.setVisibility(View.GONE);
	}
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="对外暴露的公共方法">

	public void hideController() {
		hide();
	}

	@Override
	public void setMediaPlayer(PolyvCloudClassVideoView player) {
	}

	@Override
	public void setViewBitRate(String viewBitRateText, int bitRate) {
	}

	@Override
	public void initialBitrate(PolyvBitrateVO bitrateVO) {
	}

	@Override
	public void initialLines(List<PolyvLiveLinesVO> lines) {
	}

	@Override
	public void setMediaPlayer(MediaController.MediaPlayerControl player) {
	}

	@Override
	public PolyvCloudClassVideoView getMediaPlayer() {
		// Null until setPlayerItem has run, and also after the item's release.
		return playerItem == null?null:playerItem.getVideoView();
	}

	@Override
	public void setAnchorView(View view) {
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Any configuration change, not only rotation, hides the controller and re-applies the
		// layout.
		onOrientationChange();
	}

	@Override
	public void changeToLandscape() {
		ScreenUtils.setLandscapeOrientation(activity);
		ScreenUtils.enterFullScreen(activity);
		setLandscapeLayout();
	}

	@Override
	public void changeToPortrait() {
		ScreenUtils.setPortraitOrientation(activity);
		setPortraitLayout();
	}

	@Override
	public void onClick(View v) {
		int i = v.getId();
		if (i == R.id.iv_play) {
			togglePlay();

		} else if (i == R.id.iv_land) {
			toggleOrientation();

		}
	}

	@Override
	public void onLongBuffering(String leftDuration) {
	}

	@Override
	public void release() {
	}

	@Override
	public void destroy() {
		// destroy only hides the controller, and release does nothing.
		hide();
	}
	// </editor-fold>
}
