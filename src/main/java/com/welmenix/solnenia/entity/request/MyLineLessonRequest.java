/*
 * Sends uid, page and limit "12"; a user must be present.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;

public class MyLineLessonRequest extends MapParamsRequest {
    public int page;

    @Override
    protected void putParams() {
        params.put("uid", UserInfoManager.getInstance().getUserInfo().getId());
        // Concatenating with "" turns the int into a string, e.g. 3 becomes "3".
        params.put("page", "" + page);
        params.put("limit", "12");
    }
}
