/*
 * Builds payment parameters: userid always, and id and type only when each is non-empty, with type
 * being ALIPAY or WXPAY.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.util.StringUtil;
import com.welmenix.solnenia.manager.UserInfoManager;

public class OrderPayRequest extends MapParamsRequest {

    public static final String ALIPAY = "1";
    public static final String WXPAY = "2";

    public String orderId;

    public String type;

    @Override
    protected void putParams() {
        params.put("userid", UserInfoManager.getInstance().getUserInfo().getId());
        // When StringUtil.isEmpty reports orderId empty, the id key is omitted instead of being
        // sent blank.
        if (!StringUtil.isEmpty(orderId)) {
            params.put("id", orderId);
        }

        if (!StringUtil.isEmpty(type)) {
            params.put("type", type);
        }
    }
}
