/*
 * Sends coupon_code as the only parameter.
 */
package com.welmenix.solnenia.entity.request;

public class GetCouponByCodeRequest extends MapParamsRequest {

    public String coupon_code;

    @Override
    protected void putParams() {
        params.put("coupon_code", coupon_code);
    }
}
