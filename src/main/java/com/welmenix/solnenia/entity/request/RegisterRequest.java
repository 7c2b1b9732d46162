/*
 * Sends registration fields; pwdRepeat goes out under pwdre, and nothing here checks that it
 * equals pwd.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class RegisterRequest extends ParamsBuilder {
    public String title, pwd, code, pwdRepeat;

    @Override
    protected void addParams() {
        params.put("title", title);
        params.put("pwd", pwd);
        params.put("code", code);
        params.put("pwdre", pwdRepeat);
    }
}
