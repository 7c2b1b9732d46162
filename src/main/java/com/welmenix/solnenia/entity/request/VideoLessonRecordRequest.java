/*
 * Sends an integer video id as vid and a lesson id as lid.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class VideoLessonRecordRequest extends ParamsBuilder {
    public String lessonId;
    public int videoId;

    @Override
    protected void addParams() {
        params.put("vid", videoId);
        params.put("lid", lessonId);
    }
}
