/*
 * Submits answers to a question, along with the user id and school id when user info is stored.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;
import com.solnenia.commonutil.GsonUtil;

import java.util.ArrayList;

public class QuesSubmitRequest extends MapParamsRequest {

    public int quesId ;
    public ArrayList<Object> answers ;

    @Override
    protected void putParams() {
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            params.put("uid", UserInfoManager.getInstance().getUserInfo().getId());
            params.put("school_id", UserInfoManager.getInstance().getUserInfo().getSchoolId());
        }
        params.put("ques_id",quesId);
        // The answers list is turned into one JSON string by GsonUtil and sent under the key
        // answer, not as separate fields.
        params.put("answer",GsonUtil.toJsonStr(answers));
    }
}
