/*
 * Puts lid, and puts uid only when UserInfoManager has a user; with none, the uid key is left out
 * of the map.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;

public class AddShopCartRequest extends MapParamsRequest {

    public String lid;



    @Override
    protected void putParams() {
        params.put("lid", lid);
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            params.put("uid", UserInfoManager.getInstance().getUserInfo().getId());
        }
    }
}
