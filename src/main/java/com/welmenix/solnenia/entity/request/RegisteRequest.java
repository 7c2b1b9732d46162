/*
 * Builds registration parameters; note that the phone field goes out under the key title, not
 * phone.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.util.StringUtil;

public class RegisteRequest extends MapParamsRequest {


    public String phone;

    public String code;

    public String pwd;

    public String pwdre;

    public String nickname;

    public String invite_code;

    @Override
    protected void putParams() {
        params.put("title", phone);
        params.put("code", code);
        params.put("pwd", pwd);
        params.put("pwdre", pwdre);
        params.put("nickname", nickname);
        // invite_code is optional: its key is added only when StringUtil.isEmpty says it has
        // content, otherwise it is absent.
        if (!StringUtil.isEmpty(invite_code))
            params.put("invite_code", invite_code);
    }
}
