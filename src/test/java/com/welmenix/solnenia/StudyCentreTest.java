/*
 * Opens the main screen's dashboard after a login through AccountPresenter and checks it against
 * the server's answers for two accounts. openDashboard waits for three separate asynchronous
 * loads, the weekly lesson count, the lesson tabs and the current tab's lessons, before a test
 * reads anything. The other tests cover the dashboard's buttons behind a one-second tap guard, the
 * school switch popup, an expired session, the limits of the message badge and a main-screen link
 * without a scheme.
 */
package com.welmenix.solnenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.entity.request.AccountLoginRequest;
import com.welmenix.solnenia.entity.response.HomeStatus;
import com.welmenix.solnenia.entity.response.PaidLesson;
import com.welmenix.solnenia.exercise.activity.ExerciseListActivity;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.AccountPresenter;
import com.welmenix.solnenia.ui.activity.MainActivity;
import com.welmenix.solnenia.ui.activity.account.LoginActivity;
import com.welmenix.solnenia.ui.activity.exam.ExamLessonListActivity;
import com.welmenix.solnenia.ui.activity.me.MyMessageActivity;
import com.welmenix.solnenia.ui.activity.schoolClass.ClassListActivity;
import com.welmenix.solnenia.ui.activity.studycentre.StudyCentreLessonActivity;
import com.welmenix.solnenia.ui.adapter.TablayoutStatePagerAdapter;
import com.welmenix.solnenia.ui.fragment.studycentre.StudyCentreFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The dashboard job: after a login the first tab shows the school's home data and its lesson tabs switch. */
public class StudyCentreTest extends AppTestCase {

    @Test
    public void dashboardShowsHomeDataAndSwitchesLessonTabs() {
        MainActivity main = openDashboard("zhangwei", "Zw123456");
        // The greeting and school are asserted without a wait, as they are shown once the
        // dashboard has loaded.
        assertEquals("欢迎回来，小伟", text(main, R.id.txt_name));
        assertEquals("北京海淀校区", text(main, R.id.txt_school));
        waitUntil("the unread badge", () -> !text(main, R.id.txt_message_no).isEmpty()); // its own answer (tips)
        assertEquals("3", text(main, R.id.txt_message_no)); // zhangwei's unread notices in school 1 (seeded)
        for (int card : new int[] {R.id.view_banner, R.id.mtv_notice, R.id.view_study_centre_school_live, R.id.view_study_centre_teacher}) {
            assertEquals(View.VISIBLE, main.findViewById(card).getVisibility());
        }
        assertEquals("2025考研数学全程班", text(main, R.id.txt_study_centre_lesson_name));
        // other tests on the shared stand-in may have watched further since its seed (40%)
        assertTrue(text(main, R.id.txt_study_centre_study).matches("观看至\\d+%"));
        // The regex requires at least one lesson this week with no leading zero: 本周课表3节 passes,
        // 本周课表0节 fails.
        assertTrue(text(main, R.id.txt_lesson_num).matches("本周课表[1-9]\\d*节"));
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.rv_teacher)).getAdapter().getItemCount());

        // tabTitles reads every text view under the tab strip, so the list order is the tabs'
        // order.
        assertEquals(Arrays.asList("推荐", "考研", "教师资格证", "公务员"), tabTitles(main));
        assertTrue(shownLessons(main).containsAll(Arrays.asList("考研英语阅读直播课", "2025考研数学全程班", "教师资格证综合素质")));
        List<String> civilService = Arrays.asList("公务员行测5000题精讲", "申论高分写作", "结构化面试精讲", "无领导小组讨论", "面试礼仪与表达");
        ViewPager lessonPager = main.findViewById(R.id.vp_study_centre_lesson);
        // the dashboard loads twice at start (on resume and after the profile refresh) and a reload shows the first tab
        // again, so the tap is repeated until the 公务员 tab stays
        waitUntil("the 公务员 lessons", () -> {
            if (lessonPager.getCurrentItem() != 3) {
                // Index 3 is the fourth text view under the tab strip, the 公务员 tab, as the titles
                // asserted above show.
                textViews(main.findViewById(R.id.mitab_study_centre_lesson)).get(3).performClick(); // 公务员
            }
            // containsAll in this direction fails if any shown lesson is outside the civil-service
            // list, so lessons still left from another tab keep the wait going.
            return !shownLessons(main).isEmpty() && civilService.containsAll(shownLessons(main));
        });
        assertTrue(shownLessons(main).size() <= 6);
    }

    /**
     * Each button is tapped more than a second after the one before; the final message tap comes
     * right after a tapLater and so falls inside the guard's second.
     */
    @Test
    public void buttonsOpenTheirScreensAndATapWithinASecondIsDropped() {
        MainActivity main = openDashboard("wangfang", "Wf123456"); // opening the messages marks them read
        int[] buttons = {R.id.btn_message, R.id.btn_lesson_list, R.id.btn_exam_list, R.id.btn_class_list, R.id.btn_daily_exercise};
        Class<?>[] screens = {MyMessageActivity.class, StudyCentreLessonActivity.class, ExamLessonListActivity.class,
                ClassListActivity.class, ExerciseListActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            tapLater(main, buttons[i]);
            // follow takes the screen the tap started, so each pass checks one button against one
            // activity class in the same order.
            assertEquals(screens[i], follow(main).getClass());
        }
        tapLater(main, R.id.btn_show_more_lesson);
        // The show-more button starts no screen; it switches the main pager to page 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());

        click(main, R.id.btn_message);
        // Less than a second has passed since the show-more tap, so this tap is dropped and
        // nothing is started.
        assertNull(peekStarted(main));
    }

    @Test
    public void switchingSchoolReloadsTheDashboardWithThatSchoolsData() {
        MainActivity main = openDashboard("zhangwei", "Zw123456");
        pickSchool(main, "上海徐汇校区");
        waitUntil("the other school's dashboard", () -> "上海徐汇校区".equals(text(main, R.id.txt_school))
                && tabTitles(main).equals(Arrays.asList("推荐", "英语四六级", "会计职称")));
        // The stored user info follows the pick, with the school id of the second school.
        assertEquals("2", UserInfoManager.getInstance().getUserInfo().getSchoolId());
        pickSchool(main, "北京海淀校区");
        waitUntil("the first school's dashboard again", () -> "北京海淀校区".equals(text(main, R.id.txt_school))
                && tabTitles(main).size() == 4);
    }

    @Test
    public void anExpiredSessionShowsTheLoginButtonInstead() throws Exception {
        MainActivity main = openDashboard("zhangwei", "Zw123456");
        expireSession(UserInfoManager.getInstance().getToken());
        // Switching to the me tab and back makes the dashboard reload, and that reload's calls now
        // go out with the expired token.
        click(main, R.id.me);
        click(main, R.id.study);
        waitUntil("the logged-out view", () -> main.findViewById(R.id.con_study_centre_no_info).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.con_study_centre_has_info).getVisibility());

        tapLater(main, R.id.btn_login_centre);
        Intent started; // the expired calls also opened the login dialog screen first
        // Started intents are drained in order until the login screen's is found; null means it
        // was never started, which assertNotNull then reports.
        do started = shadowOf(main).getNextStartedActivity();
        while (started != null && !LoginActivity.class.getName().equals(started.getComponent().getClassName()));
        assertNotNull(started);
        // showedToast checks every toast shown during the test, not only the latest one.
        assertTrue(ShadowToast.showedToast("请登录!"));
    }

    @Test
    public void messageBadgeIsCappedAt99AndHiddenAtZero() {
        MainActivity main = openDashboard("zhangwei", "Zw123456");
        // The dashboard fragment is picked out of the main screen's fragments so showMessageCount
        // can be called directly, with no server answer.
        StudyCentreFragment dashboard = (StudyCentreFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StudyCentreFragment).findFirst().get();
        HomeStatus status = new HomeStatus();
        status.hasMessage = 150;
        dashboard.showMessageCount(status);
        // 150 unread messages are over the cap, so the badge shows 99+.
        assertEquals("99+", text(main, R.id.txt_message_no));
        status.hasMessage = 0;
        dashboard.showMessageCount(status);
        // Zero hides the badge instead of showing 0.
        assertEquals(View.GONE, main.findViewById(R.id.txt_message_no).getVisibility());
    }

    @Test
    public void aLinkWithoutSchemeHandedToTheMainScreenOpensNothing() {
        openDashboard("zhangwei", "Zw123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.ACTIVITY_URI_KEY, "www.example.com/news"); // an address typed without http://
        // A second main screen is started with the link; since it has no scheme, nothing is opened
        // from it.
        MainActivity main = launch(MainActivity.class, intent);
        assertNull(peekStarted(main));
    }

    /** Logs in through the app's own presenter, opens the main screen and waits until the dashboard has loaded. */
    private static MainActivity openDashboard(String account, String password) {
        AccountLoginRequest request = new AccountLoginRequest();
        request.title = account;
        request.pwd = password;
        // Success needs no handling: the wait below checks the login state in UserInfoManager.
        new AccountPresenter(RuntimeEnvironment.getApplication()).login(request,
                new HandleErrorObserver<ApiResponse<UserInfo>>() {
                    @Override
                    public void onSuccess(ApiResponse<UserInfo> response) {
                    }
                });
        waitUntil("the login", () -> UserInfoManager.getInstance().isLoggedIn());
        MainActivity main = launch(MainActivity.class);
        // A test reading any of these three parts before it has loaded would see an empty value.
        waitUntil("the dashboard", () -> text(main, R.id.txt_lesson_num).length() > 0
                && !tabTitles(main).isEmpty() && !shownLessons(main).isEmpty());
        return main;
    }

    /** Taps after the app's one-second guard against double taps (it reads the real clock) has passed. */
    private static void tapLater(Activity activity, int id) {
        try { Thread.sleep(1100); } catch (InterruptedException ignored) { }
        click(activity, id);
    }

    private static void pickSchool(Activity main, String school) {
        tapLater(main, R.id.btn_change_school);
        // getLatestPopupWindow returns the school popup the tap just showed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView schools = popup.getContentView().findViewById(R.id.rv_con);
        for (int i = 0; i < schools.getChildCount(); i++) {
            // contentEquals compares characters with any CharSequence, so a styled text in the
            // view still matches the plain name.
            if (textViews(schools.getChildAt(i)).stream().anyMatch(v -> school.contentEquals(v.getText()))) {
                schools.getChildAt(i).performClick();
            }
        }
        // A picked row closes the popup; if no row matched the school, the popup stays open and
        // the assert fails.
        assertTrue(!popup.isShowing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text views under the view, in layout order. */
    private static List<TextView> textViews(View view) {
        List<TextView> out = new ArrayList<>();
        // Hidden text views are included too, so index positions count every tab view in the
        // strip.
        if (view instanceof TextView) out.add((TextView) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(textViews(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static List<String> tabTitles(Activity activity) {
        return textViews(activity.findViewById(R.id.mitab_study_centre_lesson)).stream()
                .map(v -> v.getText().toString()).collect(Collectors.toList());
    }

    /** Titles of the lessons on the lesson card's current page. */
    private static List<String> shownLessons(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.vp_study_centre_lesson);
        // With no adapter or no pages there is no current page, so an empty list is returned and
        // waits keep polling.
        View page = pager.getAdapter() == null || pager.getAdapter().getCount() == 0 ? null
                : ((TablayoutStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        if (page == null) return new ArrayList<>();
        // The adapter's data is read, not the bound rows, so lessons scrolled off screen still
        // count.
        List<?> lessons = ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.rv_lesson)).getAdapter()).getData();
        return lessons.stream().map(lesson -> ((PaidLesson) lesson).title).collect(Collectors.toList());
    }
}
