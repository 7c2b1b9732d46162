/*
 * Sends a profile update for the current user, in which id is always put and each other field only
 * when it is non-empty.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;
import com.solnenia.commonutil.StringUtils2;

public class SaveUserinfoRequest extends MapParamsRequest {

    /**
     * These are the values for sex: MAN is "1" and WOMAN is "0".
     */
    public static final String MAN = "1";
    public static final String WOMAN = "0";


    public String photo;

    public String nickname;

    public String sex;

    public String qq;

    public String wechat;

    public String addr;

    public String uname;

    /**
     * This is sent under the key school_id.
     */
    public String schoolId;

    @Override
    protected void putParams() {
        // Requires stored user info, as getUserInfo() is used without a null check.
        params.put("id", UserInfoManager.getInstance().getUserInfo().getId());
        // Null or empty fields are skipped, so a partial update sends just what was set; for
        // example, setting only nickname sends id and nickname.
        if (!StringUtils2.isEmpty(photo)) {
            params.put("photo", photo);
        }
        if (!StringUtils2.isEmpty(nickname)) {
            params.put("nickname", nickname);
        }
        if (!StringUtils2.isEmpty(sex)) {
            params.put("sex", sex);
        }
        if (!StringUtils2.isEmpty(qq)) {
            params.put("qq", qq);
        }

        if (!StringUtils2.isEmpty(wechat)) {
            params.put("wechat", wechat);
        }
        if (!StringUtils2.isEmpty(addr)) {
            params.put("addr", addr);
        }
        if (!StringUtils2.isEmpty(uname)) {
            params.put("uname", uname);
        }

        if (!StringUtils2.isEmpty(schoolId)) {
            params.put("school_id", schoolId);
        }
    }
}
