/*
 * Sends a paged, per-user type list: typeId and page as given, limit fixed at "12", plus the
 * current user's id.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.base.ParamsBuilder;

public class UserTypeListRequest extends ParamsBuilder {
    public String typeId;//类型
    public String page;//页码

    public static final String TYPE_ONE = "1";
    public static final String TYPE_TWO = "2";
    public static final String TYPE_THREE = "3";
    public static final String TYPE_FOUR = "4";

    @Override
    protected void addParams() {
        params.put("type_id", typeId);
        params.put("limit", "12");//每页数量
        params.put("page", page);//页码
        // Requires stored user info; a null from getUserInfo() throws here.
        params.put("userid", UserInfoManager.getInstance().getUserInfo().getId());//用户id
    }
}
