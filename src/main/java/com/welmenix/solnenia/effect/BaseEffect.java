/*
 * Base for the view animations: keeps the target view and the duration in milliseconds, which
 * subclasses read after calling super.play.
 */
package com.welmenix.solnenia.effect;

import android.view.View;
import android.view.animation.Animation;

public class BaseEffect {

    public static final String KEY_LAST_TIME = "key_effect_last_time";

    protected View view;
    protected long lastTime;

    /**
     * The long is widened to float and also read as seconds, so 2 becomes 2000 ms.
     */
    public void play(View view, long lastTime) {
        play(view, lastTime, null);
    }

    public void play(View view, float lastTime, Animation.AnimationListener animationListener) {
        this.view = view;

        // Seconds to milliseconds: 1.5f gives 1500, and the cast truncates any fraction of a
        // millisecond.
        this.lastTime = (long) (lastTime * 1000);
    }

    public void stop() {
        // Repeated calls are harmless, because after the first call view is null.
        if (this.view != null) {
            this.view.clearAnimation();

            this.view = null;
        }
    }

}
