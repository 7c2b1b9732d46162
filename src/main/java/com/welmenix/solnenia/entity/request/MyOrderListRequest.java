/*
 * Sends type_id, using one of the status codes below, with page, limit "12" and userid.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;

public class MyOrderListRequest extends MapParamsRequest {


    //0全部,1待付款，2取消，3待评论，4已评论
    public static final String ALL = "0";
    public static final String WAIT_PAY = "1";
    public static final String CANCEL = "2";
    public static final String WAIT_EVLU = "3";
    public static final String HAS_EVLU = "4";

    public String page;
    public String type_id;

    @Override
    protected void putParams() {
        params.put("type_id", type_id);
        params.put("page", page);
        params.put("limit", "12");
        // getId() is called on getUserInfo() without a check, so a user must exist before the
        // parameters are built.
        params.put("userid", UserInfoManager.getInstance().getUserInfo().getId());
    }
}
