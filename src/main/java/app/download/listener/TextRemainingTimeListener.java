/*
 * Shows the estimated remaining download time in a text view. Before each emission, emitProgress
 * stores the bytes still to fetch. ThrottledProgressListener then emits the bytes gained since the
 * last emission. onProgress treats that gain as the speed, divides it into the remaining bytes and
 * renders the result as days and hours, hours and minutes, minutes and seconds, or seconds alone.
 */
package app.download.listener;

import android.widget.TextView;

import com.solnenia.download.listener.common.ProgressTextListener;
import com.solnenia.download.task.DownloadTask;

import io.reactivex.Emitter;

import java.lang.ref.WeakReference;

/**
 * 剩余时间展示
 */
public class TextRemainingTimeListener extends ThrottledProgressListener implements ProgressTextListener {
    private WeakReference<TextView> view;
    /**
     * Written on the download callback thread and read on the main thread; -1 marks an unknown
     * total.
     */
    private long remaining;

    public TextRemainingTimeListener(TextView view) {
        this.view = new WeakReference<>(view);
    }

    private String twoDigits(int two) {
        return two >= 10 ? two + "" : "0" + two;
    }

    @Override
    public void emitProgress(Emitter<Long> emitter, DownloadTask downloadTask, long downloadedSize, boolean reset) {
        long totalSize = downloadTask.getEntity().getTotalSize();
        if (totalSize == -1) {
            remaining = -1;
        } else {
            remaining = totalSize - downloadTask.getDownloadedSize();
        }
        super.emitProgress(emitter, downloadTask, downloadedSize, reset);
    }

    public TextView getView() {
        return view.get();
    }

    @Override
    public void onProgress(Long speed) {
        TextView target = view.get();
        String text;
        // An unknown total, or no progress in the last interval, shows the unknown text instead of
        // dividing by zero.
        if (remaining == -1 || speed == 0) {
            text = "未知";
        } else {
            // Treats speed as bytes per second, which matches the default 1000 ms interval. For
            // example, 3,000,000 bytes remaining at 20,000 per emission gives 150 seconds, shown
            // as 02 minutes and 30 seconds.
            long second = remaining / speed;
            if (second >= 60 * 60 * 24) {
                int days = (int) (second / 60 / 60 / 24);
                int hours = (int) ((second - days * 60 * 60 * 24) / 60 / 60);
                text = "剩余"+ twoDigits(days) + "天" + twoDigits(hours) + "时";
            } else if (second >= 60 * 60) {
                int hours = (int) (second / 60 / 60);
                int minuted = (int) ((second - hours * 60 * 60) / 60);
                text = "剩余"+ twoDigits(hours) + "时" + twoDigits(minuted) + "分";
            } else if (second >= 60) {
                int minutes = (int) (second / 60);
                int seconds = (int) (second - minutes * 60);
                text = "剩余"+ twoDigits(minutes) + "分" + twoDigits(seconds) + "秒";
            } else {
                text = "剩余"+ twoDigits((int) second) + "秒";
            }
        }
        setText(target, text);
    }

    public void setView(TextView view) {
        this.view = new WeakReference<>(view);
    }
}
