/*
 * Converts the touch stream an owner forwards into GestureListener callbacks. Per-gesture state
 * lives in skipCount and screenWidth, which are reset or refreshed on ACTION_DOWN, so onTouchEvent
 * must see every event of a gesture, down included, for counts and areas to match it. Each scroll
 * step the detector reports is classified by resolveDirection, placed by resolveArea using mode
 * and getWidth, and sized by resolveDistance before onScroll is called.
 */
package com.welmenix.solnenia.tool;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 流程说明：onTouchEvent 按 skipLimit 跳过部分 ACTION_MOVE 事件，
 * 其余事件交给 GestureDetector，识别出滑动的方向、区域和距离
 */
public class TouchGestureHelper {

    //这个gesturedetector 提取从xy轴的滑动到的数值，
    // 我们需要根据数值与轴的坡度，判断是否是水平滑动，竖直滑动，或是无效滑动（是否合理）

    private GestureDetector gestureDetector;
    //处理手势事件监听器
    private GestureListener listener;
    private Activity activity;

    //每次交给 GestureDetector 前跳过的 ACTION_MOVE 次数，0 表示不跳过
    private int skipLimit = 0;
    /**
     * Counts the moves swallowed since the last one the detector saw; it is reset on every down
     * and up so each gesture starts fresh.
     */
    private int skipCount = 0;

    /**
     * A positive fixedWidth overrides screenWidth in getWidth; screenWidth is 0 before the first
     * ACTION_DOWN and whenever reading the display fails.
     */
    private int fixedWidth = 0;
    private int screenWidth = 0;
    //可处理手势识别区域类型：2分或3分
    private Mode mode = Mode.TWO;

    /**
     * 手势有效区域
     */
    public enum Area {
        LEFT,
        MID,
        RIGHT,
        /**
         * NONE covers an x beyond the current width, including any positive x when the width is 0.
         */
        NONE
    }

    /**
     * 可处理手势识别区域类型
     */
    public enum Mode {
        TWO,    //仅将手势识别结果划分2个区域，左,右
        THREE   //仅将手势识别结果划分3个区域，左，中，右
    }

    /**
     * 方向
     */
    public enum Direction {
        LEFT,
        RIGHT,
        UP,
        DOWN,
        OUTSIDE, //多余对角线滑动事件
        INVAILD // 无效
    }

    /**
     * No-op listener: onDoubleTap returns false, so the double tap is reported to the detector as
     * unhandled.
     */
    public static class EmptyGestureListener implements GestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            return false;
        }

        @Override
        public void onTouchUp(MotionEvent event) {
        }

        @Override
        public void onScroll(MotionEvent e1, MotionEvent e2, Area area, Direction direction, final float distance) {
        }
    }

    public TouchGestureHelper(Activity activity, GestureListener gestureListener) {
        this.listener = gestureListener;
        this.activity = activity;
        // The gestureListener field is initialized before this constructor body runs, so the
        // detector gets a non-null listener even though the field is declared below.
        gestureDetector = new GestureDetector(activity, this.gestureListener);
    }

    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (listener != null) {
                return listener.onDoubleTap(e);
            }
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (listener != null) {
                //手势方向
                Direction direction = resolveDirection(distanceX, distanceY);
                //有效手势区域
                Area area = resolveArea(e2);
                //有效手势滑动距离
                float distance = resolveDistance(distanceX, distanceY, direction);
                // distanceX and distanceY are the change since the detector's previous scroll
                // step, previous minus current position, not the span from e1 to e2, so the
                // reported distance is per step too.
                listener.onScroll(e1, e2, area, direction, distance);
            }
            return true;
        }
    };

    /**
     * @param distanceX SimpleOnGestureListener 自带的计算值
     * @param distanceY SimpleOnGestureListener 自带的计算值
     * @return 滑动手势方向
     */
    private Direction resolveDirection(float distanceX, float distanceY) {

        // A positive distanceX means the finger moved left, hence LEFT. Examples: dx 10 and dy 3
        // give 0.3, so LEFT; dx -2 and dy -8 give 4, so DOWN; dx 4 and dy 4 give 1, so OUTSIDE.
        // With dx 0 the float division gives infinity, so a purely vertical step is UP or DOWN;
        // with both at 0 it gives NaN, every comparison fails, and the result is OUTSIDE.
        float percentXY = Math.abs(distanceY / distanceX);
        if (percentXY <= 0.5) {
            if (distanceX > 0) {
                return Direction.LEFT;
            } else if (distanceX < 0) {
                return Direction.RIGHT;
            } else {
                return Direction.INVAILD;
            }
        } else if (percentXY >= 2) {
            if (distanceY > 0) {
                return Direction.UP;
            } else if (distanceY < 0) {
                return Direction.DOWN;
            } else {
                return Direction.INVAILD;
            }
        } else {
            return Direction.OUTSIDE;
        }
    }

    private float resolveDistance(float distanceX, float distanceY, Direction direction) {
        if (direction == Direction.DOWN || direction == Direction.UP) {
            return Math.abs(distanceY);
        } else if (direction == Direction.LEFT || direction == Direction.RIGHT) {
            return Math.abs(distanceX);
        } else if (direction == Direction.OUTSIDE) {
            // Diagonal steps report their straight-line length; for example, dx 3 and dy 4 give 5.
            return (float) Math.sqrt(Math.pow(distanceX, 2) + Math.pow(distanceY, 2));
        } else {
            return Direction.INVAILD == direction ? 0 : 0;
        }
    }

    /**
     * @param event 滑动时的转接点位置
     * @return 用户有效手势响应区域
     */
    private Area resolveArea(MotionEvent event) {
        float x = event.getX();

        int width = getWidth();

        // Example with width 1080: TWO splits at 540, and x=540 is LEFT. THREE gives oneThird=360
        // and twoThirds=720: x≤360 is LEFT, under 720 is MID, up to 1080 is RIGHT. Beyond the width
        // is NONE.
        if (mode == Mode.TWO) {
            //使用2种模式
            if (x <= (float) (1 * width) / 2) {
                return Area.LEFT;
            } else if (x <= width) {
                return Area.RIGHT;
            } else {
                return Area.NONE;
            }
        } else {
            float oneThird = (float) (1 * width) / 3;
            float twoThirds = 2 * oneThird;
            if (x <= oneThird) {
                return Area.LEFT;
            } else if (x < twoThirds) {
                return Area.MID;
            } else if (x <= width) {
                return Area.RIGHT;
            } else {
                return Area.NONE;
            }
        }
    }

    protected int getWidth() {
        return fixedWidth > 0 ? fixedWidth : screenWidth;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // getAction is not masked, so secondary-pointer down and up actions carry index bits,
        // match neither case and go straight to the detector.
        switch (action) {
            // The width is re-read at the start of every gesture, so a change in display width
            // takes effect on the next touch.
            case MotionEvent.ACTION_DOWN: {
                try {
                    DisplayMetrics dm = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                    this.screenWidth = dm.widthPixels;
                } catch (Exception e) {
                    this.screenWidth = 0;
                }
                skipCount = 0;
                break;
            }
            // onTouchUp is called before the up event reaches the detector.
            case MotionEvent.ACTION_UP: {
                skipCount = 0;
                if (null != this.listener) {
                    listener.onTouchUp(event);
                }
                break;
            }
            default:
                break;
        }
        // Example with skipLimit 2: moves one and two are swallowed and return true, and move
        // three reaches the detector and resets the count. The detector measures from the last
        // move it saw, so swallowed movement is folded into the next reported distance.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (skipCount < this.skipLimit) {
                skipCount++;
                return true;
            } else {
                skipCount = 0;
                return gestureDetector.onTouchEvent(event);
            }
        }
        return gestureDetector.onTouchEvent(event);
    }

    public void setSkipLimit(int skipLimit) {
        this.skipLimit = skipLimit;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * A width of 0 or less falls back to the screen width.
     */
    public void setFixedWidth(int width) {
        this.fixedWidth = width;
    }


    public interface GestureListener {

        /***
         * 屏幕双击事件是否已处理，已处理则返回true
         */
        boolean onDoubleTap(MotionEvent event);

        /**
         * 屏幕触摸结束事件
         */
        void onTouchUp(MotionEvent event);

        /**
         * 滑动事件结果
         *
         * @param e1        : 触摸事件中的起始坐标
         * @param e2        : 触摸事件中的终点坐标
         * @param area      : 手势所在区域
         * @param direction : 滑动方向
         * @param distance  : 具体滑动距离
         */
        void onScroll(MotionEvent e1, MotionEvent e2, Area area, Direction direction, float distance);
    }
}
