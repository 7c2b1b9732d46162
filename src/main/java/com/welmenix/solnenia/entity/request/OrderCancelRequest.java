/*
 * Sends one order value under the key order.
 */
package com.welmenix.solnenia.entity.request;

public class OrderCancelRequest extends MapParamsRequest {
    public String order;

    @Override
    protected void putParams() {
        params.put("order",order);
    }
}
