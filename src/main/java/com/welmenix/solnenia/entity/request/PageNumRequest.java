/*
 * Sends a page number and a fixed limit of 12, both as strings; page 3 becomes "3".
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class PageNumRequest extends ParamsBuilder {
    public int page;

    @Override
    protected void addParams() {
        params.put("page", "" + page);
        params.put("limit", "12");
    }
}
