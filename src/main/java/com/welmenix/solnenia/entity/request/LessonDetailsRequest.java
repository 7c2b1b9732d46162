/*
 * Sends lid and a uid taken from UserInfoManager.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;

public class LessonDetailsRequest extends MapParamsRequest{

    public String lid;

    public String uid;

    @Override
    protected void putParams() {
        params.put("lid", lid);
        // Uses the logged-in user's id, or "-1" when isLogin() is false.
        params.put("uid", UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserInfo().getId() : "-1");
    }
}
