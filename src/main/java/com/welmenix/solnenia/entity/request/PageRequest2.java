/*
 * Sends the page string as given, even null, with limit fixed at the string "12".
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class PageRequest2 extends ParamsBuilder {
    public String page;

    @Override
    protected void addParams() {
        params.put("page", page);
        params.put("limit", "12");
    }
}
