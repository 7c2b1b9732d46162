/*
 * Live list screen that differs from LessonLiveListInfoActivity only in having createPlayer return
 * a BjyPlayerItem built with the activity context.
 */
package com.welmenix.solnenia.ui.activity.lesson;

import com.welmenix.solnenia.ui.view.lesson.PlayerSwitchItem.BjyPlayerItem;
import com.welmenix.solnenia.ui.view.lesson.PlayerSwitchItem.PlayerItem;

/**
 * 网校播放器(直播目录)
 */
public class BjyLessonLiveListInfoActivity extends LessonLiveListInfoActivity {

    @Override
    public PlayerItem createPlayer() {
        return new BjyPlayerItem(context);
    }
}
