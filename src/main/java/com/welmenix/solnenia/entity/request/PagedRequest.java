/*
 * Sends the int page with an int limit fixed at 12.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class PagedRequest extends ParamsBuilder {
    public int page;

    @Override
    protected void addParams() {
        params.put("page", page);
        params.put("limit", 12);
    }
}
