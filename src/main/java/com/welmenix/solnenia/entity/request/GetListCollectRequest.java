/*
 * Sends page with a fixed limit of 12.
 */
package com.welmenix.solnenia.entity.request;

public class GetListCollectRequest extends MapParamsRequest {
    public int page;

    @Override
    protected void putParams() {
        params.put("page", page);
        params.put("limit", 12);
    }
}
