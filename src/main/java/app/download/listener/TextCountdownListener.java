/*
 * Shows the throttled byte increases from ThrottledProgressListener in a weakly held text view, as
 * a number with a speed unit suffix. With the default 1000 ms interval, each value is the bytes
 * added since the previous emission.
 */
package app.download.listener;

import android.widget.TextView;

import com.solnenia.download.listener.common.ProgressFormats;
import com.solnenia.download.listener.common.ProgressText;
import com.solnenia.download.listener.common.ProgressTextListener;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

public class TextCountdownListener extends ThrottledProgressListener implements ProgressTextListener {
    private WeakReference<TextView> view;
    private DecimalFormat format = ProgressFormats.createFormat();

    public TextCountdownListener(TextView view) {
        this.view = new WeakReference<>(view);
    }

    public DecimalFormat getFormat() {
        return format;
    }

    public TextView getView() {
        return view.get();
    }

    @Override
    public void onProgress(Long downloadedSize) {
        TextView target = view.get();
        // ProgressText splits the byte count into a scaled number, formatted by format, and a unit
        // that formatSpeed turns into the suffix.
        ProgressText.FormattedValue formattedValue = ProgressText.format(downloadedSize, format);
        String suffix = ProgressText.formatSpeed(formattedValue.getUnit());
        // target may be null once the view is collected; it is passed to setText as is.
        setText(target, formattedValue.getNumber() + suffix);
    }

    public void setFormat(DecimalFormat format) {
        this.format = format;
    }

    public void setView(TextView view) {
        this.view = new WeakReference<>(view);
    }
}
