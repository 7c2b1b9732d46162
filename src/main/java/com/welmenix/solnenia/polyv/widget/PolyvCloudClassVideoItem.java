/*
 * Wraps a Polyv cloud-class video view in a layout that inflates its own children, and wires up
 * the buffering and no-stream indicators, the gesture and playback listeners, and a marquee
 * overlay showing the current school name. Callers store or pass PolyvCloudClassVideoParams, and
 * playVideo and restartVideo both start playback with the saved params in the same mode, so a
 * restart repeats the last request. A PolyvPlayerMediaController attached through
 * setMediaController gets a back-reference to this item and drives pause and restart through it.
 * release destroys the video view and drops the indicator views, after which the null-checked
 * methods do nothing.
 */
package com.welmenix.solnenia.polyv.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.CurrentSchool;
import com.welmenix.solnenia.manager.UserManager;
import com.easefun.polyv.businesssdk.model.video.PolyvCloudClassVideoParams;
import com.easefun.polyv.businesssdk.sub.marquee.PolyvMarqueeItem;
import com.easefun.polyv.businesssdk.sub.marquee.PolyvMarqueeUtils;
import com.easefun.polyv.businesssdk.sub.marquee.PolyvMarqueeView;
import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView;
import com.solnenia.commonutil.DensityUtil;
import com.solnenia.commonutil.HtmlUtil;

public class PolyvCloudClassVideoItem extends RelativeLayout {
	// <editor-fold defaultstate="collapsed" desc="变量">
	//视频试图
	PolyvCloudClassVideoView videoView;
	//亮度视图
	PolyvPlayerLightView lightView = null;
	//音量视图
	PolyvPlayerVolumeView volumeView = null;
	//PPTView
	PolyvPPTView pptView;
	//播放器View的载体
	private ViewGroup playerView;

	//保存播放参数的对象，用创建播放器并播放视频
	private PolyvCloudClassVideoParams videoParams = null;

	//播放加载的进度条
	private ProgressBar loadingProgress = null;
	//无播放流时的提示界面
	private RelativeLayout noStreamView = null;

	//视频控制器
	PolyvPlayerMediaController mediaController = null;

	Activity activity;

	//跑马灯视图
	private PolyvMarqueeView marqueeView;

	//跑马灯的设置项实体类
	private PolyvMarqueeItem marqueeItem = null;

	//跑马灯工具类
	private PolyvMarqueeUtils marqueeUtils = null;

	public void startPlay(){
		if(videoView != null){
			videoView.start();
		}
	}
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="构造方法">
	public PolyvCloudClassVideoItem(Context context) {
		this(context, null);
	}

	public PolyvCloudClassVideoItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="init">
	public PolyvCloudClassVideoItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The context is cast to Activity, so creating this view from any other context type
		// throws ClassCastException.
		activity = (Activity)context;
		initViews();
	}
	// </editor-fold>

	public PolyvPPTView getPPTView(){
		return pptView;
	}
	public ViewGroup getPlayerView(){
		return playerView;
	}
	// <editor-fold defaultstate="collapsed" desc="init">
	private void initViews() {
		// 视图填充
		View.inflate(getContext(), R.layout.item_polyv_cloud_class_video, this);
		videoView = findViewById(R.id.polyv_live_video_view);
		loadingProgress = findViewById(R.id.pro_loading_progress);
		noStreamView = findViewById(R.id.icon_no_stream);
		View pauseBgView = findViewById(R.id.v_pause_bg);
		
		lightView = findViewById(R.id.polyv_player_light_view);
		volumeView = findViewById(R.id.polyv_player_volume_view);

		//播放器View的载体
		playerView = findViewById(100001);
		marqueeView = findViewById(R.id.view_polyv_marquee);

		// The inflated layout must contain the video view, because every setter below dereferences
		// it without a null check.
		videoView.setPlayerBufferingIndicator(loadingProgress);// 设置视频加载时的缓冲进度条
		videoView.setNoStreamIndicator(noStreamView);// 设置没有视频流时，显示的提示界面
		videoView.setKeepScreenOn(true);// 设置屏幕常亮
		videoView.setNeedGestureDetector(true);// 设置需要屏幕手势功能

		//设置跑马灯
		setupMarquee();

		// 设置视频的重新开始监听器
		videoView.setOnVideoViewRestartListener(new VideoViewRestartListener(this));
		// 设置视频准备完成监听器
		videoView.setOnPreparedListener(new PreparedListener(this));
		// 设置没有直播时的监听器
		videoView.setOnNoLiveAtPresentListener(new NoLiveAtPresentListener(this));
		// 设置PPT加载出现时的监听器
		videoView.setOnPPTShowListener(new PPTShowListener(this));
		// 设置错误监听器
		videoView.setOnErrorListener(new ErrorListener(this));
		// 设置视频播放监听器
		videoView.setOnVideoPlayListener(new VideoPlayListener(this, pauseBgView));
		// 设置视频暂停监听器
		videoView.setOnVideoPauseListener(new VideoPauseListener(this, pauseBgView));
		// 设置SDK的回调监听器
		videoView.setOnInfoListener(new InfoListener(this));

		// 设置屏幕左侧上滑监听器
		videoView.setOnGestureLeftUpListener(new GestureLeftUpListener(this));
		// 设置屏幕左侧下滑监听器
		videoView.setOnGestureLeftDownListener(new GestureLeftDownListener(this));
		// 设置屏幕右侧上滑监听器
		videoView.setOnGestureRightUpListener(new GestureRightUpListener(this));
		// 设置屏幕右侧下滑监听器
		videoView.setOnGestureRightDownListener(new GestureRightDownListener(this));
	}
	// </editor-fold>

	//显示开启跑马灯
	private void setupMarquee() {
		// setupMarquee runs only from initViews, so the school name is read once, when the view is
		// built.
		CurrentSchool currentSchool = UserManager.getInstance().getCurrentSchool();
		String desText = "";
		// A null school or an empty name falls back to a fixed label, so the marquee always has
		// text; the chosen text is then wrapped in bold HTML.
		if (currentSchool == null || TextUtils.isEmpty(currentSchool.getName())) {
			desText = "examplelearn";
		}
		else{
			desText = currentSchool.getName();
		}

		marqueeItem = new PolyvMarqueeItem()
				.setStyle(4)// 跑马灯的样式
				.setDuration(20000)// 跑马灯的动画时间
				.setText(HtmlUtil.fromHtml("<b>" + desText + "</b>"))// 跑马灯的内容
				.setSize(10)// 跑马灯的字体大小
				.setColor(getResources().getColor(R.color.color333333))// 跑马灯的字体颜色
				.setTextAlpha(76)// TextView透明度
				.setHasStroke(true)// 文字是否有描边
				.setStrokeWidth(DensityUtil.dp2px(getContext(), 1.0F))// 文字描边宽度
				.setStrokeColor(0xffffffff)// 文字描边色
				.setStrokeAlpha(25);// 文字描边的透明度
		videoView.setMarqueeView(marqueeView, marqueeItem);
	}
	
	// <editor-fold defaultstate="collapsed" desc="公共方法">

	/**
	 * 设置视频相关参数
	 *
	 * @param videoParams
	 */
	public void setVideoParams(PolyvCloudClassVideoParams videoParams) {
		// Only stores the params; nothing plays until playVideo or restartVideo runs.
		this.videoParams = videoParams;
	}

	/**
	 * 播放视频
	 *
	 * @param videoParams
	 */
	public void playVideo(PolyvCloudClassVideoParams videoParams) {
		// The params are saved before the checks, so restartVideo replays them; a null argument
		// clears the saved params and makes restartVideo a no-op.
		this.videoParams = videoParams;
		if (videoView != null && videoParams != null) {
			videoView.playByMode(videoParams, 1002);
			
		}
	}
	
	/**
	 * 如果正在播放，暂停播放
	 */
	public boolean pauseIfPlaying(){
		// Returns true only when it actually paused; it returns false when the video is already
		// paused, stopped or released.
		if (videoView != null && videoView.isPlaying()) {
			videoView.pause();
			return true;
		}
		return false;
	}

	/**
	 * 使用之前保存的videoParams重新播放视频，videoParams为空时不播放
	 */
	public void restartVideo() {
		if (videoView != null && videoParams != null) {
			videoView.playByMode(videoParams, 1002);
		}
	}

	/**
	 * 显示未开启播放流的提示界面
	 */
	public void showNoStream() {
		// Swaps the loading spinner for the no-stream prompt; hideNoStream reverses both
		// visibilities.
		if (loadingProgress != null) {
			loadingProgress.setVisibility(GONE);
		}
		if (noStreamView != null)
			noStreamView.setVisibility(VISIBLE);
	}

	/**
	 * 隐藏未开启播放流的提示界面
	 */
	public void hideNoStream() {
		if (loadingProgress != null) {
			loadingProgress.setVisibility(VISIBLE);
		}
		if (noStreamView != null)
			noStreamView.setVisibility(GONE);
	}

	/**
	 * 停止播放
	 *
	 * @return
	 */
	public boolean stopPlaying() {
		// Like pauseIfPlaying, reports whether anything was stopped; a paused video is not
		// stopped, and false is returned.
		if (videoView != null && videoView.isPlaying()) {
			videoView.stopPlay();
			return true;
		}
		return false;
	}

	/**
	 * 释放资源
	 */
	public void release(){
		// Each field is set to null after it is destroyed or emptied, so a repeated release call
		// skips it, and the null-checked methods become no-ops.
		if(videoView!=null){
			videoView.destroy();
			videoView = null;
		}
		if(lightView!=null){
			lightView.removeAllViews();
			lightView = null;
		}
		if(volumeView!=null){
			volumeView.removeAllViews();
			volumeView = null;
		}
	}
	
	/**
	 * 获取videoView
	 */
	public PolyvCloudClassVideoView getVideoView() {
		return videoView;
	}

	/**
	 * 设置视频控制器
	 *
	 * @param controller
	 */
	public void setMediaController(PolyvPlayerMediaController controller) {
		// Ignored when either the video view or the controller is null. The controller gets a
		// back-reference to this item, which its play button and getMediaPlayer use.
		if (videoView != null && controller != null) {
			mediaController = controller;
			videoView.setMediaController(controller);
			mediaController.setPlayerItem(this);
		}
	}

	/**
	 * 设置PPTView
	 * @param view
     */
	public void setPPTView(PolyvPPTView view){
		pptView = view;
	}

	/**
	 * Hides the centre brightness and volume overlays; each view hides its overlay only if it is
	 * currently visible.
	 */
	public void hideCenterIndicators(){
		lightView.hideCenterLight();
		volumeView.hideCenterVolume();
	}
	// </editor-fold>

}
