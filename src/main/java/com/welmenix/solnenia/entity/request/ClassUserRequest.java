/*
 * Sends a class id, plus the current user's id when user info is present.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.base.ParamsBuilder;

public class ClassUserRequest extends ParamsBuilder {

    public String classId;

    @Override
    protected void addParams() {
        // Without user info the uid key is omitted and only class_id is sent.
        if(UserInfoManager.getInstance().getUserInfo() != null){
            params.put("uid", UserInfoManager.getInstance().getUserInfo().getUserId());
        }
        params.put("class_id", classId);
    }
}
