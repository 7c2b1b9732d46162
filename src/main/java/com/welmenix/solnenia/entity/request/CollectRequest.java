/*
 * Sends type_id, which takes one of the codes below, the id field under the key lid, and the
 * current user's id as userid.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;

/**
 * 1,课程，2，资料，3，直播，4，帖子
 */
public class CollectRequest extends MapParamsRequest {


    public static final String LESSON = "1";
    public static final String INFO = "2";
    public static final String ZHI_BO = "3";
    public static final String TIE_ZI = "4";

    public String type_id;

    public String id;


    @Override
    protected void putParams() {
        params.put("type_id", type_id);
        params.put("lid", id);
        // Requires a user in UserInfoManager, because getId() is called on getUserInfo() directly.
        params.put("userid", UserInfoManager.getInstance().getUserInfo().getId());


    }
}
