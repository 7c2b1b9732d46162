/*
 * Requests one page with the limit fixed at twelve; page is 0 if it is never set.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class PagedListRequest extends ParamsBuilder {

    public int page;

    @Override
    protected void addParams() {
        params.put("page", page);
        params.put("limit", 12);
    }
}
