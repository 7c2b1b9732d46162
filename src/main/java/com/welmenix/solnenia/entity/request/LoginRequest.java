/*
 * Sends the login fields nickname, pwd, openid and an integer type; each of them is put whether or
 * not it was set.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class LoginRequest extends ParamsBuilder {

    public String nickname;
    public String pwd;
    public String openId;
    public int type;

    public LoginRequest(){

    }

    @Override
    protected void addParams() {
        params.put("nickname", nickname);
        params.put("pwd", pwd);
        params.put("openid", openId);
        params.put("type", type);
    }
}
