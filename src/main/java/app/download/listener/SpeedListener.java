/*
 * Emits download sizes as Long values for RateLimitedListener to deliver.
 */
package app.download.listener;

import com.solnenia.download.task.DownloadTask;

import io.reactivex.Emitter;

public abstract class SpeedListener extends RateLimitedListener<Long> {
    public SpeedListener(long interval) {
        super(interval);
    }

    public SpeedListener() {
        super();
    }

    @Override
    public void emitProgress(Emitter<Long> emitter, DownloadTask downloadTask, long downloadedSize, boolean reset) {
        // On completion the total size is sent; otherwise the task's current downloaded size is
        // read instead of the passed downloadedSize.
        if (reset) {
            emitter.onNext(downloadTask.getEntity().getTotalSize());
        } else {
            emitter.onNext(downloadTask.getDownloadedSize());
        }
    }
}
