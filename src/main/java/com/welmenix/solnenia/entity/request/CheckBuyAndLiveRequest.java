/*
 * Puts the single lid string into params.
 */
package com.welmenix.solnenia.entity.request;

public class CheckBuyAndLiveRequest extends MapParamsRequest {
    public String lid;

    @Override
    protected void putParams() {
        params.put("lid", lid);
    }
}
