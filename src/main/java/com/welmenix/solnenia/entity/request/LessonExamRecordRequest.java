/*
 * Requests exam records for a lesson, and the lid field goes out as lesson_id.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;

public class LessonExamRecordRequest extends MapParamsRequest {
    public String lid;

    @Override
    protected void putParams() {
        // uid and school_id are added only when user info is stored, so lesson_id may be sent
        // alone.
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            params.put("uid", UserInfoManager.getInstance().getUserInfo().getId());
            params.put("school_id", UserInfoManager.getInstance().getUserInfo().getSchoolId());
        }
        params.put("lesson_id", lid);
    }
}
