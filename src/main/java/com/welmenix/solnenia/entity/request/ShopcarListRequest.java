/*
 * Sends page, uid and limit "12"; a user must be present because getId() is called without a
 * check.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;

public class ShopcarListRequest extends MapParamsRequest {


    public String page;


    @Override
    protected void putParams() {
        params.put("page", page);
        params.put("uid", UserInfoManager.getInstance().getUserInfo().getId());
        params.put("limit", "12");
    }
}
