/*
 * Shows video in a black RelativeLayout by driving one MediaPlayer, created with the view, whose
 * output goes to a child SurfaceView that is centered and sized to keep the video's aspect ratio.
 * The view itself is registered as every MediaPlayer and surface callback. A PlayerStatus2 field
 * gates the public controls, with an asynchronous prepare plus a pending-play flag, a seek flag
 * consumed by the seek-complete callback, and a 500 ms Handler loop that reports progress once per
 * second boundary. Stopping or an error resets the player to idle, and a later play() sets the
 * saved source and prepares again; stop also replaces the surface, whose creation callback
 * attaches it as the display.
 */
package com.solnenia.commonView.media;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import java.io.IOException;

/**
 * mp4播放器
 */
public class Mp4Player extends RelativeLayout implements PlayerControl, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener,
        SurfaceHolder.Callback, MediaPlayer.OnBufferingUpdateListener {
    /**
     * Created once in initPlayer and reused across sources; release frees it but keeps the
     * reference.
     */
    private MediaPlayer player;
    private Context context;
    /**
     * Replaced by createSurface at construction and on each stop; null after release.
     */
    private SurfaceView surfaceView;
    private PlayerStatusListener statusListener;
    private PlayerStatus2 status = PlayerStatus2.INVALID;
    /**
     * Saved so play() from STOPPED can set the same source on the reset player.
     */
    private String dataSource;
    /**
     * A play() made while preparing, run by onPrepared unless pause or stop cancels it first.
     */
    private boolean playPending = false;
    /**
     * Set after an accepted seekTo; onSeekComplete acts only while it is true.
     */
    private boolean seekPending = false;

    /**
     * Used for inflation from layout XML; both constructors build the player and the first surface
     * at once.
     */
    public Mp4Player(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPlayer();
    }

    public Mp4Player(Context context) {
        super(context);
        this.context = context;
        initPlayer();
    }

    // Fits the surface into this view while keeping the video's aspect ratio
    private void adjustVideoSize() {
        if (player == null || surfaceView == null) return;
        int videoWidth = player.getVideoWidth();
        int videoHeight = player.getVideoHeight();
        int parentWidth = getWidth();
        int parentHeight = getHeight();
        // Sizes are zero until the video size is known and the view is laid out, and in that case
        // nothing changes.
        if ((videoHeight == 0) || (videoWidth == 0) || (0 == parentWidth) || (0 == parentHeight))
            return;
        double ratioScreen = 1.0 * parentWidth / parentHeight;
        double ratioVideo = 1.0 * videoWidth / videoHeight;
        int adjust_width;
        int adjust_height;
        // When the view is relatively wider than the video, height fills and width follows: a
        // 1920x1080 view with 640x480 video gives height 1080 and width 1080/480*640 = 1440.
        if (ratioScreen > ratioVideo) {
            adjust_height = parentHeight;
            adjust_width = (int) (adjust_height / (double) videoHeight * videoWidth);
        } else {
            // Otherwise width fills: a 1080x1920 view with 1280x720 video gives width 1080 and
            // height 1080/1280*720 = 607.5, truncated to 607.
            adjust_width = parentWidth;
            adjust_height = (int) (adjust_width / (double) videoWidth * videoHeight);
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
        if (lp != null) {
            // Centering splits the leftover space evenly on both sides.
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            lp.width = adjust_width;
            lp.height = adjust_height;
            surfaceView.setLayoutParams(lp);
        }
    }

    /**
     * The old surface is torn down before a new match-parent SurfaceView is added; registering
     * this view as its callback means surfaceCreated hands the new holder to the player.
     */
    private void createSurface() {
        releaseSurface();
        surfaceView = new SurfaceView(getContext());
        addView(surfaceView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    private void initPlayer() {
        // The black background shows in the bars left around the aspect-fitted surface.
        setBackgroundColor(Color.BLACK);
        player = new MediaPlayer();
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
        player.setOnPreparedListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnVideoSizeChangedListener(this);
        createSurface();
    }


    /**
     * Clears progress state and tells the listener but leaves status as it was; onError sets
     * STOPPED itself.
     */
    private void handleError() {
        lastPosition = -1;
        seekPending = false;
        playPending = false;
        cancelProgress();
        if (statusListener != null) {
            statusListener.onError();
        }
    }

    /**
     * Releases the Surface and detaches the view from this layout so createSurface can add a fresh
     * one.
     */
    private void releaseSurface() {
        if (surfaceView != null) {
            surfaceView.destroyDrawingCache();
            surfaceView.getHolder().getSurface().release();
            if (surfaceView.getContext() != null && surfaceView.getContext() == getContext()) {
                removeView(surfaceView);
            }
            surfaceView.getHolder().addCallback(null);
            surfaceView = null;
        }
    }

    private final int progressWhat = 123456789;
    private int lastPosition = -1;

    /**
     * Bound to the Looper of the thread that constructs the view; each tick reports and re-posts
     * itself every 500 ms until cancelProgress.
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
     * Cancels first so only one tick is queued at a time.
     */
    private void scheduleProgress() {
        cancelProgress();
        Message msg = handler.obtainMessage(progressWhat);
        handler.sendMessageDelayed(msg, 500);
    }

    /**
     * Reports right away instead of waiting for the first 500 ms tick.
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
            // Whole-second compare: with lastPosition 4200, a reading of 4800 gives 4 and is
            // skipped, while 5050 gives 5 and is reported.
            if (currentPosition / 1000 == lastPosition / 1000) {
                return;
            } else {
                lastPosition = currentPosition;
            }
        }
        // The reported value comes from getPostion, which reads the player again rather than using
        // lastPosition.
        if (statusListener != null)
            statusListener.onProgress(getPostion());
    }

    @Override
    public synchronized void loadSource(String dataSource) {
        // Stored before the try, so it is kept even when preparing fails.
        this.dataSource = dataSource;
        try {
            lastPosition = -1;
            // setDataSource needs the player idle (new, or reset by stop or onError); otherwise it
            // throws IllegalStateException and handleError runs.
            player.setDataSource(dataSource);
            player.prepareAsync();
            status = PlayerStatus2.PREPRARING;
        } catch (IllegalArgumentException e) {
            handleError();
            e.printStackTrace();
        } catch (SecurityException e) {
            handleError();
            e.printStackTrace();
        } catch (IllegalStateException e) {
            handleError();
            e.printStackTrace();
        } catch (IOException e) {
            handleError();
            e.printStackTrace();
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
        // Reached in PLAYING and PAUSED, and reads the live position from the player.
        return player.getCurrentPosition();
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
        // Reached for PREPARED, PLAYING, PAUSED and STOPPED.
        return player.getDuration();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (statusListener != null) {
            statusListener.onBufferingUpdate(percent);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (statusListener != null) {
            statusListener.onComplete();
        }
        // stop() resets the player and swaps the surface, leaving STOPPED so the next play()
        // prepares the source again.
        stop();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        handleError();
        // reset returns the player to idle so play() or loadSource can set the source again.
        player.reset();
        // STOPPED sends a later play() down the re-prepare path.
        status = PlayerStatus2.STOPPED;
        // Returning false lets MediaPlayer also call onCompletion, which reports onComplete; the
        // stop() there returns at once because status is already STOPPED.
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Ticks halt while buffering and resume on buffering end only if still PLAYING and none is
        // queued.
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

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Only a change of this view's bounds re-fits the surface here; video size changes come
        // through onVideoSizeChanged.
        if (changed) {
            adjustVideoSize();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // onPrepared is reported before a pending play starts.
        status = PlayerStatus2.PREPARED;
        if (statusListener != null) {
            statusListener.onPrepared();
        }
        if (playPending) {
            playPending = false;
            play();
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (seekPending) {
            seekPending = false;
            // Restarts ticks if already playing; from PREPARED or PAUSED it calls play(), so
            // seeking while paused resumes playback.
            if (status == PlayerStatus2.PLAYING) {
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

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        adjustVideoSize();
    }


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
        // Pausing during preparation only drops a pending play, so preparation ends in PREPARED.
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
        if (status == PlayerStatus2.STOPPED) {
            try {
                // stop() and onError have already reset the player to idle, so the saved source
                // can be set again here.
                player.setDataSource(dataSource);
                player.prepareAsync();
                // Attaches the current holder; surfaceCreated attaches it again once the surface
                // is ready.
                player.setDisplay(surfaceView.getHolder());
                // Makes onPrepared call play() again, which then reaches start() from PREPARED.
                playPending = true;
                status = PlayerStatus2.PREPRARING;
            } catch (IllegalStateException e) {
                handleError();
                e.printStackTrace();
            } catch (IOException e) {
                handleError();
                e.printStackTrace();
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
            e.printStackTrace();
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
        // Repeat calls return here because release leaves status INVALID; the player reference
        // itself is not cleared.
        if (status == PlayerStatus2.INVALID) {
            return;
        }
        playPending = false;
        seekPending = false;
        lastPosition = -1;
        cancelProgress();
        player.release();
        dataSource = "";
        // The surface goes too, so surfaceView is null afterwards.
        releaseSurface();
        status = PlayerStatus2.INVALID;
        if (statusListener != null) {
            statusListener.onRelease();
        }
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
        // Allowed in PREPARED, PLAYING and PAUSED; if seekTo throws, the listener gets onError but
        // status and flags stay unchanged.
        try {
            player.seekTo(total);
        } catch (Exception e) {
            e.printStackTrace();
            if (statusListener != null) {
                statusListener.onError();
            }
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
        if (status == PlayerStatus2.STOPPED) {
            return;
        }
        if (status == PlayerStatus2.PREPARED) {
            return;
        }
        // Stopping during preparation only cancels a pending play.
        if (status == PlayerStatus2.PREPRARING) {
            playPending = false;
            return;
        }
        playPending = false;
        seekPending = false;
        lastPosition = -1;
        player.stop();
        // reset returns the player to idle, which setDataSource in play() requires.
        player.reset();
        status = PlayerStatus2.STOPPED;
        // A new surface replaces the old one, and its creation callback attaches it to the reset
        // player.
        createSurface();
        cancelProgress();
        if (statusListener != null) {
            statusListener.onStop();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Called for each new surface, including those made by stop, so the player renders to the
        // current one.
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
