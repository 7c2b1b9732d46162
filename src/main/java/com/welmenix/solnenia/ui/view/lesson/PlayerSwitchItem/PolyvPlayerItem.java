/*
 * Adapts the SDK video view held in its inflated layout to the PlayerItem contract, with most
 * methods delegating directly to that view. attachActivity configures ads, subtitles, preload,
 * watermark and resume behaviour, sets up the marquee and then registers listeners that turn
 * prepare, buffering, play and pause, error and advertisement events into PlayerItemListener
 * calls. setVideoData releases the previous video, records the current user as viewer on the
 * PolyvSDKClient singleton and loads the new id at the liuChang bit rate. Only three definitions
 * are exposed, mapped to and from PolyvBitRate numbers.
 */
package com.welmenix.solnenia.ui.view.lesson.PlayerSwitchItem;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.AppConfig;
import com.welmenix.solnenia.databinding.ItemPolyvPlayerBinding;
import com.welmenix.solnenia.entity.response.VideoInfo;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import com.solnenia.commonutil.DensityUtil;
import com.solnenia.commonutil.HtmlUtil;

import app.lesson.model.PlayerState;
import app.lesson.model.VideoDefinition2;
import app.model.UserInfo;
import navigation.ErrorMessages;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import java.util.ArrayList;

public class PolyvPlayerItem extends RelativeLayout implements PlayerItem {

    private ItemPolyvPlayerBinding binding;

    /**
     * May be null; every callback checks it before forwarding.
     */
    PlayerItemListener listener;


    public PolyvPlayerItem(Context context) {
        super(context);
        initBinding();
    }

    public PolyvPlayerItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public PolyvPlayerItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    /**
     * Inflates and attaches the layout from every constructor, so both video views exist before
     * attachActivity configures them.
     */
    private void initBinding(){
        binding = ItemPolyvPlayerBinding.inflate(LayoutInflater.from(getContext()),this,true);
    }

    /**
     * Called once from attachActivity; the prepared, info and buffering-update listeners are set
     * through the PolyvVideoViewListenerEvent interface, hence the casts.
     */
    private void bindPlayerListeners(){
        // 视频准备完毕
        ((PolyvVideoViewListenerEvent) binding.polyvVideoView).setOnPreparedListener(()->{
            onPrepared();
        });

        // 视频缓冲
        ((PolyvVideoViewListenerEvent) binding.polyvVideoView).setOnInfoListener((what,extra)->{
            return onVideoInfo(what,extra);
        });

        // 视频缓冲进度
        ((PolyvVideoViewListenerEvent) binding.polyvVideoView).setOnBufferingUpdateListener(percent -> {
                onBufferUpdate(percent);
        });

        // 视频播放状态
        binding.polyvVideoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onCompletion() {
                if(listener != null){
                    listener.onStateChanged(PlayerState.STATE_PLAYBACK_COMPLETED,null);
                }
            }

            @Override
            public void onPause() {
                if(listener != null){
                    listener.onStateChanged(PlayerState.STATE_PAUSED,null);
                }
            }

            @Override
            public void onPlay() {
                if(listener != null){
                    listener.onStateChanged(PlayerState.STATE_STARTED,null);
                }
            }
        });

        // 视频加载失败  或 中涂停止播放
        binding.polyvVideoView.setOnVideoPlayErrorListener((IPolyvOnVideoPlayErrorListener2) what -> {
            return onVideoError(what);
        });

        // 广告倒计时
        binding.polyvVideoView.setOnAdvertisementCountDownListener(new IPolyvOnAdvertisementCountDownListener() {
            @Override
            public void onCountDown(int second) {

            }

            @Override
            public void onEnd() {
                if(listener != null){
                    listener.onAdEnd();
                }
            }
        });

        binding.polyvVideoView.setOnAdvertisementEventListener(new IPolyvOnAdvertisementEventListener2() {
            @Override
            public void onClick(PolyvADMatterVO polyvADMatterVO) {

            }

            @Override
            public void onShow(PolyvADMatterVO polyvADMatterVO) {
                if(listener != null){
                    listener.onAdShown();
                }
            }
        });
    }

    /**
     * Builds the scrolling watermark from the current user's nickname, falling back to the literal
     * demoapp when there is no user or the nickname is empty; the name is wrapped in bold HTML
     * before display.
     */
    private void setupMarquee(){
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();

        String mUsername = "demoapp";
        if(userInfo != null && !TextUtils.isEmpty(userInfo.getNickname())){
            mUsername = userInfo.getNickname();
        }

        //跑马灯信息
        PolyvMarqueeItem marqueeItem = new PolyvMarqueeItem()
                .setStyle(4)																											//设置跑马灯style
                .setDuration(20000)																										//循环播放一次时间20秒
                .setText(HtmlUtil.fromHtml("<b>"+mUsername+"</b>"))									//设置要显示在跑马灯上的字
                .setSize(10)																											//设置要显示在跑马灯上字的文字大小
                .setColor(getResources().getColor(R.color.color333333))																// 设置要显示在跑马灯上字的颜色
                .setTextAlpha(76)																									// 设置跑马灯污点透明度，从0到255
                .setHasStroke(true)																										// 设置跑马灯污点描边
                .setStrokeWidth(DensityUtil.dp2px(getContext(),1.0F))                                 // 设置跑马灯污点描边宽度
                .setStrokeColor(Color.WHITE)                                                                                                                   // 设置跑马灯污点描边颜色
                .setStrokeAlpha(25);

        // 设置跑马灯
        binding.polyvVideoView.setMarqueeView(binding.viewPolyvMarquee,marqueeItem);
    }

    private void onPrepared(){
        if(listener != null){
            listener.onStateChanged(PlayerState.STATE_PREPARED,null);
        }
    }

    /**
     * Only buffering start and end are forwarded; other info codes are ignored, and true is
     * returned for every code.
     */
    private boolean onVideoInfo(int what,int extra){
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                if(listener != null){
                    listener.onStateChanged(PlayerState.STATE_BUFF_START,null);
                }
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                if(listener != null){
                    listener.onStateChanged(PlayerState.STATE_BUFF_END,null);
                }
                break;
        }

        return true;
    }

    private void onBufferUpdate(int percent){
        if(listener != null){
            listener.onBufferProgress(percent);
        }
    }

    /**
     * Translates the numeric error code into a message through ErrorMessages and sends it as the
     * onStateChanged data; true is returned for every code.
     */
    private boolean onVideoError(int what){
        String errorMsg = ErrorMessages.getMessage(what);
        if(listener != null){
            listener.onStateChanged(PlayerState.STATE_ERROR,errorMsg);
        }
        return true;
    }

    @Override
    public boolean changeBitRate(VideoDefinition2 definition2) {

        // SHD maps to chaoQing, HD to gaoQing, and every other value, including _720P, _1080P and
        // null, to liuChang; the result is whatever the view's changeBitRate reports.
        PolyvBitRate polyvBitRate = null;
        if(definition2 == VideoDefinition2.SHD){
            polyvBitRate = PolyvBitRate.chaoQing;
        }else if(definition2 == VideoDefinition2.HD){
            polyvBitRate = PolyvBitRate.gaoQing;
        }else{
            polyvBitRate = PolyvBitRate.liuChang;
        }

        if(binding.polyvVideoView.changeBitRate(polyvBitRate.getNum())){

            return true;
        }
        return false;
    }

    @Override
    public void attachActivity(AppCompatActivity activity) {
        // 开启广告
        binding.polyvVideoView.setOpenAd(true);
        // 关闭片头广告
        binding.polyvVideoView.setOpenTeaser(false);
        // 关闭视频提问
        binding.polyvVideoView.setOpenQuestion(false);
        // 显示字幕
        binding.polyvVideoView.setOpenSRT(true);
        binding.polyvVideoView.setOpenPreload(true, 2);

        // 是否开启全局水印功能
        binding.polyvVideoView.setOpenMarquee(AppConfig.OPEN_MARQUEE);
        // 开启断点续播
        binding.polyvVideoView.setAutoContinue(true);
        // 设置是否需要手势识别
        binding.polyvVideoView.setNeedGestureDetector(false);

        // setVideoData hides this auxiliary view before each new load.
        binding.polyvVideoView.setAuxiliaryVideoView(binding.polyvAuxiliaryVideoView);

        // Marquee setup and listener registration follow the view configuration; since listeners
        // are bound only here, events before attachActivity reach no listener.
        setupMarquee();
        bindPlayerListeners();
    }

    @Override
    public void onHostPause() {
        // Host pause goes through the view's activity-stop hook, the same call stop uses.
        binding.polyvVideoView.onActivityStop();
    }

    @Override
    public void onHostResume() {
        binding.polyvVideoView.onActivityResume();
    }

    @Override
    public void destroy() {
        binding.polyvVideoView.destroy();
    }

    @Override
    public VideoDefinition2 getBitRate() {

        // Compares the view's numeric bit rate with PolyvBitRate numbers; liuChang and any
        // unmatched value report SD.
        if(binding.polyvVideoView.getBitRate() == PolyvBitRate.gaoQing.getNum()){
            return VideoDefinition2.HD;
        }else if(binding.polyvVideoView.getBitRate() == PolyvBitRate.chaoQing.getNum()){
            return VideoDefinition2.SHD;
        }
        return VideoDefinition2.SD;

    }

    @Override
    public ArrayList<VideoDefinition2> getBitRateList() {
        // Fixed list, highest first, not queried from the loaded video.
        ArrayList<VideoDefinition2> definition2s = new ArrayList<>();
        definition2s.add(VideoDefinition2.SHD);
        definition2s.add(VideoDefinition2.HD);
        definition2s.add(VideoDefinition2.SD);
        return definition2s;
    }

    @Override
    public int getCurrentPosition() {
        // Returned straight from the view, without the factor of 1000 that BjyPlayerItem applies.
        return binding.polyvVideoView.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return binding.polyvVideoView.getDuration();
    }

    @Override
    public float getSpeed() {
        return binding.polyvVideoView.getSpeed();
    }

    @Override
    public boolean isPlaying() {
        return binding.polyvVideoView.isPlaying();
    }

    @Override
    public void pause() {
        binding.polyvVideoView.pause();
    }

    @Override
    public void play() {
        binding.polyvVideoView.start();
    }

    @Override
    public void release() {
        // Releases the view's current playback, whereas BjyPlayerItem.release only stops a playing
        // video.
        binding.polyvVideoView.release();
    }

    @Override
    public void seek(int position) {
        // The position is passed through unchanged.
        binding.polyvVideoView.seekTo(position);
    }

    @Override
    public void setOnPlayerStatusListener(PlayerItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSpeed(float speed) {
        binding.polyvVideoView.setSpeed(speed);
    }

    @Override
    public void setVideoData(VideoInfo videoInfo) {
        // The auxiliary view is hidden and the previous video released before the new id is set.
        binding.polyvAuxiliaryVideoView.hide();
        binding.polyvVideoView.release();
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        if(userInfo != null) {
            // Viewer id and name are set on the PolyvSDKClient singleton rather than on this view,
            // and are skipped when no user info is held.
            PolyvSDKClient.getInstance().setViewerId(userInfo.getId());
            PolyvSDKClient.getInstance().getViewerInfo().setViewerName(userInfo.getNickname());
        }

        // Each new video starts at liuChang, which getBitRate reports as SD.
        binding.polyvVideoView.setVid(videoInfo.getVideoPolyvId(), PolyvBitRate.liuChang.getNum());
    }

    @Override
    public void stop() {
        // Uses the activity-stop hook rather than a stop call, so stop and onHostPause behave the
        // same here.
        binding.polyvVideoView.onActivityStop();
    }
}
