// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import java.util.regex.Pattern;

/**
 * Accounts: login, profile, password, phone binding with SMS codes, avatar upload, account
 * removal. Phones in createcode / fotcreatecode / get_code_2_update_user_tel arrive RSA-encrypted.
 * SMS codes are not sent anywhere: they are logged and kept in the stand-in SMS inbox
 * (GET standin/sms?phone=..., see DevHandler).
 */
final class AccountHandler {

    static final String CODE_FORGOT = "forgot";
    static final String CODE_BIND = "bind";
    static final String CODE_OLD_PHONE = "old_phone";

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    /** appuserlogin/postlogin {title, pwd} -> UserInfo with a new token. */
    Object login(Call call) {
        String account = call.str("title", null);
        String pwd = call.str("pwd");
        if (account == null) throw ApiError.badParam("请输入账号");
        if (pwd == null || pwd.isEmpty()) throw ApiError.badParam("请输入密码");
        Model.User u = call.store.userByAccount(account);
        if (u == null) throw ApiError.fail("账号不存在");
        if (!pwd.equals(u.pwd)) throw ApiError.fail("账号或密码错误");
        if (!"1".equals(u.status)) throw ApiError.fail("账号已被禁用，请联系管理员");
        String token = call.store.login(u);
        return new Call.Message(userJson(call, u, token), "登录成功");
    }

    /** appuserinfo/userinformation {id} -> the logged-in user's profile (with the same token). */
    Object userInformation(Call call) {
        Model.User u = call.user();
        String id = call.str("id", u.id);
        if (!id.equals(u.id)) throw ApiError.fail("无权查看该用户信息");
        return userJson(call, u, call.header("token"));
    }

    /**
     * v2/appuserinfo/userinformationsub: only the fields sent change. school_id (picked on the
     * profile screen) joins that school and makes it current.
     */
    Object submitUserInformation(Call call) {
        Model.User u = call.user();
        String id = call.str("id", u.id);
        if (!id.equals(u.id)) throw ApiError.fail("无权修改该用户信息");
        String nickname = call.str("nickname", null);
        if (nickname != null) {
            if (nickname.length() > 20) throw ApiError.fail("昵称不能超过20个字");
            u.nickname = nickname;
        }
        String sex = call.str("sex", null);
        if (sex != null) {
            if (!sex.matches("[012]")) throw ApiError.badParam("性别参数错误");
            u.sex = sex;
        }
        String photo = call.str("photo", null);
        if (photo != null) u.photo = photo;
        String qq = call.str("qq", null);
        if (qq != null) u.qq = qq;
        String wechat = call.str("wechat", null);
        if (wechat != null) u.wechat = wechat;
        String addr = call.str("addr", null);
        if (addr != null) u.addr = addr;
        String uname = call.str("uname", null);
        if (uname != null) u.uname = uname;
        String schoolId = call.str("school_id", null);
        if (schoolId != null && !schoolId.equals(u.school_id)) {
            // Unless a school was picked on the profile screen, school_id is the current one
            // (added to every request) and changes nothing.
            Model.School s = call.store.school(schoolId);
            if (s == null) throw ApiError.notFound("校区不存在");
            if (!u.schools.contains(s.id)) u.schools.add(s.id);
            u.school_id = s.id;
        }
        return new Call.Message(null, "保存成功");
    }

    /** appuserinfo/pwdchange {id, oldpassword, password, password1}. Other sessions end. */
    Object changePassword(Call call) {
        Model.User u = call.user();
        String id = call.str("id", u.id);
        if (!id.equals(u.id)) throw ApiError.fail("无权修改该用户密码");
        String old = call.str("oldpassword");
        String pwd = call.str("password");
        String pwd1 = call.str("password1");
        if (old == null || old.isEmpty()) throw ApiError.badParam("请输入原密码");
        if (pwd == null || pwd.isEmpty()) throw ApiError.badParam("请输入新密码");
        if (!pwd.equals(pwd1)) throw ApiError.fail("两次密码输入不一致");
        if (!old.equals(u.pwd)) throw ApiError.fail("原密码错误");
        checkStrength(pwd);
        u.pwd = pwd;
        // The device that changed the password stays logged in; every other session ends.
        call.store.logoutOthers(u.id, call.header("token"));
        return new Call.Message(null, "密码修改成功");
    }

    /** appuserlogin_v2/fotcreatecode {title: RSA(phone)}: code for resetting a password. */
    Object forgotCode(Call call) {
        String phone = phone(Rsa.decrypt(call.str("title"), call.store.data.settings.rsa_private_key));
        if (call.store.userByPhone(phone) == null) throw ApiError.fail("该手机号未注册");
        call.store.issueCode(CODE_FORGOT, phone);
        // data stays null: the code goes by SMS only, and the app then lets the server check it.
        return new Call.Message(null, "验证码已发送");
    }

    /** appuserlogin/postfogot {title: phone, code, pwd, pwdre}. */
    Object forgotPassword(Call call) {
        String phone = phone(call.str("title", ""));
        String code = call.str("code", null);
        String pwd = call.str("pwd");
        if (code == null) throw ApiError.badParam("请输入短信验证码");
        if (pwd == null || pwd.isEmpty()) throw ApiError.badParam("请输入新密码");
        if (!pwd.equals(call.str("pwdre"))) throw ApiError.fail("两次密码输入不一致");
        checkStrength(pwd);
        Model.User u = call.store.userByPhone(phone);
        if (u == null) throw ApiError.fail("该手机号未注册");
        if (!call.store.checkCode(CODE_FORGOT, phone, code)) throw ApiError.fail("验证码错误或已过期");
        u.pwd = pwd;
        call.store.logoutEverywhere(u.id);
        return new Call.Message(null, "密码重置成功");
    }

    /**
     * appuserlogin_v2/createcode {title: RSA(phone)}: code for binding a phone to the logged-in
     * account (first binding, or the new number when changing it).
     */
    Object bindCode(Call call) {
        Model.User u = call.user();
        String phone = phone(Rsa.decrypt(call.str("title"), call.store.data.settings.rsa_private_key));
        Model.User owner = call.store.userByPhone(phone);
        if (owner != null && !owner.id.equals(u.id)) throw ApiError.fail("该手机号已被其他账号绑定");
        if (owner != null) throw ApiError.fail("该手机号已绑定当前账号");
        call.store.issueCode(CODE_BIND, phone);
        return new Call.Message(null, "验证码已发送");
    }

    /** appuserinfo/telemilebind {id, title: phone, code, pwd?}: binds a phone to an account without one. */
    Object bindTelephone(Call call) {
        Model.User u = call.user();
        String id = call.str("id", u.id);
        if (!id.equals(u.id)) throw ApiError.fail("无权操作该账号");
        String phone = phone(call.str("title", ""));
        String code = call.str("code", null);
        if (code == null) throw ApiError.badParam("请输入验证码");
        if (!u.tel.isEmpty()) throw ApiError.fail("账号已绑定手机号，请使用修改手机号");
        Model.User owner = call.store.userByPhone(phone);
        if (owner != null && !owner.id.equals(u.id)) throw ApiError.fail("该手机号已被其他账号绑定");
        if (!call.store.checkCode(CODE_BIND, phone, code)) throw ApiError.fail("验证码错误或已过期");
        String pwd = call.str("pwd", null);
        if (pwd != null) {
            checkStrength(pwd);
            u.pwd = pwd;
        }
        u.tel = phone;
        return new Call.Message(null, "绑定成功");
    }

    /** v2/appuserchange/get_code_2_update_user_tel {tel: RSA(current phone)}. */
    Object oldPhoneCode(Call call) {
        Model.User u = call.user();
        String phone = phone(Rsa.decrypt(call.str("tel"), call.store.data.settings.rsa_private_key));
        if (u.tel.isEmpty()) throw ApiError.fail("账号未绑定手机号");
        if (!phone.equals(u.tel)) throw ApiError.fail("请输入当前绑定的手机号");
        call.store.issueCode(CODE_OLD_PHONE, phone);
        return new Call.Message(null, "验证码已发送");
    }

    /**
     * v2/appaccount/canupdatebindphone {phone, code}: verifies the current number. status 1 and
     * the number let the app continue to the new-number screen (valid for a limited time).
     */
    Object canUpdateBindPhone(Call call) {
        Model.User u = call.user();
        String phone = call.str("phone", "");
        String code = call.str("code", null);
        if (code == null) throw ApiError.badParam("请输入验证码");
        if (!phone.equals(u.tel)) throw ApiError.fail("请输入当前绑定的手机号");
        if (!call.store.checkCode(CODE_OLD_PHONE, phone, code)) throw ApiError.fail("验证码错误或已过期");
        call.store.allowPhoneChange(u.id);
        return Obj.of("status", 1, "phone", u.tel);
    }

    /** v2/appaccount/updatebindphone {phone, code, oldphone}: moves the account to the new number. */
    Object updateBindPhone(Call call) {
        Model.User u = call.user();
        String phone = phone(call.str("phone", ""));
        String code = call.str("code", null);
        String old = call.str("oldphone", "");
        if (code == null) throw ApiError.badParam("请输入验证码");
        if (!old.equals(u.tel)) throw ApiError.fail("原手机号不正确");
        if (!call.store.phoneChangeAllowed(u.id)) throw ApiError.fail("请先验证原手机号");
        Model.User owner = call.store.userByPhone(phone);
        if (owner != null && !owner.id.equals(u.id)) throw ApiError.fail("该手机号已被其他账号绑定");
        if (!call.store.checkCode(CODE_BIND, phone, code)) throw ApiError.fail("验证码错误或已过期");
        u.tel = phone;
        call.store.usePhoneChange(u.id);
        return new Call.Message(Obj.of("status", 1, "phone", phone), "修改成功");
    }

    /** v2/appaccount/remove: the account is closed and every session ends. */
    Object removeAccount(Call call) {
        Model.User u = call.user();
        u.removed = true;
        call.store.logoutEverywhere(u.id);
        return new Call.Message(null, "账号已注销");
    }

    /** appupload/photo (multipart: userid + photo1): stores the avatar and returns its URL as res. */
    Object uploadPhoto(Call call) {
        Model.User u = call.user();
        String userid = call.str("userid", u.id);
        if (!userid.equals(u.id)) throw ApiError.fail("无权操作该账号");
        Call.Upload file = firstImage(call);
        String path = call.store.saveUpload("avatar", file.fileName, file.bytes);
        return new Call.Message(Obj.of("res", call.url(path)), "上传成功");
    }

    /** The first uploaded part, which must be an image. */
    static Call.Upload firstImage(Call call) {
        if (call.files().isEmpty()) throw ApiError.badParam("请选择图片");
        Call.Upload file = call.files().values().iterator().next();
        if (file.bytes.length == 0) throw ApiError.badParam("图片为空");
        String name = file.fileName == null ? "" : file.fileName.toLowerCase();
        boolean image = file.contentType.startsWith("image/") || name.endsWith(".jpg") || name.endsWith(".jpeg")
                || name.endsWith(".png") || name.endsWith(".gif") || name.endsWith(".webp");
        if (!image) throw ApiError.fail("只能上传图片");
        if (file.bytes.length > 10 * 1024 * 1024) throw ApiError.fail("图片不能超过10M");
        return file;
    }

    /** The UserInfo JSON of the app. */
    static Obj userJson(Call call, Model.User u, String token) {
        String sid = u.school_id == null ? "" : u.school_id;
        return Obj.of(
                "id", u.id,
                "uname", u.uname,
                "name", u.account,
                "token", token == null ? "" : token,
                "sex", u.sex,
                "tel", u.tel,
                "phone", u.tel,
                "email", u.email,
                "qq", u.qq,
                "addr", u.addr,
                "level", u.level,
                "status", u.status,
                "school", call.store.schoolName(sid),
                "school_id", sid,
                "photo", call.url(u.photo),
                "remark", u.remark,
                "nickname", u.nickname,
                "remark_qq", u.remark_qq,
                "remark_weibo", u.remark_weibo,
                "faceID", u.faceID);
    }

    private static String phone(String raw) {
        String p = raw == null ? "" : raw.trim();
        if (p.isEmpty()) throw ApiError.badParam("请输入手机号");
        if (!PHONE.matcher(p).matches()) throw ApiError.fail("手机号格式不正确");
        return p;
    }

    private static void checkStrength(String pwd) {
        if (pwd.length() < 6 || pwd.length() > 20) throw ApiError.fail("密码长度为6-20位");
    }
}
