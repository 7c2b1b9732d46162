/*
 * Makes a view blink by playing a transparent-to-opaque fade six times in a row. start() first
 * cancels any run this effect still holds, and stop() cancels and drops it.
 */
package app.animation.effect;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.welmenix.solnenia.effect.ViewAnimationEffect;

public class BlinkEffect extends ViewAnimationEffect {
    private AlphaAnimation animation;

    @Override
    public void start(View view, float amount, Animation.AnimationListener listener) {
        stop();
        super.start(view, amount, listener);

        animation = new AlphaAnimation(0f,1f);
        // Each of the six passes gets a sixth of duration, so for 600 each pass is 100 and the
        // whole blink lasts about 600.
        animation.setDuration(duration / 6);
        animation.setRepeatCount(5);
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        view.startAnimation(animation);
    }

    @Override
    public void stop() {
        super.stop();
        if (animation != null) {
            animation.cancel();
            animation = null;
        }
    }
}
