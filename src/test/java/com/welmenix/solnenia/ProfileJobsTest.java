/*
 * Runs the profile flows end to end on the screens a user would touch: the three-step password
 * reset, profile editing with an avatar, phone binding and changing with a password change, and
 * the settings actions. Each test logs in a different account through enter, reads SMS codes from
 * the server's inbox endpoint and checks results through toasts, finished screens and the
 * UserInfoManager singleton. The changes persist on the server: a new password, a new phone or a
 * removed account stays in effect. So each test ends by logging in with the new details, or by
 * showing that the removed account is refused.
 */
package com.welmenix.solnenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solnenia.commonView.RandomCodeView;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.ui.activity.MainActivity;
import com.welmenix.solnenia.ui.activity.account.ForgetPassword2Activity;
import com.welmenix.solnenia.ui.activity.account.ForgetPassword3Activity;
import com.welmenix.solnenia.ui.activity.account.LoginActivity;
import com.welmenix.solnenia.ui.activity.account.UserAgreementActivity;
import com.welmenix.solnenia.ui.activity.me.AboutUsActivity;
import com.welmenix.solnenia.ui.activity.me.EditPersonInfoActivity;
import com.welmenix.solnenia.ui.activity.me.SettingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile jobs: resetting a forgotten password, editing the profile, account security and settings. */
public class ProfileJobsTest extends AppTestCase {

    /** The newest code in the stand-in's SMS inbox for the phone. */
    private static String sms(String phone) throws Exception {
        // Unlike a polling helper, this reads the inbox once, so it is only called after the send
        // toast has arrived.
        try (InputStream in = new URL(System.getProperty("solnenia.server") + "standin/sms?phone=" + phone).openStream()) {
            // The pattern takes the code's word characters, quoted or not; {"code":"123456"} gives
            // 123456.
            Matcher m = Pattern.compile("\"code\"\\s*:\\s*\"?(\\w+)").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // No code in the body fails the test, with the phone in the message.
            assertTrue("an SMS to " + phone, m.find());
            return m.group(1);
        }
    }

    private static LoginActivity loginScreen() {
        // An explicit intent with EXTRA_LAUNCH_APP set, so a successful login starts the main
        // screen.
        return launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra(LoginActivity.EXTRA_LAUNCH_APP, true));
    }

    /** Logs in on the given login screen; waits for the screen it starts next (the main screen). */
    private static Activity enter(Activity login, String account, String password) {
        // The agreement box is ticked first, then the credentials are typed, then login is tapped.
        click(login, R.id.agree_user_rule_box);
        type(login, R.id.name_edit, account);
        type(login, R.id.password_edit, password);
        click(login, R.id.login);
        // Login is asynchronous, so the wait is for the next intent to appear before it is
        // followed.
        waitUntil("the main screen to be started", () -> peekStarted(login) != null);
        return follow(login);
    }

    /** Taps the view and waits for the toast the tap leads to. */
    private static void tapFor(String toast, Activity a, int id) {
        // Clearing earlier toasts keeps an identical toast from a previous tap from ending the
        // wait at once.
        ShadowToast.reset();
        click(a, id);
        waitUntil(toast, () -> toast.equals(latestToast()));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        LoginActivity login = loginScreen();
        click(login, R.id.forget);
        Activity step1 = follow(login);
        type(step1, R.id.name, "13700137004");
        type(step1, R.id.photo_code, "####");
        click(step1, R.id.send);
        // "####" does not match the picture code, and its toast is read at once with no wait.
        assertEquals("图像验证码输入错误", latestToast());
        // Reading the private field code by reflection ties this test to that field's name in
        // RandomCodeView.
        Field code = RandomCodeView.class.getDeclaredField("code"); // the picture code the user reads off the screen
        code.setAccessible(true);
        type(step1, R.id.photo_code, (String) code.get(step1.findViewById(R.id.randomCodeView)));
        // Only once this send succeeds does the inbox hold a code for the phone.
        tapFor("短信验证码发送成功", step1, R.id.send);
        type(step1, R.id.smscode, sms("13700137004"));
        click(step1, R.id.next);

        Activity step2 = follow(step1);
        assertEquals(ForgetPassword2Activity.class, step2.getClass());
        type(step2, R.id.password1, "Zl654321");
        // A confirmation that differs in its last character makes the step show its mismatch view
        // rather than go on.
        type(step2, R.id.password2, "Zl654320");
        click(step2, R.id.next);
        assertEquals(View.VISIBLE, step2.findViewById(R.id.wrong).getVisibility());
        type(step2, R.id.password2, "Zl654321");
        click(step2, R.id.next);
        // The reset request is asynchronous, so the wait is for the third step's intent.
        waitUntil("the last step", () -> peekStarted(step2) != null);
        Activity step3 = follow(step2);
        assertEquals(ForgetPassword3Activity.class, step3.getClass());
        // By the last step the first step has been finished as well.
        assertTrue(step1.isFinishing());
        click(step3, R.id.login);
        assertTrue(step3.isFinishing());
        // Logging in with the new password and reaching the main screen shows the reset took
        // effect on the server.
        assertEquals(MainActivity.class, enter(loginScreen(), "zhaolei", "Zl654321").getClass());
    }

    @Test
    public void editedProfileIsSavedAndShownAgain() throws Exception {
        enter(loginScreen(), "zhouqi", "Zq123456");
        Activity edit = launch(EditPersonInfoActivity.class);
        assertEquals("琦琦", text(edit, R.id.username));
        assertEquals("周琦", text(edit, R.id.realname));
        assertTrue(((RadioButton) edit.findViewById(R.id.man)).isChecked());
        assertEquals("北京海淀校区", text(edit, R.id.txt_school));
        click(edit, R.id.school_click); // a user with a school picks no other here
        // A null intent means the tap started no screen.
        assertNull(peekStarted(edit));

        // the picker (a stand-in) hands back a picture, which is uploaded at once and saved with the form
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = new File(edit.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8 by 8 ARGB bitmap written as PNG into the cache folder is the picture handed
            // back.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Thread.sleep(1100); // taps on the profile screen are debounced by the real clock
        click(edit, R.id.img_head);
        // Feeds the picture's file URI back as the result of the intent that the tap started.
        shadowOf(edit).receiveResult(peekStarted(edit), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitUntil("the avatar upload", () -> "头像上传成功,请保存".equals(latestToast()));

        type(edit, R.id.username, "小琦");
        type(edit, R.id.realname, "周小琦");
        type(edit, R.id.address, "北京市朝阳区");
        click(edit, R.id.woman);
        click(edit, R.id.btn_menu);
        // The save is asynchronous, so the wait is on the stored nickname, read back from
        // UserInfoManager.
        waitUntil("the saved profile", () -> "小琦".equals(UserInfoManager.getInstance().getUserInfo().getNickname()));
        assertTrue(edit.isFinishing());
        // The path must contain /upload/avatar/ and its file name must not start with "1003.", so
        // the upload replaced the earlier file.
        assertTrue(UserInfoManager.getInstance().getUserInfo().getPhoto().matches(".*/upload/avatar/(?!1003\\.).*"));
        // A fresh profile screen reads back the saved fields.
        Activity again = launch(EditPersonInfoActivity.class);
        assertEquals("周小琦", text(again, R.id.realname));
        assertEquals("北京市朝阳区", text(again, R.id.address));
        assertTrue(((RadioButton) again.findViewById(R.id.woman)).isChecked());
    }

    @Test
    public void phoneIsBoundChangedAndPasswordChanged() throws Exception {
        Activity main = enter(loginScreen(), "sunli", "Sl123456");
        Activity edit = launch(EditPersonInfoActivity.class);
        // A user with no phone sees this label on the phone row.
        assertEquals("去绑定", text(edit, R.id.phone));
        click(edit, R.id.phone);
        Activity bind = follow(edit);
        type(bind, R.id.phone, "13800138001"); // zhangwei's
        // A number already bound to another account is refused when the code is requested.
        tapFor("该手机号已被其他账号绑定", bind, R.id.send);
        type(bind, R.id.phone, "13500135005");
        tapFor("验证码发送成功", bind, R.id.send);
        type(bind, R.id.smscode, sms("13500135005"));
        tapFor("绑定成功", bind, R.id.submit);
        assertTrue(bind.isFinishing());

        // binding ends the session: the main screen hands over to the login screen, where the bound phone logs in
        assertTrue(main.isFinishing());
        // follow(main) is the login screen the main screen started, and the newly bound phone
        // works as the login name.
        enter(follow(main), "13500135005", "Sl123456");
        edit = launch(EditPersonInfoActivity.class);
        // Waits past the wall-clock debounce of taps on the profile screen.
        Thread.sleep(1100);
        click(edit, R.id.phone);
        Activity verify = follow(edit);
        // The verify screen starts with the currently bound phone filled in.
        assertEquals("13500135005", text(verify, R.id.phone));
        tapFor("验证码发送成功", verify, R.id.send);
        type(verify, R.id.smscode, sms("13500135005"));
        click(verify, R.id.btn_next);
        // Checking the code is asynchronous, so the wait is for the new-number screen's intent.
        waitUntil("the new-number screen", () -> peekStarted(verify) != null);
        Activity change = follow(verify);
        type(change, R.id.phone_edit, "13500135015");
        tapFor("验证码发送成功", change, R.id.send);
        type(change, R.id.sms_code_edit, sms("13500135015"));
        tapFor("修改成功", change, R.id.submit);
        assertTrue(change.isFinishing());
        assertEquals("13500135015", text(edit, R.id.phone)); // the profile screen under the change shows it at once

        Thread.sleep(1100);
        click(edit, R.id.psw_click);
        Activity pwd = follow(edit);
        // A wrong old password and a mismatched confirmation together.
        type(pwd, R.id.password_edit, "wrong-old");
        type(pwd, R.id.new_password_edit, "Sl654321");
        type(pwd, R.id.confirm_password_edit, "Sl654322");
        click(pwd, R.id.submit);
        // The mismatch toast is read with no wait, so it comes before the old password is checked.
        assertEquals("两次密码输入不一致", latestToast());
        type(pwd, R.id.confirm_password_edit, "Sl654321");
        // With the confirmation fixed, the server rejects the wrong old password.
        tapFor("原密码错误", pwd, R.id.submit);
        type(pwd, R.id.password_edit, "Sl123456");
        tapFor("密码修改成功", pwd, R.id.submit);
        assertTrue(pwd.isFinishing());
        // The changed phone and the new password log in together, proving both changes hold.
        assertEquals(MainActivity.class, enter(loginScreen(), "13500135015", "Sl654321").getClass());
    }

    @Test
    public void settingsClearTheCacheRemoveTheAccountAndShowAbout() throws Exception {
        Activity main = enter(loginScreen(), "qianyu", "Qy123456");
        Activity about = launch(AboutUsActivity.class);
        // The version text must start with V followed by at least one more character.
        assertTrue(text(about, R.id.version).matches("V.+"));
        click(about, R.id.user_agreement);
        assertEquals(UserAgreementActivity.class, follow(about).getClass());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // other tests' downloads may sit in the shared cache folder: start from an empty one
        deleteTree(new File(AppConfig.ROOT_CACHE_DIR));
        // 2048 bytes are written so the settings screen has a known size to show: 2048 / 1024 = 2,
        // shown as "2KB".
        File cached = new File(AppConfig.CACHE_DIR, "cached.bin");
        Files.createDirectories(cached.getParentFile().toPath());
        Files.write(cached.toPath(), new byte[2048]);
        Activity settings = launch(SettingActivity.class);
        // The size is read when the settings screen opens, so the file is written before it is
        // launched.
        assertEquals("2KB", text(settings, R.id.txt_total_size));
        click(settings, R.id.btn_clear_cache);
        // Clearing asks for confirmation; the latest dialog's confirm button carries it out.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure).performClick();
        // After clearing, the size label reads "0B" and the file is gone.
        assertEquals("0B", text(settings, R.id.txt_total_size));
        assertFalse(cached.exists());

        click(settings, R.id.btn_remove_account);
        // Removing the account asks for confirmation through the same kind of dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure).performClick();
        // Removal is asynchronous, so the wait is for the settings screen to finish.
        waitUntil("the account to be removed", settings::isFinishing);
        assertFalse(UserInfoManager.getInstance().isLoggedIn());
        assertTrue(main.isFinishing());
        LoginActivity login = loginScreen();
        click(login, R.id.agree_user_rule_box);
        type(login, R.id.name_edit, "qianyu");
        type(login, R.id.password_edit, "Qy123456");
        // The removed account's own credentials now get the server's unknown-account toast.
        tapFor("账号不存在", login, R.id.login);
    }

    private static void deleteTree(File file) {
        // listFiles returns null for a plain file or a missing folder, which ends the recursion
        // there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        // Children are deleted first because a folder can only be deleted once empty; a failed
        // delete is ignored.
        file.delete();
    }
}
