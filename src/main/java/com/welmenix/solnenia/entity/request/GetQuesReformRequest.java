/*
 * Sends an exam id, plus the user's id and school id when user info is present.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;

/**
 * 课程问题改造
 */
public class GetQuesReformRequest extends MapParamsRequest {
    public int examId;
    @Override
    protected void putParams() {
        // Without stored user info, only exam_id is put, and uid and school_id are left out.
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            params.put("uid", UserInfoManager.getInstance().getUserInfo().getId());
            params.put("school_id", UserInfoManager.getInstance().getUserInfo().getSchoolId());
        }
        params.put("exam_id", examId);
    }
}
