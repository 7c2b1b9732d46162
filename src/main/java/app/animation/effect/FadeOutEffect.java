/*
 * Fades a view out once over duration, from opaque to fully transparent, and cancels any fade this
 * effect still holds before each start.
 */
package app.animation.effect;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.welmenix.solnenia.effect.ViewAnimationEffect;

public class FadeOutEffect extends ViewAnimationEffect {
    private AlphaAnimation animation;

    @Override
    public void start(View view, float amount, Animation.AnimationListener listener) {
        stop();
        super.start(view, amount, listener);

        // No fill-after is set, so when the fade ends the view is drawn at its own alpha again
        // rather than staying hidden.
        animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(duration);
        animation.setRepeatCount(0);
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
