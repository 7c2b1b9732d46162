/*
 * Sends a video id and a slide id, both strings, as vid and slid.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class VideoSlideRequest extends ParamsBuilder {

    public String videoId;
    public String slideId;

    public VideoSlideRequest(){

    }

    @Override
    protected void addParams() {
        params.put("vid", videoId);
        params.put("slid", slideId);
    }
}
