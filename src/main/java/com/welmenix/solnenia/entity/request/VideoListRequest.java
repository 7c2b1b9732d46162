/*
 * Sends uid, lid, page, limit and list; unlike the fixed "12" in other requests, limit here comes
 * from the caller.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;

public class VideoListRequest extends MapParamsRequest {


    //课程id
    public String lid;

    public String page;

    public String limit;

    public String list;


    @Override
    protected void putParams() {
        // uid is always present, with "-1" when UserInfoManager has no user.
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            params.put("uid", UserInfoManager.getInstance().getUserInfo().getId());
        } else {
            params.put("uid", "-1");
        }
        params.put("lid", lid);
        params.put("page", page);
        params.put("limit", limit);
        params.put("list", list);
    }
}
