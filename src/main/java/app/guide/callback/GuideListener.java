/*
 * Receives the overlay on its shown and dismissed events.
 */
package app.guide.callback;

import com.solnenia.commonView.guide.core.GuideOverlay;

/**
 * 事件回调接口
 */
public interface GuideListener {
    void onShown(GuideOverlay overlay);
    void onDismissed(GuideOverlay overlay);
}
