/*
 * Fades a view in once over duration, from fully transparent to opaque. start() cancels any fade
 * this effect still holds before beginning, and stop() cancels and forgets it.
 */
package app.animation.effect;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.welmenix.solnenia.effect.ViewAnimationEffect;

public class FadeInEffect extends ViewAnimationEffect {
    private AlphaAnimation animation;

    @Override
    public void start(View view, float amount, Animation.AnimationListener listener) {
        // Because stop runs first, a repeated start replaces the held animation instead of leaving
        // two in play.
        stop();
        super.start(view, amount, listener);

        animation = new AlphaAnimation(0f, 1f);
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
