/*
 * Sends a video id and a lesson id, and the lid field goes out under the key slid.
 */
package com.welmenix.solnenia.entity.request;

/**
 * vid	视频ID
 * slid	课程ID
 */
public class ViewHistoryRequest extends MapParamsRequest {

    public String vid;
    public String lid;

    @Override
    protected void putParams() {
        params.put("vid",vid);
        params.put("slid",lid);
    }
}
