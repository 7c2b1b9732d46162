/*
 * Logs in through the real login screen, switches MainActivity to its me tab and checks the user's
 * labels, where each entry leads, logout and school switching. Every read and tap goes through
 * meView, which picks the MeFragment's view, because the study tab reuses the same ids. tap sleeps
 * past the wall-clock debounce and then runs the click's posted work. UserInfoManager,
 * SchoolSwitchManager and the server's notices are shared with other tests, so the checks only
 * assert what those tests cannot change, such as the badge count being positive.
 */
package com.welmenix.solnenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.manager.SchoolSwitchManager;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.ui.activity.MainActivity;
import com.welmenix.solnenia.ui.activity.account.LoginActivity;
import com.welmenix.solnenia.ui.activity.me.AboutUsActivity;
import com.welmenix.solnenia.ui.activity.me.EditPersonInfoActivity;
import com.welmenix.solnenia.ui.activity.me.FeedbackActivity;
import com.welmenix.solnenia.ui.activity.me.HelpCenterActivity;
import com.welmenix.solnenia.ui.activity.me.MyCollectActivity;
import com.welmenix.solnenia.ui.activity.me.MyMessageActivity;
import com.welmenix.solnenia.ui.activity.me.SettingActivity;
import com.welmenix.solnenia.ui.fragment.me.MeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The me tab: after a login it shows the user, and its entries open their screens. */
public class MeTabTest extends AppTestCase {

    @Test
    public void meTabShowsTheUserAndItsEntriesOpenTheirScreens() {
        MainActivity main = loginAndOpenMeTab("wangfang", "Wf123456");
        assertEquals("芳芳", text(main, R.id.txt_user_name));
        assertEquals("北京海淀校区", text(main, R.id.txt_school));
        // the stand-in's data starts with unread school-1 and system notices for this user; other tests that list
        // them mark them read on the shared stand-in, so only a positive count is certain here
        waitUntil("the unread badge", () -> !text(main, R.id.txt_message_no).isEmpty());
        // Parsing fails the test if the badge shows anything but a whole number, and any count
        // above zero passes.
        assertTrue(Integer.parseInt(text(main, R.id.txt_message_no)) > 0);

        // entries and screens are parallel arrays: index i pairs a tap target with the activity it
        // must open, so both need the same order.
        int[] entries = {R.id.img_user_head, R.id.btn_set, R.id.btn_my_collect, R.id.btn_help, R.id.btn_about_us,
                R.id.btn_my_message, R.id.btn_feedback};
        Class<?>[] screens = {EditPersonInfoActivity.class, SettingActivity.class, MyCollectActivity.class,
                HelpCenterActivity.class, AboutUsActivity.class, MyMessageActivity.class, FeedbackActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(main, entries[i]);
            Activity screen = follow(main);
            assertEquals(screens[i], screen.getClass());
            // Half a second of scheduler time lets the new screen run its start-up work before the
            // check that it is still open.
            passTime(500);
            // The class's simple name is the failure message, so a failure names the entry whose
            // screen closed itself.
            assertFalse(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }

    @Test
    public void logoutInSettingsReturnsToLoginAndForgetsTheUser() {
        MainActivity main = loginAndOpenMeTab("wangfang", "Wf123456");
        tap(main, R.id.btn_set);
        Activity settings = follow(main);
        // The settings screen's logout button is tapped through the base class's click, not tap,
        // since that view belongs to another activity.
        click(settings, R.id.logout);

        // Logout finishes both the settings screen and the main screen below it.
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        Intent next = peekStarted(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is started as the app's entry, with EXTRA_LAUNCH_APP set to true.
        assertTrue(next.getBooleanExtra(LoginActivity.EXTRA_LAUNCH_APP, false));
        assertFalse(UserInfoManager.getInstance().isLoggedIn());
        // nothing is left in storage either: a fresh start reads no token and no user
        UserInfoManager.getInstance().init(RuntimeEnvironment.getApplication());
        // A missing token comes back as an empty string, and a missing user comes back as null.
        assertEquals("", UserInfoManager.getInstance().getToken());
        assertNull(UserInfoManager.getInstance().getUserInfo());
    }

    @Test
    public void schoolTextSwitchesSchoolOnlyWhenTheUserHasSeveral() {
        MainActivity single = loginAndOpenMeTab("wangfang", "Wf123456");
        // Keeping the last popup lets the check below tell whether the tap opened a new one.
        PopupWindow before = latestPopup();
        tap(single, R.id.txt_school);
        // The check passes if no new popup appeared or if the one that did is not showing.
        assertTrue("one school offers no switch", latestPopup() == before || !latestPopup().isShowing());

        // A second login in the same test gives a new main screen for the account that has two
        // schools.
        MainActivity main = loginAndOpenMeTab("zhangwei", "Zw123456");
        // The school list loads asynchronously, so the popup is only opened once both schools are
        // known.
        waitUntil("the school list", () -> SchoolSwitchManager.getInstance().getSchools().size() == 2);
        pickSchool(main, 1);
        waitUntil("the new school on the tab", () -> text(main, R.id.txt_school).equals("上海徐汇校区"));
        // The second row switches the user's school id to "2".
        assertEquals("2", UserInfoManager.getInstance().getUserInfo().getSchoolId());
        // and back, which also leaves the stand-in's current school as it was
        pickSchool(main, 0);
        waitUntil("the first school on the tab", () -> text(main, R.id.txt_school).equals("北京海淀校区"));
    }

    private static MainActivity loginAndOpenMeTab(String account, String password) {
        // EXTRA_LAUNCH_APP marks the login screen as the app's entry, so a successful login starts
        // the main screen.
        Activity login = launch(LoginActivity.class, new Intent().putExtra(LoginActivity.EXTRA_LAUNCH_APP, true));
        type(login, R.id.name_edit, account);
        type(login, R.id.password_edit, password);
        // The agreement box is ticked before the login tap, which the login flow here expects
        // first.
        click(login, R.id.agree_user_rule_box);
        click(login, R.id.login);
        // Login finishes asynchronously, so the wait is for the main screen's intent rather than a
        // fixed delay.
        waitUntil("the main screen to be started", () -> peekStarted(login) != null);
        MainActivity main = (MainActivity) follow(login);
        click(main, R.id.me);
        // Index 2 of the view pager is the me tab that the me button selects.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        return main;
    }

    private static void pickSchool(MainActivity main, int row) {
        tap(main, R.id.txt_school);
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.rv_con);
        // RecyclerView creates row views only during layout, so measuring at 1080 wide and up to
        // 1920 high and then laying out gives it room to bind both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        // Exactly two rows, one for each school of this account.
        assertEquals(2, list.getChildCount());
        list.getChildAt(row).performClick();
        // Picking a row closes the popup.
        assertFalse(popup.isShowing());
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The me tab's own view: the study tab has views under the same ids. */
    private static View meView(MainActivity main) {
        // Returns the first MeFragment found among the activity's fragments, whichever position it
        // holds.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) return f.getView();
        }
        // Failing here means the me tab's fragment was never attached to the activity.
        throw new AssertionError("no me tab");
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) meView(main).findViewById(id)).getText().toString();
    }

    /** Taps a view of the me tab; the tab ignores taps less than a second (wall clock) after the last one. */
    private static void tap(MainActivity main, int id) {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping it, and the tap still goes ahead.
            Thread.currentThread().interrupt();
        }
        View view = meView(main).findViewById(id);
        assertNotNull(view);
        view.performClick();
        // Ten milliseconds of scheduler time runs the work the click posted, before the caller
        // checks its effect.
        passTime(10);
    }
}
