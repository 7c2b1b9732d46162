/*
 * Fades a view from opaque to fully transparent once, over the requested number of seconds.
 */
package com.welmenix.solnenia.effect.core;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.welmenix.solnenia.effect.BaseEffect;

public class EffectFadeOut extends BaseEffect {
    private AlphaAnimation animation;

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
        // Clears the previous view's animation and cancels the earlier AlphaAnimation before a
        // replay.
        stop();

        // Sets this.lastTime, which the following setDuration relies on, so it must run first.
        super.play(view, lastTime, animationListener);

        // Alpha runs from 1 to 0; a 0.5f-second call fades out over 500 ms.
        animation = new AlphaAnimation(1, 0);
        animation.setDuration(this.lastTime);
        animation.setRepeatCount(0);

        if (animationListener != null) {
            animation.setAnimationListener(animationListener);
        }

        view.startAnimation(animation);
    }
}
