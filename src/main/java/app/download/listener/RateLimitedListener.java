/*
 * Throttles progress callbacks and delivers them on the Android main thread. onProgressChanged
 * forwards a value through emitProgress at most once per interval milliseconds. Completion always
 * emits a final value and then ends the stream. Subclasses choose what to emit and consume it in
 * onProgress.
 */
package app.download.listener;

import com.solnenia.download.task.DownloadTask;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public abstract class RateLimitedListener<T> implements DownloadTask.TaskListener {
    public static final long DEFAULT_INTERVAL = 1000;
    private Disposable subscription;
    private Emitter<T> emitter;
    private long interval;
    private long lastTime;

    public RateLimitedListener(long interval) {
        this.interval = interval;
        this.subscription = Observable.create(this::setEmitter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProgress, Throwable::printStackTrace);
    }

    public RateLimitedListener() {
        this(DEFAULT_INTERVAL);
    }

    private void setEmitter(ObservableEmitter<T> em) throws Exception {
        this.emitter= em;
    }

    @Override
    public void onSpeed(DownloadTask downloadTask, long speedBytesPerSecond) {
        // A speed callback also restarts the interval, which delays the next progress emission.
        lastTime = System.currentTimeMillis();
    }

    @Override
    public void onComplete(DownloadTask downloadTask) {
        // The final value uses the total size with reset set to true, bypassing the throttle.
        emitProgress(emitter, downloadTask, downloadTask.getEntity().getTotalSize(), true);
        emitter.onComplete();
    }

    @Override
    public void onProgressChanged(DownloadTask downloadTask, long downloadedSize) {
        long now = System.currentTimeMillis();
        // With an interval of 1000 and lastTime at 5000, a call at 5600 is dropped, while a call
        // at 6000 emits and moves lastTime to 6000.
        if (now - lastTime >= interval) {
            emitProgress(emitter, downloadTask,  downloadedSize, false);
            lastTime = now;
        }
    }

    public abstract void emitProgress(Emitter<T> emitter, DownloadTask downloadTask, long downloadedSize, boolean reset);

    public abstract void onProgress(T progress);

    public Disposable getSubscription() {
        return subscription;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }
}
