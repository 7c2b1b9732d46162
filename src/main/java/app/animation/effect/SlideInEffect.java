/*
 * Slides a view in from the left once over duration, cancelling any slide this effect still holds
 * before each start and on stop().
 */
package app.animation.effect;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.welmenix.solnenia.effect.ViewAnimationEffect;

public class SlideInEffect extends ViewAnimationEffect {
    private TranslateAnimation animation;

    @Override
    public void start(View view, float amount, Animation.AnimationListener listener) {
        stop();
        super.start(view, amount, listener);

        // Starts one full width to the left and ends at the laid-out position, so a 300-wide view
        // travels from -300 to 0. Before layout getWidth is 0 and nothing moves.
        animation = new TranslateAnimation(-view.getWidth(), 0, 0, 0);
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
