/*
 * Drives the app's account and profile screens end to end under Robolectric, against a server
 * whose base URL comes from the solnenia.server system property. Each test logs in through the
 * real login screen with login or enter, launches a screen, types and clicks through the
 * AppTestCase helpers, and waits on toasts, view texts or activity state with waitUntil. Codes
 * sent by SMS or e-mail are read back from the server's inbox endpoint with sms, so a send step
 * must come before the read. Helpers at the end compare dates by day, collect visible texts and
 * synthesise taps on calendar cells.
 */
package com.welmenix.solnenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.CalendarView;
import com.solnenia.commonView.RandomCodeView;
import com.welmenix.solnenia.ui.activity.MainActivity;
import com.welmenix.solnenia.ui.activity.account.LoginActivity;
import com.welmenix.solnenia.ui.activity.account.RegistActivity;
import com.welmenix.solnenia.ui.activity.common.DateRangePickerActivity;
import com.welmenix.solnenia.ui.activity.common.PosterActivity;
import com.welmenix.solnenia.ui.activity.common.TimerPickerActivity;
import com.welmenix.solnenia.ui.activity.me.BindEmailActivity;
import com.welmenix.solnenia.ui.activity.me.CacheCenterActivity;
import com.welmenix.solnenia.ui.activity.me.EditPersonInfoActivity;
import com.welmenix.solnenia.ui.activity.me.ModifyEmailActivity;
import com.welmenix.solnenia.ui.activity.me.MyLessonActivity;
import com.welmenix.solnenia.ui.activity.me.MyStudyRoadActivity;
import com.welmenix.solnenia.ui.activity.me.SelectSchoolActivity;
import com.welmenix.solnenia.ui.activity.me.MyJiFenActivity;
import com.welmenix.solnenia.ui.activity.me.SignActivity;
import com.welmenix.solnenia.ui.activity.question.MyQuestionActivity;
import com.welmenix.solnenia.ui.activity.question.QuestionSubmitActivity;
import com.welmenix.solnenia.ui.adapter.me.MyLessonStudingAdapter;
import com.welmenix.solnenia.ui.popupview.SharePopupWindow;
import com.welmenix.solnenia.ui.view.question.QuestionPictureUploadView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadBean;
import zlc.season.rxdownload2.entity.DownloadFlag;
import zlc.season.rxdownload2.entity.DownloadRecord;

/** The me-extra jobs: registration, e-mail binding, daily sign-in and points, lesson questions, cache centre, poster, pickers. */
public class MeExtraJobsTest extends AppTestCase {

    /** The newest code in the stand-in's SMS inbox for the phone (or e-mail address). */
    private static String sms(String to) throws Exception {
        // Pulls the value of the first "code" field out of the inbox reply with a regex rather
        // than a JSON parser. The opening quote is optional, so a numeric value matches as well:
        // for a body {"code":"482913"} group 1 is 482913.
        Matcher m = Pattern.compile("\"code\"\\s*:\\s*\"?(\\w+)").matcher(get(System.getProperty("solnenia.server") + "standin/sms?phone=" + to));
        // Fails with the address in the message when the reply holds no code, instead of passing
        // null on to a later type call.
        assertTrue("a code for " + to, m.find());
        return m.group(1);
    }

    /**
     * Starts the login screen with EXTRA_LAUNCH_APP set and logs in on it. It returns whatever
     * screen the login starts: the main screen for an account with a school, the school picker for
     * a new account.
     */
    private static Activity login(String account, String password) {
        return enter(launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra(LoginActivity.EXTRA_LAUNCH_APP, true)), account, password);
    }

    /** Logs in on the given login screen; the screen it starts next. */
    private static Activity enter(Activity login, String account, String password) {
        // Pops every start already recorded on this activity's shadow, so the follow below returns
        // the start caused by this login. The body is empty on purpose, since the loop condition
        // itself takes each entry.
        while (shadowOf(login).getNextStartedActivity() != null) {
            // starts still queued from earlier screens (a finished main screen also answered the logout)
        }
        // Ticks the agreement box before the credentials are typed and the login button is
        // pressed.
        click(login, R.id.agree_user_rule_box);
        type(login, R.id.name_edit, account);
        type(login, R.id.password_edit, password);
        click(login, R.id.login);
        // Waits until a start is recorded; follow then returns the screen for that start.
        waitUntil("the main screen to be started", () -> peekStarted(login) != null);
        return follow(login);
    }

    /**
     * Clears the recorded toasts before the click, so an identical toast left by an earlier step
     * cannot end the wait early.
     */
    private static void tapFor(String toast, Activity a, int id) {
        org.robolectric.shadows.ShadowToast.reset();
        click(a, id);
        waitUntil(toast, () -> toast.equals(latestToast()));
    }

    /**
     * Casts the view, so the id must name a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void newAccountIsRegisteredWithTheSmsCodeAndLogsIn() throws Exception {
        // The client-side checks fire in a fixed order (agreement, phone length, password
        // strength), and each toast is asserted right after its click with no wait.
        Activity reg = launch(RegistActivity.class);
        click(reg, R.id.registe);
        assertEquals("请先阅读用户协议", latestToast());
        click(reg, R.id.ck_sure_rule);
        // Ten digits trip the length check; the eleven-digit number typed next passes it.
        type(reg, R.id.name, "1350013510");
        click(reg, R.id.registe);
        assertEquals("手机长度不正确", latestToast());
        type(reg, R.id.name, "13500135101");
        type(reg, R.id.smscode, "123456");
        type(reg, R.id.password, "abcdef");
        click(reg, R.id.registe);
        assertEquals("客官,你这个密码弱爆了", latestToast());
        // This number is already registered on the server, so the send must stop with the
        // already-registered toast.
        type(reg, R.id.name, "13800138001"); // zhangwei's
        // The picture code is only drawn on the screen, so the private field is read by
        // reflection; typing it lets the send get past the picture check.
        Field code = RandomCodeView.class.getDeclaredField("code"); // the picture code the user reads off the screen
        code.setAccessible(true);
        type(reg, R.id.photo_code, (String) code.get(reg.findViewById(R.id.randomCodeView)));
        tapFor("该手机号已注册", reg, R.id.send);

        type(reg, R.id.name, "13500135101");
        tapFor("短信验证码发送成功", reg, R.id.send);
        type(reg, R.id.password, "Nw123456");
        // Chooses a code that cannot match the one in the inbox: if the inbox holds 000000 it
        // types 111111, otherwise 000000, so the wrong-code toast is certain.
        type(reg, R.id.smscode, "000000".equals(sms("13500135101")) ? "111111" : "000000");
        tapFor("验证码错误或已过期", reg, R.id.registe);
        // The inbox is read again after the failed attempt, so the code typed is the current one.
        type(reg, R.id.smscode, sms("13500135101"));
        tapFor("注册成功", reg, R.id.registe);
        // A successful registration finishes the screen.
        assertTrue(reg.isFinishing());
        // a new account has no school yet: its first login asks for one
        assertEquals(SelectSchoolActivity.class, login("13500135101", "Nw123456").getClass());
    }

    @Test
    public void studyRoadsMoreLessonsClosesItOnTheLessonTab() throws Exception {
        // Logs in first, so that a main screen exists to be switched to its lesson tab.
        Activity main = login("fangyu", "Fy123456");
        Activity road = launch(MyStudyRoadActivity.class);
        // Fetches the object the page registered as lessonJs and calls moreLesson through
        // reflection, the way the page's script would; idling the main looper then runs the work
        // it posted.
        Object js = shadowOf((WebView) road.findViewById(R.id.webview)).getJavascriptInterface("lessonJs");
        java.lang.reflect.Method more = js.getClass().getMethod("moreLesson");
        more.setAccessible(true);
        more.invoke(js); // as the page's script calls it
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(road.isFinishing());
        // Index 1 of the main pager is the lesson tab; the study-road screen has finished itself.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void emailIsBoundFromTheProfileAndChanged() throws Exception {
        Activity main = login("fangyu", "Fy123456");
        Activity edit = launch(EditPersonInfoActivity.class);
        // With no address bound, the e-mail row opens the bind screen; after binding, the same row
        // opens the change screen.
        click(edit, R.id.email);
        Activity bind = follow(edit);
        assertEquals(BindEmailActivity.class, bind.getClass());
        type(bind, R.id.phone, "fangyu@example.com");
        // The address is typed into the field with id phone, and its code is read from the same
        // inbox endpoint with the address as the phone parameter.
        tapFor("验证码发送成功", bind, R.id.send);
        type(bind, R.id.password, "Fy123456");
        type(bind, R.id.email_code, sms("fangyu@example.com"));
        tapFor("绑定成功", bind, R.id.submit);
        assertTrue(bind.isFinishing());

        // like the phone binding, this ends the session; the bound address logs in
        assertTrue(main.isFinishing());
        // Binding ended the session, so the finished main screen had started the login screen;
        // enter logs in there with the new address as the account name.
        main = enter(follow(main), "fangyu@example.com", "Fy123456");
        // Sleeps on the real clock for over a second, because the profile screen's tap debounce
        // reads real time.
        Thread.sleep(1100); // taps on the profile screen are debounced by the real clock
        edit = launch(EditPersonInfoActivity.class);
        assertEquals("fangyu@example.com", text(edit, R.id.email));
        click(edit, R.id.email);
        Activity change = follow(edit);
        assertEquals(ModifyEmailActivity.class, change.getClass());
        type(change, R.id.phone, "zhangwei@example.com");
        // An address already bound to another account must be refused at the send step.
        tapFor("该邮箱已被其他账号绑定", change, R.id.send);
        type(change, R.id.phone, "fy@example.org");
        tapFor("验证码发送成功", change, R.id.send);
        type(change, R.id.password, "Fy123456");
        type(change, R.id.email_code, sms("fy@example.org"));
        tapFor("修改成功", change, R.id.submit);
        // The change also ends the session; logging in with the changed address must reach the
        // main screen.
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class, enter(follow(main), "fy@example.org", "Fy123456").getClass());
    }

    @Test
    public void dailySignInAddsPointsOnceADay() throws Exception {
        login("hanmei", "Hm123456");
        // Both sign-in screens are opened before anyone signs in, so the second still shows the
        // unsigned state and its tap must be refused by the server.
        SignActivity first = launch(SignActivity.class);
        SignActivity second = launch(SignActivity.class); // opened before the sign-in, still unsigned
        waitUntil("the sign-in days", () -> "2天".equals(text(first, R.id.txt_sign_day)) && "2天".equals(text(second, R.id.txt_sign_day)));
        tapFor("签到成功", first, R.id.btn_sign);
        // After the successful sign-in the count rises from 2 to 3 days.
        waitUntil("the new count", () -> "3天".equals(text(first, R.id.txt_sign_day)));
        tapFor("今天已经签到过了", second, R.id.btn_sign);

        MyJiFenActivity points = launch(MyJiFenActivity.class);
        // The points screen is a web page that Robolectric does not render, so the test fetches
        // its last loaded URL directly and checks the total in the returned HTML.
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
        // The form checks in order: empty description, a description under five characters, then
        // empty details; each toast is asserted with no wait.
        click(ask, R.id.btn_submit_question);
        assertEquals("问题描述不能为空", latestToast());
        // These four characters are one short of the five required; the longer text typed next
        // passes.
        type(ask, R.id.edit_question, "数列极限");
        click(ask, R.id.btn_submit_question);
        assertEquals("问题描述至少5个字", latestToast());
        type(ask, R.id.edit_question, "数列极限的定义怎么用");
        click(ask, R.id.btn_submit_question);
        assertEquals("详细说明不能为空", latestToast());
        type(ask, R.id.edit_question_context, "ε-N 的写法看不懂");

        // The permissions are granted before the tap, so the tap goes on to start the picker
        // activity that receiveResult answers below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(ask, R.id.btn_add_new_pic);
        // Writes a real 8 by 8 PNG into the cache directory, so the URI returned to the form
        // points at a readable file.
        File picture = new File(ask.getCacheDir(), "q.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker's start with RESULT_OK and the file URI, as a gallery app would; the
        // upload view's picture count then rises to 1.
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        QuestionPictureUploadView pictures = ask.findViewById(R.id.con_question_pic_upload);
        waitUntil("the uploaded picture", () -> pictures.getPicNum() == 1);
        click(ask, R.id.btn_submit_question);
        // Sending the question finishes the form.
        waitUntil("the question to be sent", ask::isFinishing);

        Activity mine = launch(MyQuestionActivity.class);
        ViewPager pager = mine.findViewById(R.id.vp_my_question);
        // The first page lists questions still awaiting an answer; page 1 lists answered ones,
        // among them one already on the server.
        waitUntil("the new question awaiting an answer", () -> texts(pager).contains("数列极限的定义怎么用"));
        pager.setCurrentItem(1);
        waitUntil("the answered question", () -> texts(pager).contains("函数的有界性怎么判断"));
        // Takes child 1 of the pager as page 1's view, which relies on both pages being attached
        // in order.
        RecyclerView answered = (RecyclerView) pager.getChildAt(1).findViewById(R.id.rv_my_question);
        answered.getChildAt(0).performClick();
        Activity info = follow(mine);
        waitUntil("the teacher's answer", () -> texts(info.getWindow().getDecorView()).contains("看函数值是否被一个常数M夹住：例如 sin x 在整个实数轴上 |sin x| ≤ 1，所以有界。"));
    }

    @Test
    public void downloadFromTheServerShowsInTheCacheCentreAndIsDeleted() throws Exception {
        login("zhangwei", "Zw123456");
        String url = System.getProperty("solnenia.server") + "upload/ebook/103-1.pdf";
        RxDownload rx = RxDownload.getInstance(RuntimeEnvironment.getApplication());
        List<Integer> flags = new ArrayList<>();
        // Subscribes to status events before queueing, so the STARTED event is not missed; the
        // assertion further down needs both STARTED and COMPLETED.
        rx.receiveDownloadStatus(url).subscribe(e -> flags.add(e.getFlag()));
        // the lesson list queues a download this way (an e-book that no other test downloads: the stand-in serves it)
        rx.serviceDownload(new DownloadBean.Builder(url).setSaveName("103-1.pdf").setExtra2("阅读真题精选").build()).subscribe();
        // More than one flag only shows that the download is under way; completion is awaited
        // through the cache list below.
        waitUntil("the download queued", () -> flags.size() > 1);
        Activity cache = launch(CacheCenterActivity.class);
        RecyclerView list = cache.findViewById(R.id.recylerview);
        waitUntil("the downloaded file", () -> {
            // Advancing time inside the loop lets the next frame's layout run between checks.
            passTime(20); // the list lays out again on the next frame
            return texts(list).contains("下载完成");
        });
        assertTrue(flags.toString(), flags.contains(DownloadFlag.STARTED) && flags.contains(DownloadFlag.COMPLETED));
        assertTrue(texts(list).contains("阅读真题精选"));
        // The download record supplies the save directory; joined with the save name it gives the
        // file that the delete must remove.
        List<DownloadRecord> record = new ArrayList<>();
        rx.getDownloadRecord(url).subscribe(record::add);
        waitUntil("the record", () -> !record.isEmpty());
        File file = new File(record.get(0).getSavePath(), "103-1.pdf");
        assertTrue(file.isFile());

        // Selects the first row and deletes it; the adapter empties at once, while the file's
        // removal is waited for.
        list.getChildAt(0).findViewById(R.id.item_gp).performClick();
        click(cache, R.id.delete);
        assertEquals(0, list.getAdapter().getItemCount());
        waitUntil("the file to be deleted", () -> !file.exists());
    }

    @Test
    public void lessonPosterIsDrawnAndSharingSharesNothing() {
        login("zhangwei", "Zw123456");
        Activity poster = launch(PosterActivity.class, new Intent(RuntimeEnvironment.getApplication(), PosterActivity.class)
                .putExtra(PosterActivity.LESSON_ID_KEY, "101"));
        ImageView image = poster.findViewById(R.id.img_poster);
        waitUntil("the poster", () -> image.getDrawable() != null);

        // Builds the share popup directly on the poster screen; getLatestPopupWindow then returns
        // that popup.
        SharePopupWindow share = new SharePopupWindow(poster).builder().withText("2025考研数学全程");
        share.showShare(poster.getWindow().getDecorView());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView items = popup.getContentView().findViewById(R.id.rv_share);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) items.getAdapter();
        // A bare view carrying the btn_share id is passed to the item-child listener, so the
        // listener sees a tap on an item's share button.
        View shareButton = new View(poster);
        shareButton.setId(R.id.btn_share); // a tap on an item's share button (the popup's window is not laid out here)
        assertEquals(2, adapter.getItemCount()); // Weibo and copy link: no WeChat or QQ app is installed here
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, shareButton, 0); // Weibo: the share stand-in shares nothing
        // Sharing the first item dismisses the popup, so it is shown again before the second item
        // is tapped.
        assertTrue(!popup.isShowing());
        share.showShare(poster.getWindow().getDecorView());
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, shareButton, 1); // copy link
        assertEquals("复制成功", latestToast());
        String copied = ((ClipboardManager) poster.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // The copied link carries the user id but no login token.
        assertTrue(copied, copied.contains("uid=1001") && !copied.contains("loginToken")); // a pasted link lets no one act as the user
    }

    @Test
    public void myLessonsListStudyingAndEndedLessons() {
        login("fangyu", "Fy123456");
        Activity lessons = launch(MyLessonActivity.class);
        ViewPager pager = lessons.findViewById(R.id.viewpager);
        // The days left must be three digits followed by 天, that is 300 to 399: 365天 matches, 45天
        // does not.
        waitUntil("the lesson being studied, with its days left", () -> texts(pager).contains("2025考研数学全程班")
                && texts(pager).stream().anyMatch(t -> t.matches("3\\d\\d天")));
        pager.setCurrentItem(1);
        waitUntil("the ended lesson", () -> texts(pager).contains("教育知识与能力直播班"));

        // the star collects the lesson; it turns only when the stand-in has taken the collect
        RecyclerView studying = (RecyclerView) pager.getChildAt(0).findViewById(R.id.recylerview);
        MyLessonStudingAdapter adapter = (MyLessonStudingAdapter) studying.getAdapter();
        // Taps the first row's star and then waits on the adapter's is_collect flag reaching 1,
        // not on the star's image.
        studying.getChildAt(0).findViewById(R.id.like).performClick();
        waitUntil("the collected lesson", () -> adapter.getData().get(0).getIs_collect() == 1);
    }

    @Test
    public void timeAndDateRangePickersReturnThePickedValues() {
        // Start is three days ago and end one day ago, so both lie inside the past year.
        Date start = new Date(System.currentTimeMillis() - 3 * 86_400_000L);
        Date end = new Date(System.currentTimeMillis() - 86_400_000L);
        // The launched login screen only serves as the context for the picker intents.
        Activity caller = launch(LoginActivity.class);
        Activity timer = launch(TimerPickerActivity.class, new Intent(caller, TimerPickerActivity.class)
                .putExtra(TimerPickerActivity.MODE_KEY, TimerPickerActivity.MODE_START)
                .putExtra(TimerPickerActivity.START_DATE_KEY, start).putExtra(TimerPickerActivity.TAG_KEY, "past"));
        click(timer, R.id.txt_start_time);
        click(timer, R.id.btn_submit);
        assertTrue(timer.isFinishing());
        Intent picked = shadowOf(timer).getResultIntent();
        assertEquals("past", picked.getStringExtra(TimerPickerActivity.TAG_KEY));
        // Dates are compared through day, so the time of day in the returned Date plays no part.
        assertEquals(day(start), day((Date) picked.getSerializableExtra(TimerPickerActivity.START_DATE_KEY)));

        Activity range = launch(DateRangePickerActivity.class, new Intent(caller, DateRangePickerActivity.class)
                .putExtra(DateRangePickerActivity.MODE_KEY, DateRangePickerActivity.MODE_PAST_YEAR)
                .putExtra(DateRangePickerActivity.START_DATE_KEY, start).putExtra(DateRangePickerActivity.END_DATE_KEY, end));
        click(range, R.id.btn_sure);
        picked = shadowOf(range).getResultIntent();
        assertEquals(day(start), day((Date) picked.getSerializableExtra(DateRangePickerActivity.START_DATE_KEY)));
        assertEquals(day(end), day((Date) picked.getSerializableExtra(DateRangePickerActivity.END_DATE_KEY)));
        range = launch(DateRangePickerActivity.class, new Intent(caller, DateRangePickerActivity.class)
                .putExtra(DateRangePickerActivity.START_DATE_KEY, start).putExtra(DateRangePickerActivity.END_DATE_KEY, end));
        // The reset button clears the range, so confirming returns no start date.
        click(range, R.id.btn_rest);
        click(range, R.id.btn_sure);
        assertEquals(null, shadowOf(range).getResultIntent().getSerializableExtra(DateRangePickerActivity.START_DATE_KEY));
    }

    @Test
    public void dateRangeIsPickedByTappingTwoDays() {
        Activity caller = launch(LoginActivity.class);
        Activity range = launch(DateRangePickerActivity.class, new Intent(caller, DateRangePickerActivity.class)
                .putExtra(DateRangePickerActivity.MODE_KEY, DateRangePickerActivity.MODE_PAST_YEAR));
        ViewGroup calendar = range.findViewById(R.id.view_calendar);
        ((CalendarView) calendar).scrollToPre(false); // last month: all of it lies in the past year
        shadowOf(Looper.getMainLooper()).idle();
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -1);
        tapDay(range, calendar, month, 18);
        tapDay(range, calendar, month, 19);
        // Builds the expected label from the year and the 1-based month: month index 0 gives 1月.
        String shown = month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月";
        assertEquals(shown + "18日", text(range, R.id.txt_start_date));
        assertEquals(shown + "19日", text(range, R.id.txt_end_date));
        click(range, R.id.btn_sure);
        month.set(Calendar.DAY_OF_MONTH, 19);
        assertEquals(day(month.getTime()), day((Date) shadowOf(range).getResultIntent()
                .getSerializableExtra(DateRangePickerActivity.END_DATE_KEY)));
    }

    /** A finger's tap on the day's cell of the shown month page (a row of day names, then weeks from Sunday). */
    private static void tapDay(Activity a, ViewGroup calendar, Calendar month, int day) {
        Calendar first = (Calendar) month.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Cell index equals the weekday of day 1 (Sunday is 1) minus 1, plus day minus 1. For a
        // month starting on a Wednesday (4), day 18 gives 3 + 17 = 20, which is row 2, column 6.
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        // Takes the calendar's last child to be the month page, which sits below the row of day
        // names.
        View pager = calendar.getChildAt(calendar.getChildCount() - 1);
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        // Aims at the cell's centre: the width is split into 7 columns and the height into 6 rows,
        // with 0.5 added to land mid-cell, offset by the page's window position because the events
        // go to the decor view.
        float x = at[0] + (cell % 7 + 0.5f) * pager.getWidth() / 7;
        float y = at[1] + (cell / 7 + 0.5f) * pager.getHeight() / 6;
        View decor = a.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point 50 ms apart make a tap; idling the looper then runs
        // the callbacks it triggers.
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String day(Date date) {
        // Formats in the default time zone, so both sides of a comparison must come from the same
        // clock.
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Only shown TextViews are collected, so hidden views cannot satisfy a wait; the walk is
        // depth-first in child order.
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
