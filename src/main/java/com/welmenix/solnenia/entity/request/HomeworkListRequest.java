/*
 * Lists homework for one class, adding the user id as uid when user info exists.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;

public class HomeworkListRequest extends MapParamsRequest {
    public String class_id ;
    @Override
    protected void putParams() {
        // With no stored user info, class_id is the only parameter.
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            params.put("uid", UserInfoManager.getInstance().getUserInfo().getId());
        }
        params.put("class_id",class_id);
    }
}
