/*
 * Sends the unbind type, plus the user id as userid when user info is stored.
 */
package com.welmenix.solnenia.entity.request;

import app.model.UserInfo;
import com.welmenix.solnenia.manager.UserInfoManager;

public class ThirdUnbindRequest extends MapParamsRequest {

    public int type;

    @Override
    protected void putParams() {
        params.put("type", type);
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        // With no stored user, only type is sent.
        if(userInfo != null){
            params.put("userid", userInfo.getId());
        }
    }
}
