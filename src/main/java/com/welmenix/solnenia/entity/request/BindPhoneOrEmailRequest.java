/*
 * Sends phoneOrEmail under the key title together with the verification code and the current
 * user's id.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;
import com.solnenia.commonutil.StringUtils2;

public class BindPhoneOrEmailRequest extends MapParamsRequest {
    public String phoneOrEmail;
    public String code;
    public String pwd;

    @Override
    protected void putParams() {
        // The id is read from UserInfoManager when putParams runs, not when the fields are set.
        params.put("id", UserInfoManager.getInstance().getUserInfo().getId());
        params.put("title", phoneOrEmail);
        params.put("code", code);
        // The pwd key is added only when pwd is non-empty by StringUtils2.isEmpty.
        if (!StringUtils2.isEmpty(pwd)){
            params.put("pwd", pwd);
        }
    }
}
