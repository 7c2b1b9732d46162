/*
 * Shows download progress as a formatted percent followed by a % sign, and drives a progress bar
 * with the same value.
 */
package app.download.listener;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.solnenia.download.listener.common.ProgressTextListener;

public class TextProgressBarListener extends ProgressViewListener implements ProgressTextListener {
    public TextProgressBarListener(TextView view, ProgressBar bar) {
        super(view, bar);
    }

    public TextProgressBarListener(TextView view, ProgressBar bar, long interval) {
        super(view, bar, interval);
    }

    @Override
    public void updateProgress(TextView target, ProgressBar bar, long totalSize, long downloadedSize, double percent) {
        setText(target, getFormat().format(percent) + "%");
        // The cast truncates, so 99.9 percent leaves the bar at 99 until completion sets it to
        // 100.
        setProgress(bar, (int) percent);
    }
}
