// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Binding after a third-party sign-in (appuserBind/*). The WeChat/QQ/Weibo sign-in itself is a
 * service that can't be had here, so nothing signs in through it: the open id is the one the
 * binding screen was started with. bindAccount joins it to an existing account (its account name
 * or phone, and its password) and logs that account in; finishAccount makes a new account (user
 * name, phone and the phone's SMS code from appuserlogin_v2/createcode) for it and logs it in.
 */
final class ThirdBindHandler {

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    /** "type:openid" -> the id of the account it is bound to. */
    private final Map<String, String> bound = new HashMap<>();

    /** appuserBind/bindAccount {nickname: account or phone, pwd, openid, type} -> the bound user, logged in. */
    synchronized Object bindAccount(Call call) {
        String account = call.str("nickname", "").trim();
        String pwd = call.str("pwd", "");
        String key = openId(call, "openid");
        if (account.isEmpty()) throw ApiError.badParam("请输入账号");
        if (pwd.isEmpty()) throw ApiError.badParam("请输入密码");
        Model.User u = call.store.userByAccount(account);
        if (u == null || !pwd.equals(u.pwd)) throw ApiError.fail("账号或密码错误");
        String owner = bound.get(key);
        if (owner != null && !owner.equals(u.id)) throw ApiError.fail("该第三方账号已绑定其他账号");
        bound.put(key, u.id);
        return new Call.Message(AccountHandler.userJson(call, u, call.store.login(u)), "绑定成功");
    }

    /** appuserBind/finishAccount {username, tel, code, token: openid, type} -> the new user, logged in. */
    synchronized Object finishAccount(Call call) {
        String username = call.str("username", "").trim();
        String tel = call.str("tel", "").trim();
        String key = openId(call, "token");
        if (username.isEmpty()) throw ApiError.badParam("请输入用户名");
        if (!PHONE.matcher(tel).matches()) throw ApiError.fail("手机号格式不正确");
        if (bound.containsKey(key)) throw ApiError.fail("该第三方账号已绑定其他账号");
        if (call.store.userByAccount(username) != null) throw ApiError.fail("用户名已存在");
        if (call.store.userByPhone(tel) != null) throw ApiError.fail("该手机号已注册");
        if (!call.store.checkCode(RegisterHandler.CODE_REGISTER, tel, call.str("code", null))) {
            throw ApiError.fail("验证码错误或已过期");
        }
        Model.User u = new Model.User();
        u.id = String.valueOf(call.store.newId());
        u.account = username;
        u.pwd = "";
        u.tel = tel;
        u.nickname = username;
        call.store.data.users.add(u);
        bound.put(key, u.id);
        return new Call.Message(AccountHandler.userJson(call, u, call.store.login(u)), "注册成功");
    }

    private static String openId(Call call, String name) {
        String openid = call.str(name, "");
        if (openid.isEmpty()) throw ApiError.badParam("缺少第三方登录信息");
        return call.str("type", "0") + ":" + openid;
    }
}
