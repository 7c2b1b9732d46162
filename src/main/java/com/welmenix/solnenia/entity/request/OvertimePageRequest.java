/*
 * Requests a page of twelve items, filtered by an overtime flag.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class OvertimePageRequest extends ParamsBuilder {

    public int page;
    public boolean overtime = false;

    @Override
    protected void addParams() {
        params.put("page", page);
        // The boolean is sent as 1 for true and 0 for false.
        params.put("is_overtime",overtime ? 1 : 0);
        params.put("pagesize", 12);
    }
}
