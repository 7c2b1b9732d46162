/*
 * Sends page, the current user's id and limit "12"; a user must be present because getId() is
 * called directly.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;

public class MyLessonListRequest extends MapParamsRequest {
    public String page;
    public boolean isStuding;

    @Override
    protected void putParams() {
        params.put("page", page);
        params.put("uid", UserInfoManager.getInstance().getUserInfo().getId());
        params.put("limit", "12");
    }
}
