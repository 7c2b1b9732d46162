/*
 * Requests details for one order, given by order.
 */
package com.welmenix.solnenia.entity.request;

public class OrderDetailRequest extends MapParamsRequest {
    public String order;

    @Override
    protected void putParams() {
        params.put("order",order);
    }
}
