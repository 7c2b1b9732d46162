/*
 * Sends type_id, page and app_recommend from the int fields, with the page size fixed at 12 under
 * pagesize rather than limit.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class TypePageRequest extends ParamsBuilder {
    public int typeId, page, appRecommend;

    @Override
    protected void addParams() {
        params.put("type_id", typeId);
        params.put("page", page);
        params.put("app_recommend", appRecommend);
        params.put("pagesize", 12);
    }
}
