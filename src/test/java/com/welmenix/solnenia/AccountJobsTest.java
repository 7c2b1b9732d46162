/*
 * Drives the account screens under Robolectric against the test backend, using the AppTestCase
 * helpers to launch, type, click and poll the main looper. Each test opens the login screen,
 * submits an account, waits until an activity has been started and then follows it, so the next
 * screen runs for real. The accounts lead down different paths: zhangwei goes straight to the main
 * screen, lina goes through the school picker first, and wangfang's session is ended on the server
 * mid-test so that the screen's next requests meet an expired token.
 */
package com.welmenix.solnenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.ui.activity.MainActivity;
import com.welmenix.solnenia.ui.activity.account.LoginActivity;
import com.welmenix.solnenia.ui.activity.account.LoginForDialogActivity;
import com.welmenix.solnenia.ui.activity.me.SelectSchoolActivity;
import com.welmenix.solnenia.ui.adapter.TablayoutStatePagerAdapter;
import com.welmenix.solnenia.ui.fragment.me.MeFragment;
import com.welmenix.solnenia.ui.view.contactsListView.ContactItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The account jobs: logging in, picking a school on the first login, and logging in again when the token expired. */
public class AccountJobsTest extends AppTestCase {

    /** LoginActivity as the landing page opens it (launch_app), with the agreement ticked. */
    private static LoginActivity loginScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra(LoginActivity.EXTRA_LAUNCH_APP, true);
        // launch records the controller, so the @After step destroys this screen even when a test
        // fails.
        LoginActivity login = launch(LoginActivity.class, intent);
        click(login, R.id.agree_user_rule_box);
        return login;
    }

    /**
     * click idles the main looper once, so a check made on the device (an empty field) shows its
     * toast straight away. A server answer still needs waitUntil.
     */
    private static void submit(Activity screen, int button, String account, String password) {
        type(screen, R.id.name_edit, account);
        type(screen, R.id.password_edit, password);
        click(screen, button);
    }

    private static String meText(FragmentActivity main, int id) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // requireView throws if the me tab's view is not created yet. A missing MeFragment
            // gives the AssertionError below instead.
            if (f instanceof MeFragment) return ((TextView) f.requireView().findViewById(id)).getText().toString();
        }
        throw new AssertionError("no me tab");
    }

    @Test
    public void loginOpensTheMainScreenWithTheUsersData() {
        LoginActivity login = loginScreen();
        submit(login, R.id.login, "zhangwei", "Zw123456");
        // peekStarted leaves the intent in place, so follow on the next line still finds it.
        waitUntil("the main screen to be started", () -> peekStarted(login) != null);

        MainActivity main = (MainActivity) follow(login);
        assertTrue(login.isFinishing());
        assertTrue(UserInfoManager.getInstance().isLoggedIn());
        // The user's name only shows once the me tab's data has loaded, so this polls rather than
        // reading it once.
        waitUntil("the me tab to show the user", () -> meText(main, R.id.txt_user_name).equals("小伟"));
        assertEquals("北京海淀校区", meText(main, R.id.txt_school));
    }

    @Test
    public void loginRefusesEmptyFieldsAndShowsTheServersMessage() {
        LoginActivity login = loginScreen();
        submit(login, R.id.login, "", "Zw123456");
        assertEquals("请输入账号", latestToast());
        submit(login, R.id.login, "zhangwei", "");
        assertEquals("请输入密码", latestToast());

        submit(login, R.id.login, "zhangwei", "wrong-pass");
        waitUntil("the server's answer", () -> "账号或密码错误".equals(latestToast()));
        // A refused login starts no screen and keeps the login screen open.
        assertNull(peekStarted(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void firstLoginPicksASchoolThatTheMainScreenShows() {
        LoginActivity login = loginScreen();
        submit(login, R.id.login, "lina", "Ln123456");
        waitUntil("the school picker to be started", () -> peekStarted(login) != null);

        SelectSchoolActivity picker = (SelectSchoolActivity) follow(login);
        ListView list = picker.findViewById(R.id.listView);
        // The name is read before the click, so the later check compares against the school that
        // was actually tapped (the last row).
        String picked = ((ContactItem) list.getItemAtPosition(list.getCount() - 1)).getName();
        list.performItemClick(null, list.getCount() - 1, 0);
        waitUntil("the main screen to be started", () -> peekStarted(picker) != null);

        MainActivity main = (MainActivity) follow(picker);
        assertFalse(UserInfoManager.getInstance().getUserInfo().getSchoolId().isEmpty());
        waitUntil("the me tab to show the school", () -> meText(main, R.id.txt_school).equals(picked));
    }

    @Test
    public void anExpiredTokenOpensTheReLoginDialogAndLoggingInCarriesOn() throws Exception {
        LoginActivity login = loginScreen();
        submit(login, R.id.login, "wangfang", "Wf123456");
        waitUntil("the main screen to be started", () -> peekStarted(login) != null);
        // Built directly instead of through follow, so the test can pause and resume it. Because
        // it is not in the launched list, the test must destroy it itself at the end.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        MainActivity main = screen.get();
        expireSession(UserInfoManager.getInstance().getToken());

        // A resume makes the screen request again, and those requests now carry the expired token.
        screen.pause().resume();
        waitUntil("the re-login dialog", () -> peekStarted(main) != null);
        assertNull(UserInfoManager.getInstance().getUserInfo());
        Activity dialog = follow(main);
        assertEquals(LoginForDialogActivity.class, dialog.getClass());
        // More than one request can meet the expired token and each may start the dialog. The test
        // waits until none is running, then drains what is left.
        waitUntil("every request that met the expired token to answer", () -> !requestUnderWay());
        // getNextStartedActivity consumes one intent each time, so the loop ends once every queued
        // intent has been checked.
        while (peekStarted(main) != null) {
            // every request that met the expired token asked for the same dialog
            assertEquals(LoginForDialogActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        submit(dialog, R.id.btn_login, "wangfang", "Wf123456");
        waitUntil("the main screen again", () -> peekStarted(dialog) != null);
        // Only peeked, not followed: the main screen is not launched a second time.
        assertEquals(MainActivity.class.getName(), peekStarted(dialog).getComponent().getClassName());
        assertTrue(dialog.isFinishing());
        assertTrue(UserInfoManager.getInstance().isLoggedIn());
        screen.pause().stop().destroy();
    }

    @Test
    public void theReLoginDialogClosesAndTheLoggedOutStudyTabAsksWithoutASession() throws Exception {
        LoginActivity login = loginScreen();
        submit(login, R.id.login, "wangfang", "Wf123456");
        waitUntil("the main screen to be started", () -> peekStarted(login) != null);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        MainActivity main = screen.get();
        ViewPager tabs = main.findViewById(R.id.vp_study_centre_lesson); // the study tab's lesson list reloads on every resume
        // lessons is null until the pager has a page whose view exists, so both conditions guard
        // the getData call.
        waitUntil("the study tab's lessons", () -> lessons(tabs) != null && !lessons(tabs).getData().isEmpty());
        expireSession(UserInfoManager.getInstance().getToken());

        screen.pause().resume();
        // The loading sign goes away once the request's answer has been handled, expired or not.
        waitUntil("the list's answer to the ended session", () -> loading(tabs).getVisibility() == View.GONE);
        assertEquals(LoginForDialogActivity.class.getName(), peekStarted(main).getComponent().getClassName());
        // Paused before the dialog opens, so the resume below is a real resume that reloads the
        // list.
        screen.pause();
        Activity dialog = follow(main);
        click(dialog, R.id.btn_close);
        assertTrue(dialog.isFinishing());

        screen.resume(); // logged out: the list asks again, without a session
        waitUntil("the list's answer without a session", () -> loading(tabs).getVisibility() == View.GONE);
        assertTrue(lessons(tabs).getData().isEmpty()); // an empty page, where returnCode 100 would open the dialog again
        screen.pause().stop().destroy();
    }

    /** The lessons of the lesson card's current page, or null before it has one. */
    private static BaseQuickAdapter<?, ?> lessons(ViewPager tabs) {
        // Null when the pager has no adapter or no pages, or when the current page's fragment has
        // no view yet.
        View page = tabs.getAdapter() == null || tabs.getAdapter().getCount() == 0 ? null
                : ((TablayoutStatePagerAdapter) tabs.getAdapter()).getItem(tabs.getCurrentItem()).getView();
        return page == null ? null : (BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.rv_lesson)).getAdapter();
    }

    /** The loading sign of that page's list (its empty view): shown from a request until its answer. */
    private static View loading(ViewPager tabs) {
        // Assumes lessons is non-null. Every caller has already waited for the list at 686.
        return lessons(tabs).getEmptyView().findViewById(R.id.view_loading);
    }
}
