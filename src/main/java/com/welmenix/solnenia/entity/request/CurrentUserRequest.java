/*
 * Sends only the current user's id under id; user info must be present when the parameters are
 * built.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.base.ParamsBuilder;

public class CurrentUserRequest extends ParamsBuilder {

    public boolean withUserId = true;

    @Override
    protected void addParams() {
        params.put("id", UserInfoManager.getInstance().getUserInfo().getUserId());
    }
}
