/*
 * Shares one Mp3Player across exercise screens and binds it to at most one AudioController at a
 * time. initPlayer creates the player once and installs a listener that mirrors player events onto
 * whichever view is bound, so attachPlayView redirects updates without a new listener. play loads
 * a source only when the bound view's URL differs from the last one loaded. initPlayer must
 * precede play and pause, and after release it is needed again.
 */
package com.welmenix.solnenia.exercise.manager;

import android.content.Context;

import com.welmenix.solnenia.exercise.view.baseview.AudioController;
import com.solnenia.commonView.media.Mp3Player;
import com.solnenia.commonView.media.PlayerControl;

public class ExercisePlayerManager {
    private static boolean creating = true;// 单例自锁位
    private static ExercisePlayerManager instance = null;
    private AudioController playView = null;
    private PlayerControl player;
    private String currentUrl = null;

    /**
     * Throws unless called from getInstance, which lowers the flag around construction.
     */
    public ExercisePlayerManager() {
        if (creating) {
            throw new Error("只能用getInstance()来获取实例");
        }
    }

    public static synchronized ExercisePlayerManager getInstance() {
        if (instance == null) {
            creating = false;
            instance = new ExercisePlayerManager();
            creating = true;
        }
        return instance;
    }

    public void attachPlayView(AudioController view) {
        // Rebinding the same view changes nothing, so playback continues. A different view first
        // goes through reset, which stops playback and returns the old view to not playing at
        // position 0.
        if (playView != null && playView == view) {
            return;
        }
        reset();
        this.playView = view;
    }

    public void initPlayer(Context context) {
        // Repeat calls keep the existing player and listener.
        if (player != null) {
            return;
        }
        player = new Mp3Player(context);
        player.setOnPlayerStatusListener(new PlayerControl.PlayerStatusListener() {
            @Override
            public void onBufferingStart() {
            }

            @Override
            public void onBufferingUpdate(int percent) {
            }

            @Override
            public void onBufferingEnd() {
            }

            @Override
            public void onRelease() {
                // Release, complete, error and stop all return the bound view to not playing at
                // position 0.
                if (playView != null) {
                    playView.setPlaying(false);
                    playView.seekTo(0);
                }
            }

            @Override
            public void onProgress(int progress) {
                if (playView != null) {
                    playView.seekTo(progress);
                }
            }

            @Override
            public void onPrepared() {
                if (playView != null) {
                    // The view receives the total length through setProgress once prepared, while
                    // onProgress and onSeekComplete move its position.
                    playView.setProgress(player.getTotalLength());
                }
            }

            @Override
            public void onComplete() {
                if (playView != null) {
                    playView.setPlaying(false);
                    playView.seekTo(0);
                }
            }

            @Override
            public void onError() {
                if (playView != null) {
                    playView.setPlaying(false);
                    playView.seekTo(0);
                }
            }

            @Override
            public void onStop() {
                if (playView != null) {
                    playView.setPlaying(false);
                    playView.seekTo(0);
                }
            }

            @Override
            public void onSeekComplete() {
                if (playView != null) {
                    playView.seekTo(player.getPostion());
                }
            }

            @Override
            public void onPause() {
                if (playView != null) {
                    playView.setPlaying(false);
                }
            }

            @Override
            public void onPlay() {
                if (playView != null) {
                    playView.setPlaying(true);
                }
            }
        });
    }

    public void release() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        playView = null;
    }

    public PlayerControl.PlayerStatus2 getStatus() {
        if (player == null) {
            return PlayerControl.PlayerStatus2.INVALID;
        } else {
            return player.getStatus();
        }
    }

    public void pause() {
        player.pause();
    }

    public void play() {
        if (playView == null) {
            return;
        }
        // If URL A is bound after A was loaded, play resumes without reloading. Switching to URL
        // B, or playing after reset has cleared currentUrl, loads the source again.
        if (currentUrl == null || !currentUrl.equals(playView.getUrl())) {
            currentUrl = playView.getUrl();
            player.loadSource(currentUrl);
        }
        player.play();
    }

    public void stop() {
        // Skipped when no player exists or it already reports STOPPED.
        if (player != null && player.getStatus() != PlayerControl.PlayerStatus2.STOPPED) {
            player.stop();
        }
    }

    public void reset() {
        if (playView != null) {
            playView.setPlaying(false);
            playView.seekTo(0);
        }
        playView = null;
        if (player != null) {
            player.stop();
        }
        currentUrl = null;
    }
}
