/*
 * Puts the title and pwd fields into params as-is, under keys of the same names, without
 * encryption.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class AccountLoginRequest extends ParamsBuilder {
    public String title, pwd;

    @Override
    protected void addParams() {
        params.put("title", title);
        params.put("pwd", pwd);
    }
}
