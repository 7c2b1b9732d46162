/*
 * Sends page, the lid string and a fixed limit of 12.
 */
package com.welmenix.solnenia.entity.request;

public class GetListQuesErrorsRequest extends MapParamsRequest {
    public int page;
    public String lid;//课程ID

    @Override
    protected void putParams() {
        params.put("page", page);
        params.put("limit", 12);
        params.put("lid", lid);
    }
}
