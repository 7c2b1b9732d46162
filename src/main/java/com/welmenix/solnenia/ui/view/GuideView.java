/*
 * Overlays a sequence of guide images and moves to the next one each time the view is tapped.
 * setData hands over the list and shows its first item. showNext consumes items from the front, so
 * the caller's own list is emptied as the guide runs. When no items remain, the view removes
 * itself from its parent and calls onFinish on the listener, if one is set.
 */
package com.welmenix.solnenia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.guide.GuideItem;
import com.solnenia.commonutil.ImageLoader;

import java.util.ArrayList;

public class GuideView extends RelativeLayout {
    GuideItem currentGuide;
    /**
     * Holds the image resource of the guide on screen, and starts at 0 before any guide is shown.
     */
    private int currentIndex=0;
    private OnGuideViewListener listener;
    private ImageView guideImage;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_guide, this, true);
        guideImage = view.findViewById(R.id.img_guide);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNext();
            }
        });
    }


    final void showNext() {
        if (guides==null||guides.size()==0){
            removeSelf();
            return;
        }else{
            currentGuide = guides.remove(0);
        }
        // A null entry is consumed without changing the image, and the next tap moves on to the
        // following item.
        if (currentGuide == null) {
            return;
        }
        // The previous value goes to the loader along with the new one. A skipped item restores
        // currentIndex, so it always names the last image loaded. For example, resources 5, -1, 7
        // load 5, then load 7 with 5 as the previous value.
        int lastIndex=currentIndex;
        currentIndex=currentGuide.getImageRes();
        // a negative value skips this guide
        if(currentIndex<0){
            currentIndex=lastIndex;
            showNext();
            return;
        }
        ImageLoader.loadImage(getContext(),currentIndex,lastIndex,guideImage);
    }

    private void removeSelf() {
        // Without a ViewGroup parent, nothing is removed and onFinish is not called.
        if (getParent() == null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        ((ViewGroup) getParent()).removeView(GuideView.this);
        if (listener != null) {
            listener.onFinish();
        }
    }


    private ArrayList<GuideItem> guides = new ArrayList<>();

    public void setData(ArrayList<GuideItem> guideList) {
        guides = guideList;
        showNext();
    }

    public void setOnGuideViewListener(OnGuideViewListener listener) {
        this.listener = listener;
    }

    public interface OnGuideViewListener {
        void onFinish();
    }
}
