package com.welmenix.solnenia.exercise.view.baseview;

/**
 * Control surface for audio playback of the URL returned by getUrl.
 */
public interface AudioController {

    /**
     * 当前进度
     *
     * @param progress 当前进度
     */
    void setProgress(int progress);

    /**
     * 当前播放状态
     *
     * @param playing true 正在播放
     */
    void setPlaying(boolean playing);

    void seekTo(int progress);

    String getUrl();
}
