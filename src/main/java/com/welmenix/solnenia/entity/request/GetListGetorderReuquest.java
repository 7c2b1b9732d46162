/*
 * Sends page and type_id with a fixed limit of 12.
 */
package com.welmenix.solnenia.entity.request;

public class GetListGetorderReuquest extends MapParamsRequest {
    public int page;
    public int type_id;

    @Override
    protected void putParams() {
        params.put("page", page);
        params.put("type_id", type_id);
        params.put("limit", 12);
    }
}
