/*
 * Sends uid exactly as the caller set it, not read from UserInfoManager.
 */
package com.welmenix.solnenia.entity.request;

public class IndexMyStudingLessonRequest extends MapParamsRequest {


    public String uid;


    @Override
    protected void putParams() {
        params.put("uid", uid);
    }
}
