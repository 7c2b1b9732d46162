/*
 * Turns throttled download progress into a percent for a text view and a progress bar.
 * SpeedListener emits byte counts on the main thread to onProgress. This class divides each count
 * by the total size it last read from the task and passes the raw sizes and the percent to the
 * abstract updateProgress. Views are held weakly, so they may be null by the time an update runs.
 */
package app.download.listener;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.solnenia.download.listener.common.ProgressFormats;
import com.solnenia.download.task.DownloadTask;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

public abstract class ProgressViewListener extends SpeedListener {
    private WeakReference<TextView> view;
    private WeakReference<ProgressBar> bar;
    private DecimalFormat format = ProgressFormats.createFormat();
    private long lastTotal;

    public ProgressViewListener(TextView view, ProgressBar bar) {
        // Default throttle of 300 ms between progress emissions.
        this(view, bar, 300);
    }

    public ProgressViewListener(TextView view, ProgressBar bar, long interval) {
        super(interval);
        this.view = new WeakReference<>(view);
        this.bar = new WeakReference<>(bar);
    }

    @Override
    public void onSpeed(DownloadTask downloadTask, long speedBytesPerSecond) {
        // The total is captured on speed callbacks and on completion, so the percent uses the
        // total seen at the last of those events.
        lastTotal = downloadTask.getEntity().getTotalSize();
        super.onSpeed(downloadTask, speedBytesPerSecond);
    }

    @Override
    public void onComplete(DownloadTask downloadTask) {
        // A download shorter than one speed interval completes before any speed callback.
        lastTotal = downloadTask.getEntity().getTotalSize();
        super.onComplete(downloadTask);
    }

    public DecimalFormat getFormat() {
        return format;
    }

    public ProgressBar getBar() {
        return bar.get();
    }

    public TextView getView() {
        return view.get();
    }

    @Override
    public void onProgress(Long downloadedSize) {
        TextView target = view.get();
        ProgressBar progressBar = bar.get();
        if (downloadedSize == null) {
            return;
        }
        // Percent is 0 when the total is unknown or zero, and exactly 100 when the downloaded size
        // equals the total. Otherwise it is a ratio: 256 of 1024 bytes gives 25.0.
        updateProgress(target, progressBar, lastTotal, downloadedSize, lastTotal <= 0 ? 0 : downloadedSize != lastTotal ? downloadedSize * 1.0 / lastTotal * 100 : 100);
    }

    /**
     * target and bar may be null once their views have been collected.
     */
    public abstract void updateProgress(TextView target, ProgressBar bar, long totalSize, long downloadedSize, double percent);

    public void setFormat(DecimalFormat format) {
        this.format = format;
    }

    public void setBar(ProgressBar bar) {
        this.bar = new WeakReference<>(bar);
    }

    public void setView(TextView view) {
        this.view = new WeakReference<>(view);
    }
}
