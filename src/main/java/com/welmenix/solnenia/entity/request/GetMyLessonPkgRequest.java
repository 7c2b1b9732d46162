/*
 * Sends the int expired as the only parameter.
 */
package com.welmenix.solnenia.entity.request;

public class GetMyLessonPkgRequest extends MapParamsRequest {

    public int expired;
    @Override
    protected void putParams() {
        params.put("expired",expired);
    }
}
