/*
 * Builds the "lesson_exam_tab" guide: a rounded-rectangle highlight on the anchor view, with the
 * guide_lesson_exam_tab tip layout drawn over the shared guide_common_bg background.
 */
package com.welmenix.solnenia.guide;

import android.view.View;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.guide.model.Guide;
import com.solnenia.commonView.guide.model.GuideComponent;
import com.solnenia.commonView.guide.model.GuideTip;
import com.solnenia.commonView.guide.model.Highlight;

public class LessonExamTabGuide extends BaseGuide{

    public LessonExamTabGuide(View anchorView) {
        super(anchorView);
    }

    @Override
    public String getGuideKey() {
        return "lesson_exam_tab";
    }

    @Override
    public Guide buildGuide() {
        // With no anchor this returns null instead of a Guide, so callers must check the result.
        if (anchorView == null) return null;

        GuideComponent component = new GuideComponent.Builder().setTip(new GuideTip(R.layout.guide_lesson_exam_tab, 5, 10)).build();

        Guide guide = Guide.create()
                .addHighlight(anchorView, Highlight.Shape.ROUND_RECTANGLE, 10, 0, component).setBackgroundLayout(R.layout.guide_common_bg);

        return guide;
    }
}
