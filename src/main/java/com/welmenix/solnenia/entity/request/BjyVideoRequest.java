/*
 * Sends a single long video id under the bjy_video_id parameter.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class BjyVideoRequest extends ParamsBuilder {

    public long bjyVideoId;

    @Override
    protected void addParams() {
        params.put("bjy_video_id", bjyVideoId);
    }
}
