/*
 * Converts cumulative downloaded sizes into the increase since the previous emission before
 * sending it on.
 */
package app.download.listener;

import com.solnenia.download.task.DownloadTask;

import io.reactivex.Emitter;

/**
 * 节流一些
 */
public abstract class ThrottledProgressListener extends RateLimitedListener<Long> {
    private long lastProgress;

    public ThrottledProgressListener(long interval) {
        super(interval);
    }

    public ThrottledProgressListener() {
        super();
    }

    @Override
    public void emitProgress(Emitter<Long> emitter, DownloadTask downloadTask, long downloadedSize, boolean reset) {
        long diff = downloadedSize - lastProgress;
        // A size smaller than the last one emits nothing but still becomes the new baseline. The
        // first emission compares against 0, so it carries the whole size downloaded so far.
        if (diff >= 0) {
            emitter.onNext(diff);
        }
        lastProgress = downloadedSize;
    }
}
