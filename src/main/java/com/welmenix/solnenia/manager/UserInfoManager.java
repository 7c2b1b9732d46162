/*
 * Holds the logged-in user's token and UserInfo in memory and mirrors both in shared preferences.
 * init must run first: it stores the context that every later read and write uses, and it loads
 * any saved token and user JSON. setUserInfo saves the user and then takes the token from it.
 * clear wipes both, and isLoggedIn needs a non-empty token and a user.
 */
package com.welmenix.solnenia.manager;

import android.content.Context;
import android.text.TextUtils;

import app.model.UserInfo;
import com.welmenix.solnenia.entity.CurrentSchool;

import com.solnenia.commonutil.AppUtils;
import com.solnenia.commonutil.JsonUtils;
import com.solnenia.commonutil.Logger2;
import com.solnenia.commonutil.SpUtils;

public class UserInfoManager {

    public static final String TOKEN_KEY = "token";
    public static final String USER_INFO_KEY = "userInfo";

    /**
     * Created eagerly when the class loads, so getInstance needs no null check.
     */
    private static UserInfoManager instance = new UserInfoManager();
    private Context appContext;
    private UserInfo userInfo;
    private String token = "";

    private UserInfoManager() {

    }

    public static UserInfoManager getInstance() {
        return instance;
    }

    /**
     * Suffixes keys with the app identifier; "token" becomes "token_" followed by that identifier.
     */
    private String buildKey(String key) {
        return key + "_" + AppUtils.getAppIdentifier(appContext);
    }

    // 登出时清空token和用户信息
    public void clear() {
        token = "";
        userInfo = null;
        SpUtils.remove(appContext, buildKey(TOKEN_KEY));
        SpUtils.remove(appContext, buildKey(USER_INFO_KEY));
    }

    public String getToken() {
        return token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * 初始化用户信息
     */
    public void init(Context context) {
        this.appContext = context;
        // Token defaults to "" when none is saved. userInfo stays null unless a non-empty JSON
        // string is found.
        token = (String) SpUtils.get(context, buildKey(TOKEN_KEY), "");
        String info = (String) SpUtils.get(appContext, buildKey(USER_INFO_KEY), "");
        Logger2.debug("UserInfoManager", info);
        if (!TextUtils.isEmpty(info)) {
            userInfo = JsonUtils.fromJson(info, UserInfo.class);
        }
    }


    /**
     * True when the user's school id is non-empty and not "-1". It reads userInfo directly, so a
     * user must be loaded before calling it.
     */
    public boolean hasValidUserId() {
        return !TextUtils.isEmpty(userInfo.getSchoolId()) && !userInfo.getSchoolId().equals("-1");

    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(token) && userInfo != null;
    }

    /** The older screens' name for isLoggedIn(). */
    public boolean isLogin() {
        return isLoggedIn();
    }

    /** The logged-in user's school (id and name), or null when nobody is logged in. */
    public CurrentSchool getCurrentSchool() {
        if (!isLoggedIn()) {
            return null;
        }
        return new CurrentSchool(userInfo.getSchoolId(), userInfo.getSchool());
    }

    public void setToken(String token) {
        this.token = token;

        SpUtils.put(appContext, buildKey(TOKEN_KEY), token);
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        SpUtils.put(appContext, buildKey(USER_INFO_KEY), JsonUtils.toJson(userInfo));
        // Called after saving the user, so the stored token always comes from this UserInfo and
        // replaces any earlier token.
        setToken(userInfo.getToken());
    }

}
