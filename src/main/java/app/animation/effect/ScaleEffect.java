/*
 * Enlarges a view once over duration, cancelling any run this effect still holds before each start
 * and on stop().
 */
package app.animation.effect;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.welmenix.solnenia.effect.ViewAnimationEffect;

public class ScaleEffect extends ViewAnimationEffect {
    private ScaleAnimation animation;

    @Override
    public void start(View view, float amount, Animation.AnimationListener listener) {
        stop();
        super.start(view, amount, listener);

        // Scales both axes from 1x to 2x around the view's center, with pivots at half its own
        // width and height, so a 100x40 view grows to 200x80 about the same midpoint. Without
        // fill-after it snaps back to normal size at the end.
        animation = new ScaleAnimation(1f, 2f, 1f, 2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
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
