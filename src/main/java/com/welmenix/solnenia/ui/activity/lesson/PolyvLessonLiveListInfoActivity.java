/*
 * Overrides createPlayer so the inherited live-list lesson screen gets a PolyvPlayerItem built on
 * the inherited context, and changes nothing else.
 */
package com.welmenix.solnenia.ui.activity.lesson;

import com.welmenix.solnenia.ui.view.lesson.PlayerSwitchItem.PlayerItem;
import com.welmenix.solnenia.ui.view.lesson.PlayerSwitchItem.PolyvPlayerItem;

public class PolyvLessonLiveListInfoActivity extends LessonLiveListInfoActivity {

    @Override
    public PlayerItem createPlayer() {
        return new PolyvPlayerItem(context);
    }
}
