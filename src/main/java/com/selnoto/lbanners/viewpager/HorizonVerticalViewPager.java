package com.selnoto.lbanners.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.selnoto.lbanners.transformer.vertical.VerticalPageTransformer;

/**
 * Can run pages vertically by swapping touch X and Y and applying VerticalPageTransformer.
 */
public class HorizonVerticalViewPager extends MyViewPager {

    private boolean vertical = false ;

    public HorizonVerticalViewPager(Context context) {
        super(context);
        setupVerticalMode();
    }

    public HorizonVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupVerticalMode();
    }

    /**
     * Has an effect only while vertical is true; setIsVertical does not call this method.
     */
    public void setupVerticalMode() {
        if(vertical) {
            // Set transformer
            setPageTransformer(true, new VerticalPageTransformer());
            // The majority of the time you will want to set this to OVER_SCROLL_NEVER,
            // but that is left to the discretion of developer
            setOverScrollMode(OVER_SCROLL_NEVER);
        }
    }

    public HorizonVerticalViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        setupVerticalMode();
    }

    public boolean isVertical() {
        return vertical;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The event is swapped back after interception so child views receive the original
        // coordinates.
        if(vertical){
            swapXY(ev); // swap the touch coordinates so the pager sees a horizontal drag
            boolean intercepted = super.onInterceptTouchEvent(ev);
            swapXY(ev); // return touch coordinates to original reference frame for any child views
            return intercepted;
        }else{
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(vertical){
            // The event is swapped in place and not restored, because it is handled here.
            return super.onTouchEvent(swapXY(ev));
        }else{
            return super.onTouchEvent(ev);
        }

    }

    public void setIsVertical(boolean vertical) {
        this.vertical = vertical ;
    }

    /**
     * Swaps the X and Y coordinates of your touch event.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();

        float newX = ( ev.getY() / height) * width;
        float newY = ( ev.getX() / width) * height;

        ev.setLocation(newX, newY);

        return ev;
    }

}
