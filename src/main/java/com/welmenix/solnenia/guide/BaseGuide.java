/*
 * Base for guides tied to one view. Subclasses build a Guide that highlights anchorView and return
 * a string key that identifies the guide.
 */
package com.welmenix.solnenia.guide;

import android.view.View;

import com.solnenia.commonView.guide.model.Guide;

public abstract class BaseGuide {

    protected View anchorView;

    public BaseGuide(View anchorView) {
        this.anchorView = anchorView;
    }


    public abstract Guide buildGuide();

    /**
     * 引导标识
     */
    public abstract String getGuideKey();

}
