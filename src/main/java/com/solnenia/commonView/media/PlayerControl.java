/*
 * Defines the controls both players in this package implement: loading a source, play, pause,
 * stop, seek, release, status and position queries, and a listener for lifecycle, buffering and
 * progress callbacks.
 */
package com.solnenia.commonView.media;

public interface PlayerControl {

    void loadSource(String source);

    int getPostion();

    PlayerStatus2 getStatus();

    int getTotalLength();

    void pause();

    void play();

    void release();

    void seek(int total);

    void setOnPlayerStatusListener(PlayerStatusListener statusListener);

    void stop();

    /**
     * INVALID is the state before a source is loaded and after release.
     */
    enum PlayerStatus2 {
        INVALID,
        PREPRARING,
        PREPARED,
        PLAYING,
        PAUSED,
        STOPPED
    }

    interface PlayerStatusListener {
        void onPrepared();

        void onSeekComplete();

        void onComplete();

        void onError();

        void onBufferingStart();

        void onBufferingEnd();

        void onBufferingUpdate(int percent);

        void onPlay();

        void onPause();

        void onStop();

        void onRelease();

        void onProgress(int pos);

    }

}
