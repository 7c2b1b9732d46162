/*
 * Drives the me-area screens under Robolectric, checking what each shows after a login and which
 * intent a tap starts. Most tests log in through the presenter, launch an activity directly, wait
 * for its list to load and then assert on the flattened texts of its view tree. The two binding
 * tests instead start logged out on the binding screen with an open id, walk one tab through
 * rejected and accepted inputs, and check the toast each tap leads to. All tests share the
 * UserInfoManager singleton and the server's data, so every login waits for this account's own id
 * before going on.
 */
package com.welmenix.solnenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.entity.request.AccountLoginRequest;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.AccountPresenter;
import com.welmenix.solnenia.ui.activity.account.BindAccountActivity;
import com.welmenix.solnenia.ui.activity.coupon.CouponHistoryActivity;
import com.welmenix.solnenia.ui.activity.me.MyBoActivity;
import com.welmenix.solnenia.ui.activity.me.MyCouponActivity;
import com.welmenix.solnenia.ui.activity.me.MyTestActivity;
import com.welmenix.solnenia.ui.activity.test.MyTestListActivity;

import app.model.UserInfo;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The me screens that nothing in this version opens (my coupons, my tests, my lives), each started
 * with an explicit intent after a login, as `am start -n` would. wuhao's data (lessons 101, 103,
 * 104, 105, coupons C1102-*) is used by no other test.
 */
public class MeMoreJobsTest extends AppTestCase {

    /**
     * Logs in through AccountPresenter and ignores the response in the observer, since the result
     * is read back from UserInfoManager instead.
     */
    private static void logIn() {
        AccountLoginRequest request = new AccountLoginRequest();
        request.title = "wuhao";
        request.pwd = "Wh123456";
        new AccountPresenter(RuntimeEnvironment.getApplication()).login(request,
                new HandleErrorObserver<ApiResponse<UserInfo>>() {
                    @Override public void onSuccess(ApiResponse<UserInfo> response) { }
                });
        // Checking the id as well as isLoggedIn keeps a user left logged in by an earlier test
        // from ending the wait too early.
        waitUntil("the login", () -> UserInfoManager.getInstance().isLoggedIn()
                && "1102".equals(UserInfoManager.getInstance().getUserInfo().getId()));
    }

    @Test
    public void myCouponsListTheUsableOnesAndOpenTheHistory() {
        logIn();
        Activity coupons = launch(MyCouponActivity.class);
        // containsAll ignores order and position, so the wait ends once every listed text is shown
        // anywhere on the screen.
        waitUntil("my usable coupons", () -> texts(content(coupons)).containsAll(List.of(
                "无门槛30元券", "无门槛", "满800减120", "满800可用")));
        // texts only collects views that are shown, so a coupon row that exists but is hidden
        // would also pass this check.
        assertFalse(texts(content(coupons)).contains("九折体验券")); // used
        assertFalse(texts(content(coupons)).contains("过期10元券")); // expired
        // Waits past the one-second debounce so that the history button's click is not dropped.
        sleep();
        click(coupons, R.id.btn_his_coupon);
        // peekStarted only reads the next intent the activity started, so the history screen
        // itself is never created here.
        assertEquals(CouponHistoryActivity.class.getName(), peekStarted(coupons).getComponent().getClassName());
    }

    @Test
    public void myTestsListMyLessonsWithVideoTestsAndOpenALessonsTests() {
        logIn();
        Activity tests = launch(MyTestActivity.class);
        waitUntil("my lessons with tests", () -> texts(content(tests)).containsAll(List.of(
                "2025考研数学全程班", "题库完成0/2", "考研英语写作模板课", "题库完成0/1")));
        assertFalse(texts(content(tests)).contains("考研英语阅读直播课")); // bought, but no video tests
        sleep();
        // row searches children before their parent, so the innermost clickable view whose subtree
        // shows this exact text is the one clicked.
        row(content(tests), "2025考研数学全程班").performClick();
        Intent opened = peekStarted(tests);
        // The lesson id travels to the list screen as a string extra, "101" here, not as a number.
        assertEquals("101", opened.getStringExtra(MyTestListActivity.ID));
        // follow creates the activity from the intent peeked above, so the same screen can be
        // checked once its tests load.
        Activity list = follow(tests);
        waitUntil("the lesson's tests", () -> texts(content(list)).containsAll(List.of("1.1 函数的概念与性质", "1.2 数列极限")));
    }

    @Test
    public void myLivesListOnlyMyLiveLessons() {
        logIn();
        Activity lives = launch(MyBoActivity.class);
        waitUntil("my live lessons", () -> texts(content(lives)).containsAll(List.of("考研英语阅读直播课", "考研政治冲刺直播")));
        assertFalse(texts(content(lives)).contains("2025考研数学全程班")); // recorded, not live
    }

    @Test
    public void bindingAfterAThirdPartySignInJoinsAnAccountByPhoneAndPassword() {
        // Tab 1 is the tab that joins an existing account by phone and password.
        View tab = bindingTab(1, "wx-open-7102");
        type(tab, R.id.txt_account, "13700137102");
        type(tab, R.id.txt_password, "12345");
        // "12345" has five characters, one fewer than the minimum the expected toast asks for.
        tapFor("密码最短6个字符", tab, R.id.btn_start_study);
        type(tab, R.id.txt_password, "Wh000000");
        // A password of the right length but the wrong value gets the server's wrong-credentials
        // toast instead.
        tapFor("账号或密码错误", tab, R.id.btn_start_study);
        type(tab, R.id.txt_password, "Wh123456");
        tab.findViewById(R.id.btn_start_study).performClick();
        // The tab's view was inflated by a fragment of the binding activity, so its context can be
        // cast back to that activity.
        Activity bind = (Activity) tab.getContext();
        waitUntil("the bound account", bind::isFinishing);
        // The binding screen reports RESULT_OK to its caller as it finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // Binding logs the app in as the joined account, the same id 1102 that logIn waits for.
        assertEquals("1102", UserInfoManager.getInstance().getUserInfo().getId());
    }

    @Test
    public void bindingAfterAThirdPartySignInCanMakeANewAccountWithAnSmsCode() {
        // Tab 0 is the tab that makes a new account from a user name, a phone and an SMS code.
        View tab = bindingTab(0, "qq-open-haoran");
        type(tab, R.id.txt_username, "haoran");
        type(tab, R.id.txt_tel, "13700137555");
        tab.findViewById(R.id.btn_verification_code).performClick();
        assertFalse(tab.findViewById(R.id.btn_verification_code).isEnabled()); // counting down
        // Only asks for the code after the tap, since sms polls until the server holds one for
        // this phone.
        String code = sms("13700137555");
        // Picks a wrong code that can never equal the real one: 111111 if the real code is 000000,
        // and 000000 otherwise.
        type(tab, R.id.txt_verification_code, "000000".equals(code) ? "111111" : "000000");
        tapFor("验证码错误或已过期", tab, R.id.btn_start_study);
        type(tab, R.id.txt_verification_code, code);
        tab.findViewById(R.id.btn_start_study).performClick();
        Activity bind = (Activity) tab.getContext();
        waitUntil("the new account", bind::isFinishing);
        assertEquals("haoran", UserInfoManager.getInstance().getUserInfo().getName());
    }

    /** The binding screen as a third-party sign-in starts it (logged out), on the given tab. */
    private static View bindingTab(int tab, String openId) {
        // Clears the stored user first, so the screen opens logged out, as it is after a
        // third-party sign-in.
        UserInfoManager.getInstance().clear();
        Activity bind = launch(BindAccountActivity.class, new Intent(RuntimeEnvironment.getApplication(), BindAccountActivity.class)
                .putExtra(BindAccountActivity.EXTRA_OPEN_ID, openId).putExtra(BindAccountActivity.EXTRA_BIND_TYPE, 1));
        ViewPager pager = bind.findViewById(R.id.viewpager_bind_account);
        pager.setCurrentItem(tab);
        // The pager builds the tab's fragment view only after the item is selected, so its view
        // stays null until then.
        waitUntil("the tab", () -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /**
     * Sets the text directly, with no key events and no focus change.
     */
    private static void type(View tab, int id, String text) {
        ((TextView) tab.findViewById(id)).setText(text);
    }

    private static void tapFor(String toast, View tab, int id) {
        // Clearing earlier toasts keeps a matching toast from a previous tap from ending the wait
        // at once.
        org.robolectric.shadows.ShadowToast.reset();
        tab.findViewById(id).performClick();
        waitUntil(toast, () -> toast.equals(latestToast()));
    }

    /** The newest code in the stand-in's SMS inbox for the phone, once the app's request has put one there. */
    private static String sms(String phone) {
        // A one-element array lets the polling lambda hand the code out to the caller.
        String[] code = {null};
        waitUntil("a code for " + phone, () -> {
            // The base URL comes from the system property solnenia.server and needs its trailing
            // slash, since the path is added without one.
            try (InputStream in = new URL(System.getProperty("solnenia.server") + "standin/sms?phone=" + phone).openStream()) {
                // The pattern accepts the code quoted or not; for a body like {"code":"123456"}
                // the group is 123456.
                Matcher m = Pattern.compile("\"code\"\\s*:\\s*\"?(\\w+)").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                // With no match the code stays null, so waitUntil asks the server again.
                code[0] = m.find() ? m.group(1) : null;
            } catch (java.io.IOException e) {
                // An I/O failure ends the test at once instead of being retried.
                throw new AssertionError(e);
            }
            return code[0] != null;
        });
        return code[0];
    }

    /**
     * android.R.id.content is the root of the activity's own layout, leaving out the window decor.
     */
    private static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** The innermost clickable view holding the text (a list row). */
    private static View row(View view, String text) {
        // The instanceof test inside the loop condition lets leaf views skip the loop and fall
        // through to their own check.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        // Only exact, whole-string matches count, and a non-clickable view holding the text yields
        // null unless a child qualifies.
        return view.hasOnClickListeners() && texts(view).contains(text) ? view : null;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // isShown is false if this view or any ancestor is not visible, so text inside gone or
        // invisible rows is skipped.
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The app's click debounce reads the real clock. */
    private static void sleep() {
        // An interrupt only shortens the pause; the flag is not set again.
        try { Thread.sleep(1100); } catch (InterruptedException ignored) { }
    }
}
