/*
 * Sends an integer video id as vid and a string lesson id as lid.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class VideoLessonRequest extends ParamsBuilder {

    public int videoId;
    public String lessonId;

    @Override
    protected void addParams() {
        params.put("vid", videoId);
        params.put("lid", lessonId);
    }
}
