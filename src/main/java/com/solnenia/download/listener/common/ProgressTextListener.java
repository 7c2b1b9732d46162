package com.solnenia.download.listener.common;

import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shared view updates for the progress listeners. The views are held weakly by the listeners, so
 * either may already be gone (null); nothing is done then.
 */
public interface ProgressTextListener {

    default void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    default void setProgress(ProgressBar bar, int progress) {
        if (bar != null) {
            bar.setProgress(progress);
        }
    }
}
