/*
 * Sends the caller's page with limit fixed at "12".
 */
package com.welmenix.solnenia.entity.request;

public class AllZhiBoRequest extends MapParamsRequest {

    public String page;


    @Override
    protected void putParams() {
        params.put("page", page);
        params.put("limit", "12");
    }
}
