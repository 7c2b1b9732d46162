/*
 * Fetches video chapters for a lesson given by lid.
 */
package com.welmenix.solnenia.entity.request;

public class GetVideoChapterRequest extends MapParamsRequest {

    public String lid;

    @Override
    protected void putParams() {
        this.params.put("lid", lid);
    }
}
