/*
 * Sends the current user's id with a title and a code, and adds pwd only when it is non-empty.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.base.ParamsBuilder;
import com.solnenia.commonutil.StringUtils2;

public class CodeVerifyRequest extends ParamsBuilder {

    public String title;
    public String code;
    public String pwd;

    @Override
    protected void addParams() {
        // Reads the user info without a null check, so a user must be stored before parameters are
        // built.
        params.put("id", UserInfoManager.getInstance().getUserInfo().getUserId());
        params.put("title", title);
        params.put("code", code);
        if(!StringUtils2.isEmpty(pwd)){
            params.put("pwd",pwd);
        }
    }
}
