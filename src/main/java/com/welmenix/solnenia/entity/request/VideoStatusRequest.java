/*
 * Sends a video id as vid, with a status that is 1 unless set otherwise.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class VideoStatusRequest extends ParamsBuilder {

    public int videoId;
    public int status = 1;

    @Override
    protected void addParams() {
        params.put("vid", videoId);
        params.put("status", status);
    }
}
