/*
 * Shows progress as the downloaded and total sizes, each scaled to its own unit and separated by a
 * slash. It also moves a progress bar to the truncated percent.
 */
package app.download.listener;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.solnenia.download.listener.common.ProgressText;
import com.solnenia.download.listener.common.ProgressTextListener;

public class TextProgressBarSpeedListener extends ProgressViewListener implements ProgressTextListener {
    public TextProgressBarSpeedListener(TextView view, ProgressBar bar) {
        super(view, bar);
    }

    public TextProgressBarSpeedListener(TextView view, ProgressBar bar, long interval) {
        super(view, bar, interval);
    }

    @Override
    public void updateProgress(TextView target, ProgressBar bar, long totalSize, long downloadedSize, double percent) {
        // Both sizes are scaled separately, so the two sides may carry different units.
        ProgressText.FormattedValue downloaded = ProgressText.format(downloadedSize, getFormat());
        ProgressText.FormattedValue total = ProgressText.format(totalSize, getFormat());
        String downloadedText = downloaded.getNumber() + ProgressText.formatSize(downloaded.getUnit());
        String totalText = total.getNumber() + ProgressText.formatSize(total.getUnit());
        // totalSize is the last total read by ProgressViewListener, not a fresh read from the
        // task.
        setText(target, downloadedText + "/" + totalText);
        setProgress(bar, (int) percent);
    }
}
