/*
 * Single-method hook that pairs an overlay view with the GuideOverlay it belongs to.
 */
package app.guide.callback;

import android.view.View;

import com.solnenia.commonView.guide.core.GuideOverlay;

/**
 * 视图绑定接口
 * 定义提示视图与目标关系绑定方式
 */
public interface GuideViewBinder {
    void bind(View overlayView, GuideOverlay overlay);
}
