package com.selnoto.lbanners.transformer.vertical;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import compat.view.helper.ViewPropertyHelper;

public class VerticalPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        // Position is the page's offset from the current page, in page widths: 0 is centred, -1 is
        // one page left, 1 is one page right.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            ViewPropertyHelper.setAlpha(view, 0f);

        } else if (position <= 1) { // a页滑动至b页 ； a页从 0.0 ~ -1 ；b页从1 ~ 0.0
            // Example: at position 0.5 on a 1080x1920 page, X shifts by -540, cancelling the
            // slide, and Y shifts by 960.
            ViewPropertyHelper.setAlpha(view, 1f);

            // Counteract the default slide transition
            ViewPropertyHelper.setTranslationX(view, view.getWidth() * -position);
            // set Y position to swipe in from top
            ViewPropertyHelper.setTranslationY(view, view.getHeight() * position);
        } else { // (1,+Infinity]
            ViewPropertyHelper.setAlpha(view, 0f);
        }
    }

}
