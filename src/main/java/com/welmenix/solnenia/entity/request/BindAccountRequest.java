/*
 * Copies nickname, pwd, openid and the int type into params, each under its own field name.
 */
package com.welmenix.solnenia.entity.request;

public class BindAccountRequest extends MapParamsRequest {
    public String nickname;
    public String pwd;
    public String openid;
    public int type;


    @Override
    protected void putParams() {
        params.put("nickname", nickname);
        params.put("pwd", pwd);
        params.put("openid", openid);
        params.put("type", type);
    }
}
