/*
 * Makes a view blink from transparent to opaque six times, the six flashes together filling the
 * requested duration.
 */
package com.welmenix.solnenia.effect.core;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.welmenix.solnenia.effect.BaseEffect;

public class EffectSpark extends BaseEffect {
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
        // Clears any earlier animation first, so replays do not overlap.
        stop();

        super.play(view, lastTime, animationListener);

        animation = new AlphaAnimation(0, 1);
        // Six runs in total, the first plus five repeats, split the time: 3 seconds gives 3000 / 6
        // = 500 ms per flash. Integer division drops the remainder.
        animation.setDuration(this.lastTime / 6);
        // With the default restart mode, each repeat jumps back to transparent, which produces the
        // blink.
        animation.setRepeatCount(5);

        if (animationListener != null) {
            animation.setAnimationListener(animationListener);
        }

        view.startAnimation(animation);
    }
}
