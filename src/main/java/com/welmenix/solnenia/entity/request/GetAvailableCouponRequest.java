/*
 * Sends the slids string as the only parameter.
 */
package com.welmenix.solnenia.entity.request;

public class GetAvailableCouponRequest extends MapParamsRequest{
    public String slids;

    @Override
    protected void putParams() {
        params.put("slids", slids);
    }
}
