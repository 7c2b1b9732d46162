// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Registration with an SMS code, and binding or changing an e-mail address. Both share the
 * account area's code and bind calls (appuserlogin_v2/createcode, appuserinfo/telemilebind): a call
 * without a session asks for a registration code, an e-mail address asks for an e-mail code, and
 * anything else goes on to the phone binding of AccountHandler. Codes go to the stand-in inbox
 * (GET standin/sms?phone=PHONE-OR-EMAIL).
 */
final class RegisterHandler {

    static final String CODE_REGISTER = "register";
    static final String CODE_EMAIL = "email";

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private final AccountHandler account;

    RegisterHandler(AccountHandler account) {
        this.account = account;
    }

    /**
     * appuserlogin_v2/createcode {title}: without a session, title is the phone to register,
     * AES-encrypted (registration screen); with one, title is RSA-encrypted: an e-mail address
     * gets an e-mail code, a phone the phone binding's code.
     */
    Object code(Call call) {
        Model.User u = call.userOrNull();
        if (u == null) {
            String phone = aesDecrypt(call.need("title"), MeExtraData.of(call.store).settings.sms_aes_key_text).trim();
            if (!PHONE.matcher(phone).matches()) throw ApiError.fail("手机号格式不正确");
            if (call.store.userByPhone(phone) != null) throw ApiError.fail("该手机号已注册");
            call.store.issueCode(CODE_REGISTER, phone);
            return new Call.Message(null, "验证码已发送");
        }
        String title = Rsa.decrypt(call.need("title"), call.store.data.settings.rsa_private_key);
        if (title != null && title.contains("@")) {
            String email = email(title);
            Model.User owner = ownerOfEmail(call.store, email);
            if (owner != null && !owner.id.equals(u.id)) throw ApiError.fail("该邮箱已被其他账号绑定");
            if (email.equalsIgnoreCase(u.email)) throw ApiError.fail("该邮箱已绑定当前账号");
            call.store.issueCode(CODE_EMAIL, email);
            return new Call.Message(null, "验证码已发送");
        }
        return account.bindCode(call);
    }

    /** appuserinfo/telemilebind {id, title, code, pwd}: an e-mail address is bound (or changed) here. */
    Object bind(Call call) {
        String title = call.str("title", "");
        if (!title.contains("@")) return account.bindTelephone(call);
        Model.User u = call.user();
        String id = call.str("id", u.id);
        if (!id.equals(u.id)) throw ApiError.fail("无权操作该账号");
        String email = email(title);
        String code = call.str("code", null);
        if (code == null) throw ApiError.badParam("请输入验证码");
        String pwd = call.str("pwd", null);
        if (pwd == null || pwd.isEmpty()) throw ApiError.badParam("请输入密码");
        if (!pwd.equals(u.pwd)) throw ApiError.fail("密码错误");
        Model.User owner = ownerOfEmail(call.store, email);
        if (owner != null && !owner.id.equals(u.id)) throw ApiError.fail("该邮箱已被其他账号绑定");
        if (!call.store.checkCode(CODE_EMAIL, email, code)) throw ApiError.fail("验证码错误或已过期");
        u.email = email;
        return new Call.Message(null, "绑定成功");
    }

    /**
     * appuserlogin/postregister {title: phone, code, pwd, pwdre, nickname, invite_code?}: a new
     * account whose login name is the phone; it can log in at once (by the phone).
     */
    Object register(Call call) {
        String phone = call.str("title", "").trim();
        String code = call.str("code", null);
        String pwd = call.str("pwd", "");
        if (!PHONE.matcher(phone).matches()) throw ApiError.fail("手机号格式不正确");
        if (code == null) throw ApiError.badParam("请输入短信验证码");
        if (pwd.isEmpty()) throw ApiError.badParam("请输入密码");
        if (!pwd.equals(call.str("pwdre", ""))) throw ApiError.fail("两次密码输入不一致");
        if (pwd.length() < 6 || pwd.length() > 20) throw ApiError.fail("密码长度为6-20位");
        if (call.store.userByPhone(phone) != null || call.store.userByAccount(phone) != null) {
            throw ApiError.fail("该手机号已注册");
        }
        if (!call.store.checkCode(CODE_REGISTER, phone, code)) throw ApiError.fail("验证码错误或已过期");
        Model.User u = new Model.User();
        u.id = String.valueOf(call.store.newId());
        u.account = phone;
        u.pwd = pwd;
        u.tel = phone;
        u.nickname = call.str("nickname", phone);
        call.store.data.users.add(u);
        return new Call.Message(null, "注册成功");
    }

    private static Model.User ownerOfEmail(Store store, String email) {
        for (Model.User u : store.data.users) {
            if (!u.removed && email.equalsIgnoreCase(u.email)) return u;
        }
        return null;
    }

    private static String email(String raw) {
        String e = raw.trim();
        if (!EMAIL.matcher(e).matches()) throw ApiError.fail("邮箱格式不正确");
        return e;
    }

    /** AES/ECB/PKCS5 with the 32 UTF-8 bytes of the key text's MD5 hex (the registration screen's phone field). */
    static String aesDecrypt(String base64, String keyText) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(keyText.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : md5) hex.append(String.format("%02x", b));
            byte[] key = Arrays.copyOf(hex.toString().getBytes(StandardCharsets.UTF_8), 32);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64.trim().replace(' ', '+'))), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw ApiError.badParam("手机号参数错误");
        }
    }
}
