/*
 * Builds the "guide_collect" guide: a circular highlight on the anchor view, with the
 * guide_exam_collect tip layout drawn over the shared guide_common_bg background.
 */
package com.welmenix.solnenia.guide;

import android.view.View;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.guide.model.Guide;
import com.solnenia.commonView.guide.model.GuideComponent;
import com.solnenia.commonView.guide.model.GuideTip;
import com.solnenia.commonView.guide.model.Highlight;

public class CollectGuide extends BaseGuide{

    public CollectGuide(View anchorView) {
        super(anchorView);
    }

    @Override
    public String getGuideKey() {
        return "guide_collect";
    }

    @Override
    public Guide buildGuide() {
        // A null anchor yields a null Guide, which callers have to handle.
        if (anchorView == null) return null;

        GuideComponent component = new GuideComponent.Builder().setTip(new GuideTip(R.layout.guide_exam_collect, 4, 10)).build();

        Guide guide = Guide.create()
                .addHighlight(anchorView, Highlight.Shape.CIRCLE, 0, 20, component).setBackgroundLayout(R.layout.guide_common_bg); // 圆形

        return guide;
    }
}
