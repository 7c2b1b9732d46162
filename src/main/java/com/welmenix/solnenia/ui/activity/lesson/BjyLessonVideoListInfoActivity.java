/*
 * Video list screen that differs from LessonVideoListInfoActivity only in having createPlayer
 * return a BjyPlayerItem, built with the activity context, as its player.
 */
package com.welmenix.solnenia.ui.activity.lesson;

import com.welmenix.solnenia.ui.view.lesson.PlayerSwitchItem.BjyPlayerItem;
import com.welmenix.solnenia.ui.view.lesson.PlayerSwitchItem.PlayerItem;

/**
 * 网校播放器(视频目录)
 */
public class BjyLessonVideoListInfoActivity extends LessonVideoListInfoActivity {

    /**
     * 播放器创建
     */
    @Override
    public PlayerItem createPlayer() {
        return new BjyPlayerItem(context);
    }
}
