/*
 * Builds a partial profile update: the current user's id is always sent, and each other field only
 * when StringUtils2 does not call it empty.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.base.ParamsBuilder;
import com.solnenia.commonutil.StringUtils2;

/**
 * 用户信息修改请求参数
 */
public class UserInfoUpdateRequest extends ParamsBuilder {
    public String photo, nickname, sex, qq, wechat, addr, uname, schoolId;

    public static final String FLAG_ON = "1";
    public static final String FLAG_OFF = "0";

    @Override
    protected void addParams() {
        // Needs stored user info: getUserInfo() is dereferenced without a null check, so a null
        // here throws NullPointerException.
        params.put("id", UserInfoManager.getInstance().getUserInfo().getId());
        if (!StringUtils2.isEmpty(photo))
            params.put("photo", photo);
        if (!StringUtils2.isEmpty(nickname))
            params.put("nickname", nickname);
        if (!StringUtils2.isEmpty(sex))
            params.put("sex", sex);
        if (!StringUtils2.isEmpty(qq))
            params.put("qq", qq);
        if (!StringUtils2.isEmpty(wechat))
            params.put("wechat", wechat);
        if (!StringUtils2.isEmpty(addr))
            params.put("addr", addr);
        if (!StringUtils2.isEmpty(uname))
            params.put("uname", uname);
        // schoolId goes out under school_id; setting only nickname sends just id and nickname.
        if (!StringUtils2.isEmpty(schoolId))
            params.put("school_id", schoolId);
    }
}
