/*
 * Plays one audio source through an Android MediaPlayer that is built anew on each loadSource
 * call, and mirrors its state in a PlayerStatus2 field that gates every public control.
 * Preparation is asynchronous: loadSource, or play() from STOPPED, starts prepareAsync, and a play
 * requested meanwhile waits in playPending until the prepared callback runs it. While playing, a
 * Handler message loop samples the position every 500 ms and reports it to the listener once per
 * second boundary. Pause, stop, seek, buffering start, errors and release break that loop.
 */
package com.solnenia.commonView.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;

/**
 * mp3播放
 */
public class Mp3Player implements PlayerControl {
    /**
     * Null until the first loadSource and again after release; handleError leaves it in place, so
     * the next loadSource or release still frees it.
     */
    private MediaPlayer player;
    private Context context;
    /**
     * Starts INVALID, so every control except loadSource is a no-op until a source is loaded.
     */
    private PlayerStatus2 status = PlayerStatus2.INVALID;
    private PlayerStatusListener statusListener;
    /**
     * Set once seekTo is accepted and cleared by onSeekComplete, stop, release or an error; a seek
     * completion that arrives while it is false is ignored.
     */
    private boolean seekPending = false;
    /**
     * Kept so play() from STOPPED can reset the player and set the same source again.
     */
    private String dataSource = "";
    /**
     * Records a play() made while preparing; the prepared callback clears it and starts playback,
     * and pause or stop during preparation cancel it.
     */
    private boolean playPending = false;

    /**
     * Only stores the context; no MediaPlayer exists until loadSource.
     */
    public Mp3Player(Context context) {
        this.context = context;
    }

    /**
     * Drops to INVALID, so play, pause, seek and stop all return early until a new loadSource; the
     * MediaPlayer itself is not released here.
     */
    private void handleError() {
        status = PlayerStatus2.INVALID;
        seekPending = false;
        lastPosition = -1;
        playPending = false;
        cancelProgress();
        if (statusListener != null) {
            statusListener.onError();
        }
    }

    /**
     * Message code that marks progress ticks in the handler queue.
     */
    private final int progressWhat = 123456789;
    /**
     * Last sampled position in ms; -1 means there is no sample yet, so the next reportPosition
     * stores its reading and notifies.
     */
    private int lastPosition = -1;

    /**
     * Created without an explicit Looper, so it posts to the Looper of the thread that constructs
     * this object; each progress tick reports and then re-posts itself, forming a 500 ms loop
     * until cancelProgress.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == progressWhat) {
                reportPosition();
                scheduleProgress();
            }
        }
    };

    /**
     * Removes any queued tick first so at most one progress message is pending, then posts the
     * next one 500 ms out.
     */
    private void scheduleProgress() {
        cancelProgress();
        Message msg = handler.obtainMessage(progressWhat);
        handler.sendMessageDelayed(msg, 500);
    }

    /**
     * Reports at once so the listener gets a position right after play or buffering end, not 500
     * ms later.
     */
    private void startTracking() {
        scheduleProgress();
        reportPosition();
    }

    private void cancelProgress() {
        if (handler.hasMessages(progressWhat)) {
            handler.removeMessages(progressWhat);
        }
    }

    // Notifies the listener only when the position moves into another second
    private void reportPosition() {
        if (player == null) {
            return;
        }
        int currentPosition = player.getCurrentPosition();
        if (lastPosition < 0) {
            lastPosition = currentPosition;
        } else {
            // Compares whole seconds: with lastPosition 2300, a reading of 2900 gives 2 == 2 and
            // is dropped, while 3100 gives 3 and is stored and reported.
            if (currentPosition / 1000 == lastPosition / 1000) {
                return;
            } else {
                lastPosition = currentPosition;
            }
        }
        // getPostion hands back the just-stored lastPosition while playing or paused, and 0 in the
        // other states.
        if (statusListener != null)
            statusListener.onProgress(getPostion());
    }

    @Override
    public synchronized void loadSource(String dataSource) {
        try {
            if (player != null) {
                // release also sends onRelease to the listener and clears dataSource before the
                // new player is built.
                release();
            }
            lastPosition = -1;
            player = new MediaPlayer();
            // Listeners are attached before prepareAsync so the new player's callbacks reach this
            // object.
            player.setOnPreparedListener(preparedListener);
            player.setOnCompletionListener(completionListener);
            player.setOnErrorListener(errorListener);
            player.setOnInfoListener(infoListener);
            player.setOnBufferingUpdateListener(bufferingListener);
            player.setOnSeekCompleteListener(seekCompleteListener);
            this.dataSource = dataSource;
            player.setDataSource(dataSource);
            player.prepareAsync();
            // Set only after prepareAsync returned; on an exception handleError sets it to INVALID.
            status = PlayerStatus2.PREPRARING;
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            handleError();
        }
    }

    @Override
    public int getPostion() {
        if (status == PlayerStatus2.INVALID) {
            return 0;
        }
        if (status == PlayerStatus2.STOPPED) {
            return 0;
        }
        if (status == PlayerStatus2.PREPARED) {
            return 0;
        }
        if (status == PlayerStatus2.PREPRARING) {
            return 0;
        }
        // Returns the cached sample rather than asking the player, so it can lag the real position
        // by up to one 500 ms tick plus the rest of the current second.
        return lastPosition;
    }

    @Override
    public PlayerStatus2 getStatus() {
        return status;
    }

    @Override
    public int getTotalLength() {
        if (status == PlayerStatus2.INVALID) {
            return 0;
        }
        if (status == PlayerStatus2.PREPRARING) {
            return 0;
        }
        // Reached for PREPARED, PLAYING, PAUSED and STOPPED, where the duration comes from the
        // player.
        return player.getDuration();
    }

    MediaPlayer.OnSeekCompleteListener seekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer mp) {
            // Only seeks started through seek() are handled; if PLAYING, ticks restart, otherwise
            // (for example PAUSED or PREPARED) play() is called, so seeking while paused resumes
            // playback.
            if (seekPending) {
                seekPending = false;
                if (status == PlayerStatus2.PLAYING) {
                    // Skips the restart when a tick is already queued, which avoids an extra
                    // immediate report.
                    if (!handler.hasMessages(progressWhat)) {
                        startTracking();
                    }
                } else if (status != PlayerStatus2.INVALID) {
                    play();
                }
                if (statusListener != null) {
                    statusListener.onSeekComplete();
                }
            }
        }
    };
    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (statusListener != null) {
                statusListener.onComplete();
            }
            // stop() moves to STOPPED, so the next play() resets and prepares the source again.
            stop();
        }
    };
    MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            handleError();
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        }
    };
    MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // The listener hears onPrepared before any pending play starts.
            status = PlayerStatus2.PREPARED;
            if (statusListener != null) {
                statusListener.onPrepared();
            }
            if (playPending) {
                playPending = false;
                play();
            }
        }
    };
    MediaPlayer.OnBufferingUpdateListener bufferingListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            if (statusListener != null) {
                statusListener.onBufferingUpdate(percent);
            }
        }
    };
    MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            // Ticks halt while the stream buffers and resume on buffering end only if still
            // PLAYING.
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                cancelProgress();
                if (statusListener != null) {
                    statusListener.onBufferingStart();
                }
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                if (status == PlayerStatus2.PLAYING) {
                    if (!handler.hasMessages(progressWhat)) {
                        startTracking();
                    }
                }
                if (statusListener != null) {
                    statusListener.onBufferingEnd();
                }
            }
            return false;
        }
    };

    @Override
    public synchronized void pause() {
        if (status == PlayerStatus2.INVALID) {
            return;
        }
        if (status == PlayerStatus2.STOPPED) {
            return;
        }
        if (status == PlayerStatus2.PAUSED) {
            return;
        }
        if (status == PlayerStatus2.PREPARED) {
            return;
        }
        // Pausing during preparation only cancels a requested play, so preparation ends in
        // PREPARED without starting.
        if (status == PlayerStatus2.PREPRARING) {
            playPending = false;
            return;
        }

        playPending = false;
        // Reached only from PLAYING.
        player.pause();
        status = PlayerStatus2.PAUSED;
        cancelProgress();
        if (statusListener != null) {
            statusListener.onPause();
        }
    }

    @Override
    public synchronized void play() {
        if (status == PlayerStatus2.PLAYING) {
            return;
        }
        if (status == PlayerStatus2.INVALID) {
            return;
        }
        // From STOPPED the player is reset to idle, given the saved source again and prepared;
        // playPending makes the prepared callback call play() once more, which then reaches
        // start().
        if (status == PlayerStatus2.STOPPED) {
            try {
                player.reset();
                player.setDataSource(dataSource);
                player.prepareAsync();
                playPending = true;
                status = PlayerStatus2.PREPRARING;
            } catch (IllegalStateException | IOException e) {
                handleError();
            }
            return;
        }
        if (status == PlayerStatus2.PREPRARING) {
            playPending = true;
            return;
        }
        // Reached from PREPARED or PAUSED.
        try {
            player.start();
        } catch (Exception e) {
            handleError();
            return;
        }
        status = PlayerStatus2.PLAYING;
        startTracking();
        if (statusListener != null) {
            statusListener.onPlay();
        }
    }

    @Override
    public synchronized void release() {
        // Once released, repeated calls do nothing.
        if (player == null) {
            return;
        }
        // Ticks are cancelled first so the 500 ms loop stops before the player is released.
        cancelProgress();
        seekPending = false;
        dataSource = "";
        player.release();
        playPending = false;
        lastPosition = -1;
        status = PlayerStatus2.INVALID;
        if (statusListener != null) {
            statusListener.onRelease();
        }
        // Cleared last, after the listener has been told, so a later release returns at the null
        // check and loadSource builds a fresh player.
        player = null;
    }

    @Override
    public synchronized void seek(int total) {
        if (status == PlayerStatus2.STOPPED) {
            return;
        }
        if (status == PlayerStatus2.INVALID) {
            return;
        }
        if (status == PlayerStatus2.PREPRARING) {
            return;
        }
        // Allowed in PREPARED, PLAYING and PAUSED; a rejected seekTo is dropped without changing
        // state or telling the listener.
        try {
            player.seekTo(total);
        } catch (Exception e) {
            return;
        }
        // Ticks stop until onSeekComplete so no position from before the seek is reported.
        seekPending = true;
        cancelProgress();
    }

    @Override
    public void setOnPlayerStatusListener(PlayerStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    @Override
    public synchronized void stop() {
        if (status == PlayerStatus2.INVALID) {
            return;
        }
        if (status == PlayerStatus2.PREPARED) {
            return;
        }
        // Stopping during preparation only cancels a pending play; the player keeps preparing and
        // ends in PREPARED.
        if (status == PlayerStatus2.PREPRARING) {
            playPending = false;
            return;
        }
        playPending = false;
        seekPending = false;
        lastPosition = -1;
        player.stop();
        status = PlayerStatus2.STOPPED;
        cancelProgress();
        if (statusListener != null) {
            statusListener.onStop();
        }
    }


}
