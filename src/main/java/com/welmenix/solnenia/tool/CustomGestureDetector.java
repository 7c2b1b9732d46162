/*
 * Wraps Android's GestureDetector to turn scrolls into a direction, a screen zone and a distance,
 * and to report double taps and the end of a touch. The host must pass every touch event to
 * onTouchEvent. A down refreshes the screen width used for zones, moves can be thinned out by
 * delayNumGap before they reach the GestureDetector, and an up calls onEndScroll. Scroll callbacks
 * from the GestureDetector go through getDire, getPos and getOffset before reaching the listener.
 */
package com.welmenix.solnenia.tool;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class CustomGestureDetector {
    private GestureDetector gestureDeltector;
    private OnCustomGestureListener mListener;
    private Activity activity;
    /**
     * Number of move events skipped between forwarded ones; 0 forwards every move.
     */
    private int delayNumGap = 0;
    private int curDelayNum = 0;
    /**
     * Used as the width for zone splitting when positive; otherwise the screen width read on the
     * last down is used.
     */
    private int validWidth = 0;
    private int screenWidth = 0;
    private SceenDivide sceenDivide = SceenDivide.TWO;

    public enum GestureDire {
        LEFT,
        RIGHT,
        UP,
        DOWN,
        OUTSIDE,
        INVAILD,
    }

    public enum GesturePos{
        LEFT,
        MID,
        RIGHT,
        NONE,
    }

    public enum SceenDivide{
        TWO,
        THREE,
    }

    public interface OnCustomGestureListener {
        void onEndScroll(MotionEvent e);
        void onScroll(MotionEvent e1, MotionEvent e2, GesturePos pos, GestureDire dire, float offsetValue);
        boolean onDoubleTap(MotionEvent e);
    }

    /**
     * No-op adapter so callers override only the callbacks they need; onDoubleTap returns false,
     * leaving the tap unconsumed.
     */
    public static class SimpleOnCustomGestureListener implements OnCustomGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return false;
        }

        @Override
        public void onEndScroll(MotionEvent e) {

        }

        @Override
        public void onScroll(MotionEvent e1, MotionEvent e2, GesturePos pos, GestureDire dire, float offsetValue) {

        }
    }

    private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (mListener != null) {
                GestureDire dire = getDire(distanceX, distanceY);
                GesturePos pos = getPos(e2);
                float offset = getOffset(distanceX, distanceY, dire);
                mListener.onScroll(e1, e2, pos, dire, offset);
            }
            // The scroll is reported as consumed even when no listener is set.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (mListener != null) {
                return mListener.onDoubleTap(e);
            }
            return super.onDoubleTap(e);
        }
    };

    protected int getValidWidth() {
        return validWidth <= 0 ? screenWidth : validWidth;
    }

    public void setVaildWidth(int validWidth) {
        this.validWidth = validWidth;
    }

    public CustomGestureDetector(Activity activity, OnCustomGestureListener listener) {
        mListener = listener;
        this.activity = activity;
        gestureDeltector = new GestureDetector(activity, onGestureListener);
    }

    public void setDelayNumGap(int delayNumGap) {
        this.delayNumGap = delayNumGap;
    }

    public void setSceenDivide(SceenDivide sceenDivide) {
        this.sceenDivide = sceenDivide;
    }

    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //按下时获取屏幕宽度
                try {
                    DisplayMetrics metrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    screenWidth = metrics.widthPixels;
                } catch (Exception ex) {
                    screenWidth = 0;
                }
                curDelayNum = 0;
                break;
            case MotionEvent.ACTION_UP:
                curDelayNum = 0;
                if (mListener != null) {
                    mListener.onEndScroll(e);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                break;
        }

        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            // With delayNumGap 2, the first two moves are swallowed and return true, and the third
            // reaches the GestureDetector and resets the count. Its reported distance then covers
            // the skipped moves, since the detector never saw them.
            if (curDelayNum < delayNumGap) {
                curDelayNum++;
                return true;
            }else{
                curDelayNum = 0;
                return gestureDeltector.onTouchEvent(e);
            }
        }
        // Down, up and all other actions reach the GestureDetector without throttling.
        return gestureDeltector.onTouchEvent(e);
    }

    private GestureDire getDire(float distanceX, float distanceY) {
        // Distances follow GestureDetector's convention of previous minus current position, so a
        // positive distanceX means the finger moved left.
        float rate = Math.abs(distanceY / distanceX);
        // A slope of at most 0.5 counts as horizontal and at least 2 as vertical; e.g. (10, 3)
        // gives 0.3 and LEFT, (-4, -12) gives 3 and DOWN, and (6, 6) gives 1 and OUTSIDE. When
        // both distances are 0 the rate is NaN, both tests fail and the result is OUTSIDE.
        if (rate <= 0.5) {
            if (distanceX > 0) {
                return GestureDire.LEFT;
            } else if (distanceX < 0) {
                return GestureDire.RIGHT;
            } else {
                return GestureDire.INVAILD;
            }
        } else if (rate >= 2.0) {
            if (distanceY > 0) {
                return GestureDire.UP;
            } else if (distanceY < 0) {
                return GestureDire.DOWN;
            } else {
                return GestureDire.INVAILD;
            }
        } else {
            return GestureDire.OUTSIDE;
        }
    }

    private float getOffset(float distanceX, float distanceY, GestureDire dire) {
        if (dire == GestureDire.UP || dire == GestureDire.DOWN) {
            return Math.abs(distanceY);
        } else if (dire == GestureDire.LEFT || dire == GestureDire.RIGHT) {
            return Math.abs(distanceX);
        } else if (dire == GestureDire.OUTSIDE) {
            // Diagonal moves report the straight-line length, e.g. (3, 4) gives 5.
            return (float) Math.sqrt(Math.pow(distanceX, 2) + Math.pow(distanceY, 2));
        }
        return 0;
    }

    /**
     * Zones use the x of the current event, e2, against getValidWidth().
     */
    private GesturePos getPos(MotionEvent e) {
        float posX;
        posX = e.getX();
        int width = getValidWidth();
        if(sceenDivide == SceenDivide.TWO) {
            float divideValue1 = width * 1.0f /2;
            float divideValue2 = width;
            if (posX <= divideValue1) {
                return GesturePos.LEFT;
            } else if(posX <= divideValue2){
                return GesturePos.RIGHT;
            }else{
                return GesturePos.NONE;
            }
        }else {
            // With width 1080 and THREE, x 360 is LEFT, 500 is MID, 720 is RIGHT because the
            // middle bound is exclusive, and 1100 is NONE.
            float divideValue1 = width * 1.0f /3;
            float divideValue2 = divideValue1 * 2;
            float divideValue3 = width;
            if (posX <= divideValue1) {
                return GesturePos.LEFT;
            } else if(posX < divideValue2){
                return GesturePos.MID;
            }else if(posX <= divideValue3){
                return GesturePos.RIGHT;
            }else{
                return GesturePos.NONE;
            }
        }
    }
}
