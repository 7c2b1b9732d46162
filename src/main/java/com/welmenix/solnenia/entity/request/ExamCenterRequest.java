/*
 * Sends only uid, and only when UserInfoManager has a user; with none, this class adds no keys.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;

public class ExamCenterRequest extends MapParamsRequest {
    @Override
    protected void putParams() {
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            params.put("uid", UserInfoManager.getInstance().getUserInfo().getId());
        }
    }
}
