package com.welmenix.solnenia.entity.request;

/**
 * Sets a new password after a forgotten one (appuserlogin/postfogot): the account (title), the SMS
 * code and the new password twice; pwdRepeat is sent as pwdre, like RegisterRequest.
 */
public class ModifyPasswordRequest extends MapParamsRequest {
    public String title;
    public String code;
    public String pwd;
    public String pwdRepeat;

    @Override
    protected void putParams() {
        params.put("title", title);
        params.put("code", code);
        params.put("pwd", pwd);
        params.put("pwdre", pwdRepeat);
    }
}
