/*
 * Lists the current user's collected items of one type, twelve per page.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;

public class MyCollectListRequest extends MapParamsRequest {

    //课程 =》1
    //资讯 =》2
    //直播 =》3
    //帖子 =》4
    public static final String LESSON = "1";
    public static final String INFO = "2";
    public static final String ZHI_BO = "3";
    public static final String TIE_ZI = "4";

    /**
     * Holds one of the type constants above; for example, LESSON sends type_id=1.
     */
    public String type_id;
    public String page;

    @Override
    protected void putParams() {
        params.put("type_id", type_id);
        params.put("limit", "12");
        params.put("page", page);
        // Requires stored user info, because getUserInfo() is used here without a null check.
        params.put("userid", UserInfoManager.getInstance().getUserInfo().getId());
    }
}
