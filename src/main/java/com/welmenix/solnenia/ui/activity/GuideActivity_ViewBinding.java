/*
 * Binds GuideActivity's pager into its vpGuide field and clears it again on unbind. The
 * one-argument constructor looks the view up from the window's decor view. unbind may run only
 * once, because a second call throws.
 */
package com.welmenix.solnenia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target) {
        // The lookup starts at the decor view, so any id in the activity's whole window hierarchy
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        this.target = target;

        target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideActivity target = this.target;
        // A null target means unbind already ran, and failing here stops a silent second clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpGuide = null;
    }
}
