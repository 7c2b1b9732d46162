/*
 * Sends order, lid and the current user's id as userid; a user must be present since getId() is
 * called directly.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;

public class ProductInfoRequest extends MapParamsRequest {
    public String lid;
    public String order;

    @Override
    protected void putParams() {
        params.put("order", order);
        params.put("lid", lid);
        params.put("userid", UserInfoManager.getInstance().getUserInfo().getId());
    }
}
