/*
 * Requests one page, with a fixed limit of twelve under the limit key.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class PageRequest extends ParamsBuilder {

    public int page;

    @Override
    protected void addParams() {
        params.put("page", page);
        params.put("limit", 12);
    }
}
