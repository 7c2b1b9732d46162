/*
 * Binds a third-party account by type and openid, adding userid only when user info exists.
 */
package com.welmenix.solnenia.entity.request;

import app.model.UserInfo;
import com.welmenix.solnenia.manager.UserInfoManager;

public class ThirdbindRequest extends MapParamsRequest {

    public String openId;    // 第三方平台的UID
    public int type;

    @Override
    protected void putParams() {
        params.put("type", type);
        // The openId field is sent under the lowercase key openid.
        params.put("openid",openId);
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        if(userInfo != null){
            params.put("userid", userInfo.getId());
        }
    }
}
