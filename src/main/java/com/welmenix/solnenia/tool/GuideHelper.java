/*
 * Shows a run of one-time guide pages over an activity or fragment and records in SpUtils which
 * pages have been seen. Call setSteps before show: it keeps only guides whose stored flag under
 * their guide key is not true and whose buildGuide returns a page. show picks a controller based
 * on the constructor used, adds each kept page with a shared background color and starts it. The
 * controller's listeners update the showing field, forward events to the optional GuideCallback,
 * and call notifyStep, which stores true for that page's key so later setSteps calls leave it out.
 */
package com.welmenix.solnenia.tool;

import android.app.Activity;
import android.app.Fragment;
import android.text.TextUtils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.guide.BaseGuide;
import com.solnenia.commonutil.SpUtils;
import com.solnenia.commonView.guide.core.GuideController;
import com.solnenia.commonView.guide.core.GuideOverlay;

import guide.GuideFactory;
import app.guide.callback.GuideListener;

import java.util.ArrayList;

public class GuideHelper {

    private Activity activity;
    private Fragment fragment;
    private androidx.fragment.app.Fragment supportFragment;
    /**
     * Set true in onShown and false in onDismissed, so it tracks the overlay between those two
     * callbacks.
     */
    private boolean showing = false;
    private ArrayList<BaseGuide> steps;
    private GuideCallback callback;

    public GuideHelper(Activity activity) {
        this.activity = activity;
    }

    public GuideHelper(Fragment fragment) {
        this.fragment = fragment;
        activity = fragment.getActivity();
    }

    public GuideHelper(androidx.fragment.app.Fragment fragment) {
        this.supportFragment = fragment;
        activity = supportFragment.getActivity();
    }

    public GuideHelper setSteps(BaseGuide... guides) {
        steps = new ArrayList<>();
        // Each call replaces the previous list; with three guides where the second already has a
        // true flag, steps ends up holding the first and third.
        for (int i = 0; i < guides.length; i++) {
            // skip guides that were already shown or have nothing to show
            if (!(Boolean) SpUtils.get(activity, guides[i].getGuideKey(), Boolean.FALSE) && guides[i].buildGuide() != null) {
                steps.add(guides[i]);
            }
        }
        return this;
    }

    public GuideHelper setCallback(GuideCallback guideCallback) {
        this.callback = guideCallback;
        return this;
    }

    private void notifyStep(int step) {
        // step indexes the filtered list, so page 1 here is the second kept guide, not the second
        // one passed in; an index past the end skips saving but still reaches the callback.
        if (step < steps.size()) {
            BaseGuide guide = steps.get(step);
            if (guide != null && !TextUtils.isEmpty(guide.getGuideKey())) {
                SpUtils.put(activity, guide.getGuideKey(), true);
            }
        }

        if (callback != null) {
            callback.onStepChanged(step);
        }
    }

    public boolean show(String tag) {
        // False means nothing was shown, either because setSteps was never called or because every
        // guide was filtered out.
        if (steps == null || steps.size() == 0) {
            return false;
        }

        GuideController controller;
        // The support fragment is checked first, then the platform fragment, and the activity is
        // the fallback; only one of them is set by each constructor.
        if (supportFragment != null) {
            controller = GuideFactory.withSupportFragment(supportFragment);
        } else if (fragment != null) {
            controller = GuideFactory.withFragment(this.fragment);
        } else {
            controller = GuideFactory.withActivity(activity);
        }
        controller
                .setLabel(tag)
                .setAlwaysShow(true)
                .setGuideListener(new GuideListener() {
                    @Override
                    public void onShown(GuideOverlay overlay) {
                        GuideHelper.this.showing = true;
                        if (callback != null) {
                            callback.onGuideShow();
                        }
                    }

                    @Override
                    public void onDismissed(GuideOverlay overlay) {
                        GuideHelper.this.showing = false;
                        if (callback != null) {
                            callback.onGuideDismiss();
                        }
                    }
                })
                .setOnPageChangedListener(step1 -> {
                    GuideHelper.this.notifyStep(step1);
                });

        for (int i = 0; i < steps.size(); i++) {
            // buildGuide is called again here, so each page is a fresh object rather than the one
            // tested in setSteps.
            controller.addPage(steps.get(i).buildGuide().setBackgroundColor(activity.getColor(R.color.color99333333)));
        }

        controller.show();
        return true;
    }

    public boolean isShowing() {
        return showing;
    }

    public interface GuideCallback {

        void onGuideShow();

        void onGuideDismiss();

        void onStepChanged(int step);
    }
}
