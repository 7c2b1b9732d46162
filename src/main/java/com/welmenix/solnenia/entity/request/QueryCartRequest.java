/*
 * Pages through the cart, putting the int page and a limit of "12".
 */
package com.welmenix.solnenia.entity.request;

public class QueryCartRequest extends MapParamsRequest {
    public int page;

    @Override
    protected void putParams() {
        params.put("page",page);
        params.put("limit","12");
    }
}
