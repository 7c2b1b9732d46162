/*
 * Sends one question's answers as a single JSON string under answer, next to ques_id.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.base.ParamsBuilder;
import com.solnenia.commonutil.JsonUtils;

import java.util.ArrayList;

public class AnswerRequest2 extends ParamsBuilder {
    public int quesId;
    public ArrayList<Object> answers;

    @Override
    protected void addParams() {
        // uid and school_id are sent only when user info exists; otherwise only ques_id and answer
        // go out.
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            params.put("uid", UserInfoManager.getInstance().getUserInfo().getId());
            params.put("school_id", UserInfoManager.getInstance().getUserInfo().getSchoolId());
        }
        params.put("ques_id", quesId);
        params.put("answer", JsonUtils.toJson(answers));
    }
}
