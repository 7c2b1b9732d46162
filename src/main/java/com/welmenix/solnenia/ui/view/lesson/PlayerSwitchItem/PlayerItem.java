/*
 * Common contract for interchangeable lesson video players, letting callers drive playback,
 * definition, speed and host lifecycle through one type while events flow back through
 * PlayerItemListener.
 */
package com.welmenix.solnenia.ui.view.lesson.PlayerSwitchItem;

import androidx.appcompat.app.AppCompatActivity;

import com.welmenix.solnenia.entity.response.VideoInfo;

import app.lesson.model.PlayerState;
import app.lesson.model.VideoDefinition2;

import java.util.ArrayList;

public interface PlayerItem {
    boolean changeBitRate(VideoDefinition2 definition2);//修改清晰度
    void attachActivity(AppCompatActivity activity);
    void onHostPause();
    void onHostResume();
    void destroy();
    VideoDefinition2 getBitRate();//获取清晰度
    ArrayList<VideoDefinition2> getBitRateList();
    int getCurrentPosition();
    int getDuration();
    float getSpeed();
    boolean isPlaying();
    void pause();
    void play();
    void release();
    void seek(int ms);
    void setOnPlayerStatusListener(PlayerItemListener listener);
    void setSpeed(float speed);
    void setVideoData(VideoInfo videoInfo);
    void stop();

    interface PlayerItemListener{
        void onAdEnd();//广告播放完毕
        void onAdShown();
        void onBufferProgress(int percent);
        /**
         * data is null or an error message string in both implementations here.
         */
        void onStateChanged(PlayerState state, Object data);
    }
}
