/*
 * Sends a string lesson id as lid and an integer video id as vid.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class VideoProgressRequest extends ParamsBuilder {

    public int videoId;
    public String lessonId;

    public VideoProgressRequest(){

    }

    @Override
    protected void addParams() {
        params.put("lid", lessonId);
        params.put("vid", videoId);
    }
}
