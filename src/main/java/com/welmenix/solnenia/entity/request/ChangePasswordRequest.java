/*
 * Sends the old password, the new password and its confirmation, together with the current user's
 * id.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.base.ParamsBuilder;

public class ChangePasswordRequest extends ParamsBuilder {

    public String oldPassword;
    public String password;
    public String confirmPassword;

    @Override
    protected void addParams() {
        // Reads the user from UserInfoManager without a null check, so user info must be present.
        params.put("id", UserInfoManager.getInstance().getUserInfo().getUserId());
        params.put("oldpassword", oldPassword);
        params.put("password", password);
        params.put("password1", confirmPassword);
    }
}
