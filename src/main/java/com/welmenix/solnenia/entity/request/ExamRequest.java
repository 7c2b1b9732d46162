/*
 * Sends an exam id, plus the current user's id and school id when user info is present.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.base.ParamsBuilder;

public class ExamRequest extends ParamsBuilder {

    public int examId;

    @Override
    protected void addParams() {
        // uid and school_id are added or left out together.
        if(UserInfoManager.getInstance().getUserInfo() != null){
            params.put("uid", UserInfoManager.getInstance().getUserInfo().getUserId());
            params.put("school_id",UserInfoManager.getInstance().getUserInfo().getSchoolId());
        }
        params.put("exam_id", examId);
    }
}
