/*
 * Builds the paging parameters for a lesson list query, with a fixed page size of twelve.
 */
package com.welmenix.solnenia.entity.request;

public class GetMyLessonRequest extends MapParamsRequest {

    public int page;
    public String type;

    @Override
    protected void putParams() {
        params.put("page",page);
        params.put("type",type);
        params.put("limit","12");
    }
}
