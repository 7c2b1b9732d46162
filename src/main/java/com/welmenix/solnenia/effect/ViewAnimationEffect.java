/*
 * Records a target view and a duration in milliseconds for an animation, and stop clears that
 * view's animation. startFor passes its value to start as the seconds argument, so startFor(v, 2)
 * stores 2000.
 */
package com.welmenix.solnenia.effect;

import android.view.View;
import android.view.animation.Animation;

public class ViewAnimationEffect{

    protected View view;
    protected long duration;

    public static final String KEY_EFFECT_LAST_TIME = "key_effect_last_time";

    /**
     * 记录动画目标视图及时长
     *
     * @param v
     *            目标视图
     * @param sec
     *            时长，单位秒
     * @param animationListener
     *            动画监听器
     */
    public  void start(View v, float sec, Animation.AnimationListener animationListener) {
        this.view = v;
        // Seconds to milliseconds, truncated: 1.5 gives 1500, and 0.0005 gives 0.
        this.duration = (long) (sec * 1000);
    }

    public void startFor(View v, long duration){
        start(v, duration, null);
    }

    /**
     * 停止动画
     */
    public void stop() {
        if (view != null) {
            view.clearAnimation();
            // Dropping the reference makes a second stop do nothing until start sets a view again.
            view = null;
        }
    }


}
