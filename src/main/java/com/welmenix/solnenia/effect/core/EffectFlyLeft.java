/*
 * Slides a view in from the left, ending at its own position, once over the requested seconds.
 */
package com.welmenix.solnenia.effect.core;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.welmenix.solnenia.effect.BaseEffect;

public class EffectFlyLeft extends BaseEffect {
    private TranslateAnimation animation;

    @Override
    public void stop() {
        super.stop();

        if (animation != null) {
            animation.cancel();
            animation = null;
        }
    }

    @Override
    public void play(View view, float lastTime, Animation.AnimationListener animationListener) {
        // Clears any earlier animation so that a replay does not stack on top of the previous one.
        stop();

        super.play(view, lastTime, animationListener);

        // Starts one full width to the left: a 300-pixel view moves from -300 to 0. A view not yet
        // laid out has width 0 and does not move.
        int width = view.getWidth();
        animation = new TranslateAnimation(-width, 0, 0, 0);
        // Uses this.lastTime, the milliseconds set by super.play just above.
        animation.setDuration(this.lastTime);
        animation.setRepeatCount(0);

        if (animationListener != null) {
            animation.setAnimationListener(animationListener);
        }

        view.startAnimation(animation);
    }
}
