/*
 * Builds an evaluation from lid, order, text and score, with niming fixed at "0" and the current
 * user's id.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.util.StringUtil;
import com.welmenix.solnenia.manager.UserInfoManager;

public class EvaluteRequest extends MapParamsRequest {
    public String pingjia;
    public String order;
    public String lid;
    public String pingfen;
    public String photo;

    @Override
    protected void putParams() {
        params.put("lid", lid);
        params.put("order", order);
        params.put("pingjia", pingjia);
        params.put("niming", "0");
        params.put("pingfen", pingfen);
        // The photo key is added only when StringUtil.isEmpty reports content; otherwise it is
        // absent rather than blank.
        if (!StringUtil.isEmpty(photo))
            params.put("photo", photo);
        // Needs a user in UserInfoManager, since getId() is called directly.
        params.put("userid", UserInfoManager.getInstance().getUserInfo().getId());
    }
}
