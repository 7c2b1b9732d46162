/*
 * Scales a view up to twice its size about its own centre, once, over the requested number of
 * seconds.
 */
package com.welmenix.solnenia.effect.core;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.welmenix.solnenia.effect.BaseEffect;

public class EffectZoomIn extends BaseEffect {
    private ScaleAnimation animation;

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
        // Clears any earlier animation, so a replay starts again from the normal size.
        stop();

        super.play(view, lastTime, animationListener);

        // X and Y both go from 1x to 2x, with the pivot at 0.5 of the view's own width and height.
        // A 100-pixel view therefore grows to 200 pixels while staying centred.
        animation = new ScaleAnimation(1, 2, 1, 2, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Uses the milliseconds set by super.play, so super.play must run before this line.
        animation.setDuration(this.lastTime);
        animation.setRepeatCount(0);

        if (animationListener != null) {
            animation.setAnimationListener(animationListener);
        }

        view.startAnimation(animation);
    }
}
