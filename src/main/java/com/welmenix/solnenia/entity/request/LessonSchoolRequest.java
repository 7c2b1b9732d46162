/*
 * Sends a lesson id as lesson_id, plus the user id and school id when user info is present.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.base.ParamsBuilder;

public class LessonSchoolRequest extends ParamsBuilder {

    public String lessonId;

    @Override
    protected void addParams() {
        // Both user fields are skipped together when no user is stored.
        if(UserInfoManager.getInstance().getUserInfo() != null){
            params.put("uid", UserInfoManager.getInstance().getUserInfo().getUserId());
            params.put("school_id",UserInfoManager.getInstance().getUserInfo().getSchoolId());
        }
        params.put("lesson_id", lessonId);
    }
}
