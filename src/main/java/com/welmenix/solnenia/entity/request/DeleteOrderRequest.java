/*
 * Sends orderId under the key order plus userid; a user must be present because getId() is called
 * directly.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;

public class DeleteOrderRequest extends MapParamsRequest {


    public String orderId;

    @Override
    protected void putParams() {
        params.put("order", orderId);
        params.put("userid", UserInfoManager.getInstance().getUserInfo().getId());
    }
}
