/*
 * Pages through orders filtered by type_id, with limit fixed at the integer 12.
 */
package com.welmenix.solnenia.entity.request;

public class ListGetorderRequeset extends MapParamsRequest {

    public int page;
    public int type_id;

    @Override
    protected void putParams() {
        params.put("page",page);
        params.put("type_id",type_id);
        params.put("limit",12);
    }
}
