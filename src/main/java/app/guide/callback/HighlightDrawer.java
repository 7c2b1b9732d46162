/*
 * Hook for custom highlight painting, given the canvas and target rectangle.
 */
package app.guide.callback;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * 自定义高亮绘制接口
 */
public interface HighlightDrawer {
    void draw(Canvas canvas, RectF targetRect);
}
