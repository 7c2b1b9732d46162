/*
 * Sends the type string and a string limit of 12; no page key is added.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class TypeListRequest extends ParamsBuilder {
    public String type;

    @Override
    protected void addParams() {
        params.put("type", type);
        params.put("limit", "12");//每页数量
    }
}
