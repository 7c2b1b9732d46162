/*
 * Bundles a lesson status, a list of video anthology modules and several string identifiers into
 * one public-field object. No constructor or checks exist, so any field may be null.
 */
package com.welmenix.solnenia.entity.event;

import com.welmenix.solnenia.enumType.LessonEnum;
import com.welmenix.solnenia.module.lesson.VideoAnthologyModule;

import java.util.ArrayList;

public class VideoEvent {
    public LessonEnum lessonStatus;
    public ArrayList<VideoAnthologyModule> videoAnthologyModules;
    public String url;
    public String title;
    public String videoId;
    public String video_polvy_id;
}
