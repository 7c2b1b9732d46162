/*
 * Requests a page of twelve under the key pageSize; page starts at 1 unless it is set.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class PageSizeRequest extends ParamsBuilder {

    public int page = 1;

    @Override
    protected void addParams() {
        params.put("page", page);
        params.put("pageSize", 12);
    }
}
