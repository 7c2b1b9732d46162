/*
 * Walks a first launch: the welcome screen's delayed start leads to the guide, whose close button
 * opens the landing page, whose image opens the login screen; a login there starts the main
 * screen, whose bottom buttons move its three-page pager.
 */
package com.welmenix.solnenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.ui.activity.GuideActivity;
import com.welmenix.solnenia.ui.activity.MainActivity;
import com.welmenix.solnenia.ui.activity.WelComeActivity;
import com.welmenix.solnenia.ui.activity.account.LoginActivity;
import com.welmenix.solnenia.ui.activity.account.TempMainActivity;

import org.junit.Test;

/** The start job: launcher, guide, landing page and login lead to the main screen and its three tabs. */
public class StartTest extends AppTestCase {

    @Test
    public void launcherLeadsThroughGuideAndLoginToTheThreeTabs() {
        Activity welcome = launch(WelComeActivity.class);
        // Advances Robolectric's clock 2.5 s so the welcome screen's delayed start of the guide
        // runs.
        passTime(2500);
        Activity guide = follow(welcome);
        assertEquals(GuideActivity.class, guide.getClass());

        click(guide, R.id.btn_close);
        Activity landing = follow(guide);
        assertEquals(TempMainActivity.class, landing.getClass());

        click(landing, R.id.image);
        Activity login = follow(landing);
        assertEquals(LoginActivity.class, login.getClass());
        type(login, R.id.name_edit, "zhangwei");
        type(login, R.id.password_edit, "Zw123456");
        click(login, R.id.agree_user_rule_box);
        click(login, R.id.login);
        // The login answer is asynchronous and the main screen is started only after it, so it
        // cannot be followed at once.
        waitUntil("the main screen to be started", () -> peekStarted(login) != null);

        MainActivity main = (MainActivity) follow(login);
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        main.findViewById(R.id.me).performClick();
        assertEquals(2, pager.getCurrentItem());
        main.findViewById(R.id.lesson).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.study).isEnabled());
    }
}
