/*
 * Sends typeId as type_id along with page, and an int limit fixed at 12 per page.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class TypeListPageRequest extends ParamsBuilder {
    public int typeId, page;

    @Override
    protected void addParams() {
        params.put("page", page);
        params.put("type_id", typeId);
        params.put("limit", 12);
    }
}
