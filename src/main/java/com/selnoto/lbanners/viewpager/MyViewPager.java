/*
 * Tells one optional listener when a finger goes down or up, then hands the event to normal
 * dispatch. The listener is called before the superclass sees the event, whether or not the event
 * is consumed.
 */
package com.selnoto.lbanners.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends CustomViewPager {

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction() is not masked, so extra-finger pointer events and ACTION_CANCEL match
        // neither case; a cancelled gesture never calls onTouchUp.
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                if(touchListener != null){
                    touchListener.onTouchDown();
                }
                break;
            case MotionEvent.ACTION_UP:
                if(touchListener != null){
                    touchListener.onTouchUp();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OnViewPagerTouchEventListener{
         void onTouchUp();
         void onTouchDown();
    }

    /**
     * Null until set; only one listener is held, and each new call replaces the previous one.
     */
    private OnViewPagerTouchEventListener touchListener;

    public void setOnViewPagerTouchEventListener(OnViewPagerTouchEventListener listener){
        this.touchListener = listener;
    }
}
