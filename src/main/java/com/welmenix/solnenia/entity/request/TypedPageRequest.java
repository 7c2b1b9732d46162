/*
 * Requests a page filtered by a type string, with the limit sent as the string "12".
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class TypedPageRequest extends ParamsBuilder {

    public int page;
    public String type;

    @Override
    protected void addParams() {
        params.put("page", page);
        params.put("type", type);
        params.put("limit", "12");
    }
}
