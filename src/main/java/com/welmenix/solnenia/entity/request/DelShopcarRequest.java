/*
 * Sends a single cart_id parameter from the public field.
 */
package com.welmenix.solnenia.entity.request;

public class DelShopcarRequest extends MapParamsRequest {


    public String cart_id;

    @Override
    protected void putParams() {

        params.put("cart_id", cart_id);
    }
}
