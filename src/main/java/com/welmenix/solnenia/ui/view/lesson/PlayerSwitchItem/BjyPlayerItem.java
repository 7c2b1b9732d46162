/*
 * Adapts an IBJYVideoPlayer to the PlayerItem contract inside a RelativeLayout that inflates its
 * own view binding. attachActivity builds the player, ties it to the activity lifecycle, binds it
 * to the layout's video view and registers listeners, so it must run before any method that uses
 * player without a null check. Player status, buffering start and end, buffer percentage and error
 * callbacks are translated into PlayerState values or progress calls for the single
 * PlayerItemListener. Loading a video and refreshing an invalid token both request a token through
 * AccountPresenter asynchronously and hand it to the player only on success. Positions are
 * converted between the player's scale and milliseconds by a factor of 1000.
 */
package com.welmenix.solnenia.ui.view.lesson.PlayerSwitchItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.VideoPlayerFactory;
import com.baijiayun.videoplayer.listeners.OnBufferingListener;
import com.baijiayun.videoplayer.listeners.OnTokenInvalidListener;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.player.error.PlayerError;
import com.welmenix.solnenia.databinding.ItemBjyPlayerBinding;
import com.welmenix.solnenia.entity.request.BjyVideoRequest;
import com.welmenix.solnenia.entity.response.VideoInfo;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.AccountPresenter;

import app.lesson.model.PlayerState;
import app.lesson.model.VideoDefinition2;
import app.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BjyPlayerItem extends RelativeLayout implements PlayerItem {

    ItemBjyPlayerBinding binding;

    /**
     * Receives every translated event; it may be null, so each callback checks it before
     * forwarding.
     */
    PlayerItemListener listener;

    /**
     * Fetches playback tokens both when a new video is set and when the player reports its token
     * as invalid.
     */
    AccountPresenter accountPresenter;

    /**
     * Null until attachActivity runs; changeBitRate, getBitRate, getBitRateList, getSpeed,
     * setSpeed and setVideoData dereference it without a check.
     */
    IBJYVideoPlayer player;

    public BjyPlayerItem(Context context) {
        super(context);
        initView();
    }

    public BjyPlayerItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BjyPlayerItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from every constructor so the presenter and the inflated layout exist before
     * attachActivity looks up the video view; inflating with attach true adds the layout as this
     * view's child.
     */
    private void initView(){
        accountPresenter = new AccountPresenter(getContext());
        binding = ItemBjyPlayerBinding.inflate(LayoutInflater.from(getContext()),this,true);
    }

    /**
     * Called once from attachActivity after the player exists; each listener forwards into a
     * private handler or straight to listener.
     */
    private void bindPlayerListeners(){
        // token 刷新
        player.setOnTokenInvalidListener((errorCode, onTokenFetchedListener) -> {
            fetchToken(errorCode,onTokenFetchedListener);
        });

        // 监听播放状态
        player.addOnPlayerStatusChangeListener(playerStatus -> {
            onPlayerStatusChanged(playerStatus);
        });

        // 缓冲监听
        player.addOnBufferingListener(new OnBufferingListener() {
            @Override
            public void onBufferingStart() {
                if(listener != null){
                    listener.onStateChanged(PlayerState.STATE_BUFF_START,null);
                }
            }

            @Override
            public void onBufferingEnd() {
                if(listener != null){
                    listener.onStateChanged(PlayerState.STATE_BUFF_END,null);
                }
            }
        });

        // 缓冲中进度
        player.addOnBufferUpdateListener(percent -> {
            onBufferUpdate(percent);
        });

        // 错误码
        player.addOnPlayerErrorListener(error -> {
            onPlayerError(error);
        });
    }

    /**
     * Comparator for descending getValue() order: if lho has 2 and rho has 5 the result is 3,
     * which is positive, so rho sorts first.
     */
    private static int compareBitRate(VideoDefinition2 lho,VideoDefinition2 rho){
        return rho.getValue()-lho.getValue();
    }

    /**
     * Requests a fresh token for the video currently loaded in the player and passes it to the
     * player's callback; if the response or its data is null the callback is never invoked.
     */
    private void fetchToken(long errorCode, OnTokenInvalidListener.OnTokenFetchedListener onTokenFetchedListener){
        BjyVideoRequest request = new BjyVideoRequest();
        request.bjyVideoId = player.getVideoInfo().getVideoId();

        accountPresenter.getBjyToken(request, new HandleErrorObserver<ApiResponse<String>>() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                if(response != null && response.getData() != null){
                    onTokenFetchedListener.onTokenFetchSuccess(response.getData());
                }
            }
        });
    }

    /**
     * Maps each known PlayerStatus to the PlayerState of the same name; any other status produces
     * no callback.
     */
    private void onPlayerStatusChanged(PlayerStatus playerStatus){
        if(listener != null){
            if(playerStatus == PlayerStatus.STATE_PREPARED){
                listener.onStateChanged(PlayerState.STATE_PREPARED,null);
            }else if(playerStatus == PlayerStatus.STATE_IDLE){
                listener.onStateChanged(PlayerState.STATE_IDLE,null);
            }else if(playerStatus == PlayerStatus.STATE_INITIALIZED){
                listener.onStateChanged(PlayerState.STATE_INITIALIZED,null);
            }else if(playerStatus == PlayerStatus.STATE_STARTED){
                listener.onStateChanged(PlayerState.STATE_STARTED,null);
            }else if(playerStatus == PlayerStatus.STATE_PAUSED){
                listener.onStateChanged(PlayerState.STATE_PAUSED,null);
            }else if(playerStatus == PlayerStatus.STATE_STOPPED){
                listener.onStateChanged(PlayerState.STATE_STOPPED,null);
            }else if(playerStatus == PlayerStatus.STATE_PLAYBACK_COMPLETED){
                listener.onStateChanged(PlayerState.STATE_PLAYBACK_COMPLETED,null);
            }
        }
    }

    private void onBufferUpdate(int percent){
        if(listener != null){
            listener.onBufferProgress(percent);
        }
    }

    private void onPlayerError(PlayerError error){
        if(listener != null){
            // The error message travels as the data argument of onStateChanged.
            listener.onStateChanged(PlayerState.STATE_ERROR,error.getMessage());
        }
    }

    @Override
    public boolean changeBitRate(VideoDefinition2 definition2) {

        // Starts from SD so any unmatched value, including null, falls back to it; the method
        // always returns true because the outcome of changeDefinition is not checked.
        VideoDefinition videoDefinition = VideoDefinition.SD;
        if(definition2 == VideoDefinition2.SHD){
            videoDefinition = VideoDefinition.SHD;
        }else if(definition2 == VideoDefinition2.HD){
            videoDefinition = VideoDefinition.HD;
        }else if(definition2 == VideoDefinition2._720P){
            videoDefinition = VideoDefinition._720P;
        }else if(definition2 == VideoDefinition2._1080P){
            videoDefinition = VideoDefinition._1080P;
        }
        player.changeDefinition(videoDefinition);
        return true;
    }

    @Override
    public void attachActivity(AppCompatActivity activity) {
        // Looping and background audio are off and resuming from the last breakpoint is on; the
        // preferred list runs from 1080P down to SD, with SHD ahead of HD.
        player = new VideoPlayerFactory.Builder()
                .setContext(getContext())
                .setSupportLooping(false)
                .setSupportBackgroundAudio(false)
                .setSupportBreakPointPlay(true)
                .setPreferredDefinitions(new ArrayList<VideoDefinition>(){{
                    add(VideoDefinition._1080P);
                    add(VideoDefinition._720P);
                    add(VideoDefinition.SHD);
                    add(VideoDefinition.HD);
                    add(VideoDefinition.SD);
                }})
                .setLifecycle(activity.getLifecycle())
                .build();
        // The player is bound to the inflated view before listeners are added, and listeners exist
        // only once this method has run.
        player.bindPlayerView(binding.bjyVideoView);

        bindPlayerListeners();
    }

    @Override
    public void onHostPause() {
        // Guarded so host lifecycle calls arriving before attachActivity do nothing.
        if(player != null){
            player.pause();
        }
    }

    @Override
    public void onHostResume() {
        if(player != null){
            player.play();
        }
    }

    @Override
    public void destroy() {
        if(player != null){
            player.release();
        }
    }

    @Override
    public VideoDefinition2 getBitRate() {
        // Reverse of the mapping in changeBitRate; an unmatched definition reports SD.
        VideoDefinition videoDefinition = player.getVideoInfo().getDefinition();
        if(videoDefinition == VideoDefinition.SHD){
            return VideoDefinition2.SHD;
        }else if(videoDefinition == VideoDefinition.HD){
            return VideoDefinition2.HD;
        }else if(videoDefinition == VideoDefinition._720P){
            return VideoDefinition2._720P;
        }else if(videoDefinition == VideoDefinition._1080P){
            return VideoDefinition2._1080P;
        }
        return VideoDefinition2.SD;
    }

    @Override
    public ArrayList<VideoDefinition2> getBitRateList() {
        // Definitions outside the five known ones are dropped, then the list is sorted with
        // compareBitRate so the highest value comes first.
        List<VideoDefinition> videoDefinitionList = player.getVideoInfo().getSupportedDefinitionList();
        ArrayList<VideoDefinition2> definition2s = new ArrayList<>();
        for (VideoDefinition definition : videoDefinitionList){
            if(definition == VideoDefinition.HD){
                definition2s.add(VideoDefinition2.HD);
            }else if(definition == VideoDefinition.SD){
                definition2s.add(VideoDefinition2.SD);
            }else if(definition == VideoDefinition.SHD){
                definition2s.add(VideoDefinition2.SHD);
            }else if(definition == VideoDefinition._720P){
                definition2s.add(VideoDefinition2._720P);
            }else if(definition == VideoDefinition._1080P){
                definition2s.add(VideoDefinition2._1080P);
            }
        }
        Collections.sort(definition2s,(a,b)->  compareBitRate(a,b));
        return definition2s;
    }

    @Override
    public int getCurrentPosition() {
        if(player != null) {
            // Multiplied by 1000 to match the millisecond scale that seek divides back out;
            // returns 0 before attachActivity.
            return player.getCurrentPosition() * 1000;
        }
        return 0;
    }

    @Override
    public int getDuration() {
        if(player != null) {
            return player.getDuration() * 1000;
        }
        return 0;
    }

    @Override
    public float getSpeed() {
        // Unguarded, so calling this before attachActivity throws NullPointerException.
        return player.getPlayRate();
    }

    @Override
    public boolean isPlaying() {
        if(player != null) {
            return player.isPlaying();
        }
        return false;
    }

    @Override
    public void pause() {
        // Only pauses while playing, so repeated pause calls are no-ops.
        if(player != null && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void play() {
        if(player != null && !player.isPlaying()) {
            player.play();
        }
    }

    @Override
    public void release() {
        // Only stops playback, and only while playing; the player object itself is released by
        // destroy.
        stop();
    }

    @Override
    public void seek(int position) {
        if(player != null) {
            // Integer division truncates: seek(65500) sends 65 to the player, dropping the
            // remaining 500 ms.
            int currentPosition = position / 1000;
            player.seek(currentPosition);
        }
    }

    @Override
    public void setOnPlayerStatusListener(PlayerItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSpeed(float speed) {
        player.setPlayRate(speed);
    }

    @Override
    public void setVideoData(VideoInfo videoInfo) {
        // Stops the current video first; the new one is set up only after the token request
        // succeeds, so a failed or empty response leaves the player stopped.
        player.stop();
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        // Viewer nickname and id are attached only when UserInfoManager holds user info.
        if(userInfo != null) {
            player.setUserInfo(userInfo.getNickname(), userInfo.getId());
        }

        BjyVideoRequest request = new BjyVideoRequest();
        request.bjyVideoId = videoInfo.getVideoBjyId();
        accountPresenter.getBjyToken(request, new HandleErrorObserver<ApiResponse<String>>() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                if(response != null && response.getData() != null){
                    // The same id used to request the token is used to set up the video, so token
                    // and video always match.
                    player.setupOnlineVideoWithId(videoInfo.getVideoBjyId(), response.getData());
                }
            }
        });
    }

    @Override
    public void stop() {
        // Stops only while playing; a paused player is left paused rather than stopped.
        if(player != null && player.isPlaying()){
            player.stop();
        }
    }
}
