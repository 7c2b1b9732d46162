/*
 * Requests the current user's info, sending only the stored user id.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;

public class GetUserinfoRequest extends MapParamsRequest {

    public boolean isRefreshSchool = true;

    @Override
    protected void putParams() {
        // Needs user info to be set, because getUserInfo() is dereferenced without a null check.
        params.put("id", UserInfoManager.getInstance().getUserInfo().getId());
    }
}
