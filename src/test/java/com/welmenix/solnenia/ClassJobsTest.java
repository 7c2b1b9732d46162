/*
 * Drives the study-centre screens end to end under Robolectric. Each test logs in through the
 * app's presenter, launches a screen, taps through it and waits for texts that come back from the
 * server. Screens are read with the recursive texts walk, which collects only shown text views,
 * and pager tabs are read through page, which looks up the current fragment's view. Taps that the
 * app guards against double taps go through tapLater, so taps in the same test are spaced past
 * that guard. The calendar test depends on the real current date, both for the month title and for
 * the cell that tapDay touches.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.welmenix.solnenia.entity.request.AccountLoginRequest;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.AccountPresenter;
import com.welmenix.solnenia.tool.OpenLessonTool;
import com.welmenix.solnenia.ui.activity.CheckImageActivity;
import com.welmenix.solnenia.ui.activity.MainActivity;
import com.welmenix.solnenia.ui.activity.common.CommonToolbarWebVeiwActivity;
import com.welmenix.solnenia.ui.activity.me.FeedbackActivity;
import com.welmenix.solnenia.ui.activity.me.MyMessageActivity;
import com.welmenix.solnenia.ui.activity.schoolClass.ClassListActivity;
import com.welmenix.solnenia.ui.activity.studycentre.StudyCentreLessonActivity;
import app.model.UserInfo;
import navigation.UriRouter;
import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Study-centre jobs: classes, my courses, live calendar and live rooms, messages, feedback, in-app links. */
@Config(qualifiers = "w400dp-h1200dp") // the screens' lists sit below tall headers
public class ClassJobsTest extends AppTestCase {

    @Test
    public void classListOpensAClassWithItsLessonsHomeworkAndExams() {
        // loggedIn finishes the login before the launch, so the screen starts with the default
        // account's session already in place.
        Activity list = launch(loggedIn(ClassListActivity.class));
        RecyclerView classes = list.findViewById(R.id.rl_school_class_list);
        // the list's empty view is a child before the classes come: the wait is for the class and its teacher
        waitUntil("the classes", () -> texts(classes).containsAll(Arrays.asList("2025考研数学暑期集训1班", "王建国")));
        // Child 0 is taken as the first class row only after the wait above has seen the class
        // texts, which replace the empty view.
        classes.getChildAt(0).performClick();
        Activity cls = follow(list);
        assertEquals("电话:010-62880001", text(cls, R.id.txt_teacher_tel));
        ViewPager pager = cls.findViewById(R.id.vp_class_con_list);
        // One row per pager tab, in tab order, holding the texts each tab must show once it has
        // loaded; the third tab is checked only for its one exam title.
        String[][] tabs = {{"2025考研数学全程班", "学习进度:40%"}, {"第二章 导数与微分 课后练习", "未提交"}, {"暑期集训1班 阶段测验"}};
        for (int tab = 0; tab < tabs.length; tab++) {
            // Each tab loads on its own, so the wait runs after every switch; want is copied out
            // so that the lambda captures a final list.
            pager.setCurrentItem(tab);
            List<String> want = Arrays.asList(tabs[tab]);
            waitUntil("tab " + tab, () -> texts(page(pager)).containsAll(want));
        }
        // Back on the second tab, its second row is tapped; that row opens the marked homework
        // with its remark.
        pager.setCurrentItem(1);
        ((RecyclerView) page(pager).findViewById(R.id.recylerview)).getChildAt(1).performClick();
        Activity check = follow(cls);
        waitUntil("the checked homework", () -> "第一章 函数与极限 课后作业".equals(text(check, R.id.txt_homework_title)));
        assertEquals("步骤完整，第7题的思路很好，继续保持。", text(check, R.id.txt_homework_remark));
        // The ended-classes button is on the list screen, which is still alive beneath the class
        // screen, and it becomes visible only after loading, so the wait comes before the tap.
        waitUntil("the ended classes' button", () -> list.findViewById(R.id.btn_more_over_time_class).getVisibility() == View.VISIBLE);
        tapLater(list, R.id.btn_more_over_time_class);
        Activity ended = follow(list);
        waitUntil("the ended classes", () -> texts(ended.findViewById(R.id.rl_over_time_school_class_list)).contains("2024考研英语寒假班"));
    }

    @Test
    public void myCoursesShowPackagesAndLessonsAndOpenAPackagesLessonsAndExams() {
        Activity mine = launch(loggedIn(StudyCentreLessonActivity.class));
        ViewPager pager = mine.findViewById(R.id.vp_lesson);
        waitUntil("the packages", () -> texts(page(pager)).containsAll(Arrays.asList("考研全科通关套餐", "2025考研数学暑期集训1班")));
        // The first package row is kept and reused for both its study and exam buttons, because
        // the courses screen stays alive under the screens those buttons start.
        View pack = ((RecyclerView) page(pager).findViewById(R.id.rv_course_pack)).getChildAt(0);
        // Each tap on the row is spaced past the app's one-second double-tap guard.
        sleep(1100);
        pack.findViewById(R.id.btn_start_study).performClick();
        Activity lessons = follow(mine); // CoursePackLessonActivity
        waitUntil("the package's lessons", () -> texts(lessons.getWindow().getDecorView())
                .containsAll(Arrays.asList("2025考研数学全程班", "永久", "线性代数精讲")));
        sleep(1100);
        pack.findViewById(R.id.btn_entry_exam).performClick();
        Activity exams = follow(mine); // CoursePackExamActivity
        waitUntil("the package's exam lessons", () -> texts(exams.getWindow().getDecorView()).contains("考研英语阅读直播课"));
        // The second tab lists the account's lessons, each with its last studied section.
        pager.setCurrentItem(1);
        waitUntil("my lessons", () -> texts(page(pager)).containsAll(Arrays.asList("2025考研数学全程班", "最近学习:1.2 数列极限")));
        // the type menu filters them: live courses only
        TextView type = page(pager).findViewById(R.id.txt_select_lesson_type);
        // Before any filter is applied, the label shows the all-courses entry.
        assertEquals("全部课程", type.getText().toString());
        sleep(1100);
        type.performClick();
        // The type menu opens as a popup window. Its content is searched for the first ListView,
        // and position 1, the second entry, picks live courses.
        ListView menu = LessonJobsTest.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class, v -> true);
        menu.performItemClick(null, 1, 1);
        // Each poll also passes 20 ms. The check needs the live course to be present and the full
        // course to be gone, so a list that is only half refreshed does not pass.
        waitUntil("the live courses", () -> { passTime(20); return texts(page(pager)).contains("考研英语阅读直播课") && !texts(page(pager)).contains("2025考研数学全程班"); });
        assertEquals("直播课程", type.getText().toString());
    }

    @Test
    public void liveCalendarListsTheLivesOfATappedDayAndOpensOne() {
        Activity main = launch(loggedIn(MainActivity.class));
        View strip = main.findViewById(R.id.view_study_centre_live_calendar);
        // A non-empty lesson count on the dashboard's live strip marks its week as loaded before
        // more is tapped.
        waitUntil("the dashboard's week", () -> ((TextView) strip.findViewById(R.id.txt_lesson_num)).length() > 0);
        strip.findViewById(R.id.btn_more).performClick();
        Activity calendar = follow(main); // LiveCalendarActivity
        LocalDate today = LocalDate.now();
        // The month title is built from the real current date, so the calendar is expected to open
        // on today's month.
        assertEquals(today.getYear() + "年 " + today.getMonthValue() + "月", text(calendar, R.id.txt_month));
        // tapDay touches today's cell on the month page that is in view.
        tapDay(calendar.findViewById(R.id.view_calendar), today);
        RecyclerView lives = calendar.findViewById(R.id.rv_list);
        waitUntil("the day's lives", () -> texts(lives).contains("考研英语阅读直播课"));
        // Only the prefix is compared, because the weekday name follows it.
        assertTrue(text(calendar, R.id.txt_day).startsWith(today.getMonthValue() + "月" + today.getDayOfMonth() + "日 星期"));
        sleep(1100);
        lives.getChildAt(0).performClick();
        // The lesson screen is checked only by class name through peekStarted; it is not followed.
        waitUntil("the lesson screen", () -> peekStarted(calendar) != null);
        assertTrue(peekStarted(calendar).getComponent().getClassName().endsWith("BjyLessonLiveListInfoActivity"));
    }

    @Test
    public void joiningALiveClassSaysTheRoomIsUnavailable() {
        Activity from = launch(loggedIn(ClassListActivity.class));
        // Each case pairs a lesson id with the toast expected when that lesson's room cannot be
        // joined.
        String[][] cases = {{"103", "直播间暂不可用"}, {"105", "直播服务暂不可用"}}; // a Baijiayun room, a Polyv channel
        for (String[] live : cases) {
            // Every case opens its lesson from the same class-list screen through OpenLessonTool,
            // then follows the started lesson screen before tapping its play button.
            new OpenLessonTool(from).setLessonId(live[0]).openLesson();
            waitUntil("the lesson screen", () -> peekStarted(from) != null);
            Activity lesson = follow(from);
            // The play button is tapped only once the entry text is shown, that is, once the
            // lesson has loaded.
            waitUntil("the live lesson", () -> texts(lesson.getWindow().getDecorView()).contains("进入直播间"));
            click(lesson, R.id.btn_base_list_play);
            // Each case is told apart by its own expected message.
            waitUntil(live[1], () -> live[1].equals(latestToast()));
        }
    }

    @Test
    public void messagesListSchoolAndSystemNoticesAndOpenOne() {
        // listing notices marks them read: chenjing's are read by this test only
        Activity messages = launch(loggedIn(MyMessageActivity.class, "chenjing", "Cj123456"));
        ViewPager pager = messages.findViewById(R.id.viewpager);
        waitUntil("the school notices", () -> texts(page(pager)).containsAll(Arrays.asList("国庆假期直播调整", "模拟考试安排")));
        assertFalse(texts(page(pager)).contains("四级冲刺班报名开启")); // another school's notice
        ((RecyclerView) page(pager).findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        Activity detail = follow(messages);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("国庆假期直播调整", "国庆期间直播课暂停一周，回放可在课程详情页观看。")));
        // The second tab lists the system notices.
        pager.setCurrentItem(1);
        waitUntil("the system notices", () -> texts(page(pager)).containsAll(Arrays.asList("隐私政策更新提示", "系统维护通知")));
    }

    @Test
    public void feedbackNeedsATextAndIsSentWithAPicture() throws Exception {
        Activity feedback = launch(loggedIn(FeedbackActivity.class));
        // Submitting with an empty description is refused with a toast before anything is sent.
        tapLater(feedback, R.id.btn_submit_feedback);
        assertEquals("请输入问题描述", latestToast());
        // Storage and camera permissions are granted first, so the add-picture tap goes on to
        // start the picker, whose intent is taken next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(feedback, R.id.btn_add_new_pic);
        Intent picker = shadowOf(feedback).getNextStartedActivity();
        // A real 8 by 8 PNG is written to the cache directory, so the picked file exists and can
        // be decoded and uploaded.
        File picture = new File(feedback.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's answer comes back as a file URI that points at that picture.
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // 1/5 is the picture counter: one picture added out of five.
        waitUntil("the uploaded picture", () -> texts(feedback.getWindow().getDecorView()).contains("1/5"));
        type(feedback, R.id.edit_input_problem, "视频页面偶尔黑屏");
        // The second submit, which has both text and a picture, is again spaced past the
        // double-tap guard and ends on the success panel.
        tapLater(feedback, R.id.btn_submit_feedback);
        waitUntil("the thanks", () -> feedback.findViewById(R.id.con_feedback_success).getVisibility() == View.VISIBLE);
    }

    @Test
    public void appLinksOpenWebPagesAndImagesAndWebLinksGoToTheBrowser() {
        Activity from = launch(loggedIn(ClassListActivity.class));
        // A showtoolbarweb app URI opens the toolbar web screen on the server path that follows
        // the host, with the user's parameters appended.
        assertTrue(UriRouter.handleAppUri(from, Uri.parse("solnenia://showtoolbarweb/h5/help?id=7")));
        Activity web = follow(from);
        assertEquals(CommonToolbarWebVeiwActivity.class, web.getClass());
        String loaded = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // The login token changes with every login, so only the part before it and the fixed
        // suffix are compared; the server base comes from the solnenia.server system property.
        assertTrue(loaded, loaded.startsWith(System.getProperty("solnenia.server") + "h5/help?id=7&userid=1001&loginToken="));
        assertTrue(loaded, loaded.endsWith("&school_id=1&c_mark=2"));

        UriRouter.openImagePreview(from, System.getProperty("solnenia.server") + "upload/class/c101.png");
        // An image URL on the server opens the image preview screen.
        assertEquals(CheckImageActivity.class, follow(from).getClass());
        // A lesson link carrying another school's id is accepted as handled.
        assertTrue(UriRouter.handleAppUri(from, Uri.parse("solnenia://openlesson?lid=101&sid=2&sname=上海徐汇校区")));
        assertNull(peekStarted(from)); // another school's lesson: the app asks to switch school first
        // With the current school's id, the lesson screen starts after a delay, hence the wait.
        assertTrue(UriRouter.handleAppUri(from, Uri.parse("solnenia://openlesson?lid=101&sid=1")));
        waitUntil("the lesson", () -> peekStarted(from) != null);
        assertTrue(shadowOf(from).getNextStartedActivity().getComponent().getClassName().contains(".lesson."));
        // handleAppUri refuses a plain https URI, while openWebUri accepts it and starts a VIEW
        // intent for the browser.
        assertFalse(UriRouter.handleAppUri(from, Uri.parse("https://example.com/x")));
        assertTrue(UriRouter.openWebUri(from, Uri.parse("https://example.com/x")));
        assertEquals(Intent.ACTION_VIEW, shadowOf(from).getNextStartedActivity().getAction());
    }

    /**
     * The default account, used by every test except the messages test.
     */
    private static <T extends Activity> Class<T> loggedIn(Class<T> screen) {
        return loggedIn(screen, "zhangwei", "Zw123456");
    }

    /** Logs in through the app's own presenter; returns the screen class to launch. */
    private static <T extends Activity> Class<T> loggedIn(Class<T> screen, String account, String password) {
        // The request's title field carries the account name, and pwd carries the password.
        AccountLoginRequest request = new AccountLoginRequest();
        request.title = account;
        request.pwd = password;
        // The observer does nothing on success; the login's effect is read from UserInfoManager
        // below.
        new AccountPresenter(RuntimeEnvironment.getApplication()).login(request, new HandleErrorObserver<ApiResponse<UserInfo>>() {
            @Override public void onSuccess(ApiResponse<UserInfo> response) { }
        });
        // Matching the logged-in name to this account stops a session left by another account from
        // ending the wait early.
        waitUntil("the login", () -> UserInfoManager.getInstance().isLoggedIn() && account.equals(UserInfoManager.getInstance().getUserInfo().getName()));
        // Only the class is returned; launching it is left to the caller, after the session
        // exists.
        return screen;
    }

    /** Taps the day's cell on the month page in view (six rows of seven days from Sunday). */
    private static void tapDay(ViewGroup calendarView, LocalDate day) {
        // The month pager is taken as the calendar view's last child.
        ViewPager months = (ViewPager) calendarView.getChildAt(calendarView.getChildCount() - 1);
        View page = null;
        // The page in view is the pager child whose left edge equals the pager's scroll offset.
        for (int i = 0; i < months.getChildCount(); i++) if (months.getChildAt(i).getLeft() == months.getScrollX()) page = months.getChildAt(i);
        // getDayOfWeek gives 1 for Monday through 7 for Sunday, so mod 7 turns it into a
        // Sunday-first column, and adding the day minus one gives the cell index. For example, a
        // month that starts on a Wednesday (3) puts day 15 in cell 17: row 2, column 3.
        int cell = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        // The touch lands at the cell's center. For cell 17, x is 3.5 of 7 column widths and y is
        // 2.5 of 6 row heights.
        float x = (cell % 7 + 0.5f) * page.getWidth() / 7, y = (cell / 7 + 0.5f) * page.getHeight() / 6;
        // A down and an up at the same point make a tap.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The view of the pager's current fragment page. */
    private static View page(ViewPager pager) {
        // The view is read from the fragment that FragmentPagerAdapter.getItem returns for the
        // current index; the cast needs the pager's adapter to be a FragmentPagerAdapter.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the shown text views under the view, in layout order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // isShown also requires every ancestor to be visible, so text in hidden tabs or hidden
        // containers is skipped.
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        // The walk is depth-first, with each parent before its children; the instanceof test in
        // the loop condition ends the loop at once for views that are not groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Taps after the app's one-second guard against double taps (it reads the real clock) has passed. */
    private static void tapLater(Activity activity, int id) {
        // 1100 ms leaves 100 ms past the one-second guard.
        sleep(1100);
        click(activity, id);
    }

    private static void sleep(long millis) {
        // An interrupt only cuts the wait short, since the exception is swallowed.
        try { Thread.sleep(millis); } catch (InterruptedException ignored) { } }
}
