/*
 * Sends a homework id, and adds the current user's id only when user info is present.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.base.ParamsBuilder;

public class HomeworkRequest extends ParamsBuilder {

    public String homeworkId;

    @Override
    protected void addParams() {
        // Without user info the request still goes out, with homework_id alone.
        if(UserInfoManager.getInstance().getUserInfo() != null){
            params.put("uid",UserInfoManager.getInstance().getUserInfo().getUserId());
        }
        params.put("homework_id", homeworkId);
    }
}
