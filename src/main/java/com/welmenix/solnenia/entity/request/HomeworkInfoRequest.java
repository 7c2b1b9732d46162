/*
 * Fetches one homework by id, adding the user id as uid when user info exists.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;

public class HomeworkInfoRequest extends MapParamsRequest {
    public String homework_id ;
    @Override
    protected void putParams() {
        // If no user info is stored, only homework_id is sent.
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            params.put("uid", UserInfoManager.getInstance().getUserInfo().getId());
        }
        params.put("homework_id",homework_id);
    }
}
