package com.welmenix.solnenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solnenia.commonView.RandomCodeView;
import com.welmenix.solnenia.ui.activity.MainActivity;
import com.welmenix.solnenia.ui.activity.account.LoginActivity;
import com.welmenix.solnenia.ui.activity.account.RegistActivity;
import com.welmenix.solnenia.ui.activity.me.BindEmailActivity;
import com.welmenix.solnenia.ui.activity.me.EditPersonInfoActivity;
import com.welmenix.solnenia.ui.activity.me.ModifyEmailActivity;
import com.welmenix.solnenia.ui.activity.me.SelectSchoolActivity;
import com.welmenix.solnenia.ui.activity.me.MyJiFenActivity;
import com.welmenix.solnenia.ui.activity.me.SignActivity;
import com.welmenix.solnenia.ui.activity.question.MyQuestionActivity;
import com.welmenix.solnenia.ui.activity.question.QuestionSubmitActivity;
import com.welmenix.solnenia.ui.view.question.QuestionPictureUploadView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The me-extra jobs: registration, e-mail binding, daily sign-in and points, lesson questions, cache centre, poster, pickers. */
public class MeExtraJobsTest extends AppTestCase {

    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The newest code in the stand-in's SMS inbox for the phone (or e-mail address). */
    private static String sms(String to) throws Exception {
        Matcher m = Pattern.compile("\"code\"\\s*:\\s*\"?(\\w+)").matcher(get(System.getProperty("solnenia.server") + "standin/sms?phone=" + to));
        assertTrue("a code for " + to, m.find());
        return m.group(1);
    }

    private static Activity login(String account, String password) {
        return enter(launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra(LoginActivity.EXTRA_LAUNCH_APP, true)), account, password);
    }

    /** Logs in on the given login screen; the screen it starts next. */
    private static Activity enter(Activity login, String account, String password) {
        while (shadowOf(login).getNextStartedActivity() != null) {
            // starts still queued from earlier screens (a finished main screen also answered the logout)
        }
        click(login, R.id.agree_user_rule_box);
        type(login, R.id.name_edit, account);
        type(login, R.id.password_edit, password);
        click(login, R.id.login);
        waitUntil("the main screen to be started", () -> peekStarted(login) != null);
        return follow(login);
    }

    private static void tapFor(String toast, Activity a, int id) {
        org.robolectric.shadows.ShadowToast.reset();
        click(a, id);
        waitUntil(toast, () -> toast.equals(latestToast()));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void newAccountIsRegisteredWithTheSmsCodeAndLogsIn() throws Exception {
        Activity reg = launch(RegistActivity.class);
        type(reg, R.id.name, "13800138001"); // zhangwei's
        Field code = RandomCodeView.class.getDeclaredField("code"); // the picture code the user reads off the screen
        code.setAccessible(true);
        type(reg, R.id.photo_code, (String) code.get(reg.findViewById(R.id.randomCodeView)));
        tapFor("该手机号已注册", reg, R.id.send);

        type(reg, R.id.name, "13500135101");
        tapFor("短信验证码发送成功", reg, R.id.send);
        type(reg, R.id.password, "Nw123456");
        click(reg, R.id.ck_sure_rule);
        type(reg, R.id.smscode, "000000".equals(sms("13500135101")) ? "111111" : "000000");
        tapFor("验证码错误或已过期", reg, R.id.registe);
        type(reg, R.id.smscode, sms("13500135101"));
        tapFor("注册成功", reg, R.id.registe);
        assertTrue(reg.isFinishing());
        // a new account has no school yet: its first login asks for one
        assertEquals(SelectSchoolActivity.class, login("13500135101", "Nw123456").getClass());
    }

    @Test
    public void emailIsBoundFromTheProfileAndChanged() throws Exception {
        Activity main = login("fangyu", "Fy123456");
        Activity edit = launch(EditPersonInfoActivity.class);
        click(edit, R.id.email);
        Activity bind = follow(edit);
        assertEquals(BindEmailActivity.class, bind.getClass());
        type(bind, R.id.phone, "fangyu@example.com");
        tapFor("验证码发送成功", bind, R.id.send);
        type(bind, R.id.password, "Fy123456");
        type(bind, R.id.email_code, sms("fangyu@example.com"));
        tapFor("绑定成功", bind, R.id.submit);
        assertTrue(bind.isFinishing());

        // like the phone binding, this ends the session; the bound address logs in
        assertTrue(main.isFinishing());
        main = enter(follow(main), "fangyu@example.com", "Fy123456");
        Thread.sleep(1100); // taps on the profile screen are debounced by the real clock
        edit = launch(EditPersonInfoActivity.class);
        assertEquals("fangyu@example.com", text(edit, R.id.email));
        click(edit, R.id.email);
        Activity change = follow(edit);
        assertEquals(ModifyEmailActivity.class, change.getClass());
        type(change, R.id.phone, "zhangwei@example.com");
        tapFor("该邮箱已被其他账号绑定", change, R.id.send);
        type(change, R.id.phone, "fy@example.org");
        tapFor("验证码发送成功", change, R.id.send);
        type(change, R.id.password, "Fy123456");
        type(change, R.id.email_code, sms("fy@example.org"));
        tapFor("修改成功", change, R.id.submit);
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class, enter(follow(main), "fy@example.org", "Fy123456").getClass());
    }

    @Test
    public void dailySignInAddsPointsOnceADay() throws Exception {
        login("liuyang", "Ly123456");
        SignActivity first = launch(SignActivity.class);
        SignActivity second = launch(SignActivity.class); // opened before the sign-in, still unsigned
        waitUntil("the sign-in days", () -> "2天".equals(text(first, R.id.txt_sign_day)) && "2天".equals(text(second, R.id.txt_sign_day)));
        tapFor("签到成功", first, R.id.btn_sign);
        waitUntil("the new count", () -> "3天".equals(text(first, R.id.txt_sign_day)));
        tapFor("今天已经签到过了", second, R.id.btn_sign);

        MyJiFenActivity points = launch(MyJiFenActivity.class);
        String url = shadowOf((WebView) points.findViewById(R.id.webview)).getLastLoadedUrl();
        String page = get(url);
        assertTrue(page, page.contains("<b id=\"total\">35</b>"));
    }

    @Test
    public void questionWithAPictureIsAskedAndListedAndAnswersAreShown() throws Exception {
        login("songjia", "Sj123456");
        // nothing of this version opens the form: it starts as the lesson player would start it
        Activity ask = launch(QuestionSubmitActivity.class, QuestionSubmitActivity.createIntent(
                RuntimeEnvironment.getApplication(), "1.1 函数的概念与性质", "101", "10101", 120, false));
        click(ask, R.id.btn_submit_question);
        assertEquals("问题描述不能为空", latestToast());
        type(ask, R.id.edit_question, "数列极限");
        click(ask, R.id.btn_submit_question);
        assertEquals("问题描述至少5个字", latestToast());
        type(ask, R.id.edit_question, "数列极限的定义怎么用");
        click(ask, R.id.btn_submit_question);
        assertEquals("详细说明不能为空", latestToast());
        type(ask, R.id.edit_question_context, "ε-N 的写法看不懂");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(ask, R.id.btn_add_new_pic);
        File picture = new File(ask.getCacheDir(), "q.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        QuestionPictureUploadView pictures = ask.findViewById(R.id.con_question_pic_upload);
        waitUntil("the uploaded picture", () -> pictures.getPicNum() == 1);
        click(ask, R.id.btn_submit_question);
        waitUntil("the question to be sent", ask::isFinishing);

        Activity mine = launch(MyQuestionActivity.class);
        ViewPager pager = mine.findViewById(R.id.vp_my_question);
        waitUntil("the new question awaiting an answer", () -> texts(pager).contains("数列极限的定义怎么用"));
        pager.setCurrentItem(1);
        waitUntil("the answered question", () -> texts(pager).contains("函数的有界性怎么判断"));
        RecyclerView answered = (RecyclerView) pager.getChildAt(1).findViewById(R.id.rv_my_question);
        answered.getChildAt(0).performClick();
        Activity info = follow(mine);
        waitUntil("the teacher's answer", () -> texts(info.getWindow().getDecorView()).contains("看函数值是否被一个常数M夹住：例如 sin x 在整个实数轴上 |sin x| ≤ 1，所以有界。"));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
