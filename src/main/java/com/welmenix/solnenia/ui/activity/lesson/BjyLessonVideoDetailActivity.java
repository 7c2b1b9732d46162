/*
 * Video detail screen that differs from LessonVideoDetailActivity only in having createPlayer
 * return a BjyPlayerItem built with the activity context.
 */
package com.welmenix.solnenia.ui.activity.lesson;

import com.welmenix.solnenia.ui.view.lesson.PlayerSwitchItem.BjyPlayerItem;
import com.welmenix.solnenia.ui.view.lesson.PlayerSwitchItem.PlayerItem;

/**
 * 网校播放器（课程视频详情）
 */
public class BjyLessonVideoDetailActivity extends LessonVideoDetailActivity {
    @Override
    public PlayerItem createPlayer() {
        return new BjyPlayerItem(context);
    }
}
