/*
 * Robolectric tests of the lesson screens: search with its history, the router that opens a lesson
 * by purchase, live state and player, detail and chapter screens, e-book download and PDF viewing,
 * a teacher page and collected lessons. Screens are launched directly or followed from the intent
 * a tap started. Lists are counted from the adapter data of the view currently shown. Taps on the
 * same screen are spaced with pause, since closely repeated taps are dropped. find, a depth-first
 * view search, serves nearly every lookup.
 */
package com.welmenix.solnenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.welmenix.solnenia.entity.request.AccountLoginRequest;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.AccountPresenter;
import com.welmenix.solnenia.tool.OpenLessonTool;
import com.welmenix.solnenia.ui.activity.PDFViewActivity;
import com.welmenix.solnenia.ui.activity.lesson.BjyLessonLiveListInfoActivity;
import com.welmenix.solnenia.ui.activity.lesson.BjyLessonVideoDetailActivity;
import com.welmenix.solnenia.ui.activity.lesson.BjyLessonVideoListInfoActivity;
import com.welmenix.solnenia.ui.activity.lesson.LessonLiveDetailActivity;
import com.welmenix.solnenia.ui.activity.lesson.PolyvLessonLiveListInfoActivity;
import com.welmenix.solnenia.ui.activity.lesson.TeacherDetailActivity;
import com.welmenix.solnenia.ui.activity.lesson.SearchActivity;
import com.welmenix.solnenia.ui.activity.me.MyCollectActivity;

import app.model.UserInfo;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.function.Predicate;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/** The lesson jobs: search, open, watch, materials, teacher, collected lessons (account zhangwei owns 101-106; gaoyang watches 101). */
public class LessonJobsTest extends AppTestCase {

    /**
     * Skips logging in when the manager already reports a session, so whichever account is logged
     * in at that point is kept.
     */
    @Before
    public void login() {
        if (UserInfoManager.getInstance().isLoggedIn()) return;
        logIn("zhangwei", "Zw123456");
    }

    private static void logIn(String account, String password) {
        AccountLoginRequest login = new AccountLoginRequest();
        login.title = account;
        login.pwd = password;
        new AccountPresenter(RuntimeEnvironment.getApplication()).login(login, new HandleErrorObserver<ApiResponse<UserInfo>>() {
            @Override public void onSuccess(ApiResponse<UserInfo> response) { }
        });
        // Matching the name makes a switch of account wait for the new user rather than pass on
        // the old session.
        waitUntil("the login", () -> UserInfoManager.getInstance().isLoggedIn() && account.equals(UserInfoManager.getInstance().getUserInfo().getName()));
    }

    @Test
    public void searchListsMatchesKeepsHistoryAndOpensOne() {
        SearchActivity search = launch(SearchActivity.class);
        // With an empty key the button searches and is refused; after a search it turns into
        // cancel and goes back to the history.
        click(search, R.id.cancel);
        assertEquals("请输入搜索关键字", latestToast());
        type(search, R.id.search_key, "礼仪");
        click(search, R.id.cancel);
        // num shows the result count as text, and both it and the list must report one.
        waitUntil("one result", () -> text(search, R.id.num).equals("1") && count(search, R.id.rv_search) == 1);
        // "取消" goes back to the history tags, newest first; a tag searches again
        assertEquals("取消", text(search, R.id.cancel));
        click(search, R.id.cancel);
        type(search, R.id.search_key, "面试");
        click(search, R.id.cancel);
        waitUntil("three results", () -> count(search, R.id.rv_search) == 3);
        click(search, R.id.cancel);
        // Only the shown list with this id is the history; isShown skips any hidden list with the
        // same id.
        RecyclerView tags = find(search.getWindow().getDecorView(), RecyclerView.class, v -> v.getId() == R.id.recylerview && v.isShown());
        assertEquals(Arrays.asList("面试", "礼仪"), ((BaseQuickAdapter<?, ?>) tags.getAdapter()).getData());
        pause();
        // Row 1 is the older tag, since the history is newest first; tapping it fills the key and
        // searches again.
        row(tags, 1).performClick();
        waitUntil("the tag's result", () -> text(search, R.id.num).equals("1") && count(search, R.id.rv_search) == 1);
        assertEquals("礼仪", text(search, R.id.search_key));
        pause();
        row(search.findViewById(R.id.rv_search), 0).performClick();
        Activity lesson = opened(search);
        assertEquals(BjyLessonVideoDetailActivity.class, lesson.getClass());
        assertEquals("112", lesson.getIntent().getStringExtra("lesson_id"));
    }

    @Test
    public void searchScreenTurnedShowsOneHistoryList() {
        // The controller keeps hold of the activity through recreate, and the finally block tears
        // it down even if an assertion fails.
        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class).setup();
        try {
            type(screen.get(), R.id.search_key, "礼仪");
            click(screen.get(), R.id.cancel);
            waitUntil("one result", () -> count(screen.get(), R.id.rv_search) == 1);
            click(screen.get(), R.id.cancel);
            screen.recreate(); // the phone turned
            SearchActivity search = screen.get();
            // Drains work the new instance posted before its views are counted.
            shadowOf(Looper.getMainLooper()).idle();
            // one history list, not the restored one with a new one over it
            assertEquals(1, shown(search.getWindow().getDecorView(), R.id.recylerview));
            RecyclerView tags = find(search.getWindow().getDecorView(), RecyclerView.class, v -> v.getId() == R.id.recylerview && v.isShown());
            assertEquals(Arrays.asList("礼仪"), ((BaseQuickAdapter<?, ?>) tags.getAdapter()).getData());
        } finally {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void openLessonRoutesByPurchaseLiveAndPlayer() {
        Activity host = launch(SearchActivity.class);
        // Each pair is a lesson id and the simple name of the screen the router must start for it.
        String[][] cases = {{"101", "BjyLessonVideoListInfoActivity"}, {"102", "PolyvLessonVideoListInfoActivity"},
                {"103", "BjyLessonLiveListInfoActivity"}, {"105", "PolyvLessonLiveListInfoActivity"},
                {"107", "LessonLiveDetailActivity"}, {"110", "BjyLessonVideoDetailActivity"}};
        for (String[] c : cases) {
            new OpenLessonTool(host).setLessonId(c[0]).openLesson();
            // peekStarted waits without taking the intent; getNextStartedActivity then consumes
            // it, so the next case sees only its own.
            waitUntil("the screen of " + c[0], () -> peekStarted(host) != null);
            Intent next = shadowOf(host).getNextStartedActivity();
            // The lesson id is the assertion message, so a failure names its case.
            assertEquals(c[0], "com.welmenix.solnenia.ui.activity.lesson." + c[1], next.getComponent().getClassName());
            assertEquals(c[0], next.getStringExtra("lesson_id"));
        }
        // detail screens of lessons not bought: a paid video prompts to enrol, a free one plays; a live lesson lists sessions
        Activity video = launch(BjyLessonVideoDetailActivity.class, lessonIntent("110"));
        waitUntil("the video lesson", () -> text(video, R.id.txt_lesson_name).equals("结构化面试精讲"));
        assertEquals("视频", text(video, R.id.txt_lesson_cls));
        ((ViewPager) video.findViewById(R.id.vp_lesson)).setCurrentItem(1);
        waitUntil("the chapters", () -> count(video, R.id.elv_list) == 1);
        pause();
        tapVideo(video, "综合分析题答题思路");
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // not open to trial: the enrol prompt
        Activity free = launch(BjyLessonVideoDetailActivity.class, lessonIntent("109"));
        ((ViewPager) free.findViewById(R.id.vp_lesson)).setCurrentItem(1);
        waitUntil("the chapters", () -> count(free, R.id.elv_list) == 1);
        pause();
        tapVideo(free, "大作文审题立意");
        // The trial plays: the player's title shows the tapped video.
        waitUntil("the trial video", () -> text(free, R.id.txt_video_lesson_name).equals("大作文审题立意"));
        Activity live = launch(LessonLiveDetailActivity.class, lessonIntent("107"));
        waitUntil("the live lesson", () -> text(live, R.id.txt_lesson_name).equals("教育知识与能力直播班"));
        assertEquals("直播", text(live, R.id.txt_lesson_cls));
        ((ViewPager) live.findViewById(R.id.vp_lesson)).setCurrentItem(1);
        waitUntil("the sessions", () -> count(live, R.id.lv_live) == 2);
    }

    @Test
    public void aLiveLessonsEndedSessionPlaysItsReplay() {
        Activity lesson = launch(PolyvLessonLiveListInfoActivity.class, lessonIntent("105"));
        ListView sessions = find(lesson.getWindow().getDecorView(), ListView.class, v -> v.getId() == R.id.lv_live);
        // Waits for three drawn rows, because the first child is tapped next.
        waitUntil("the sessions", () -> sessions.getChildCount() == 3);
        pause();
        sessions.getChildAt(0).performClick(); // held yesterday
        assertEquals("f5e6d7c8b9_1", ((PolyvVideoView) lesson.findViewById(R.id.polyv_video_view)).getCurrentVid());
    }

    @Test
    public void ownedVideoLessonShowsChaptersPlaysAndTogglesCollect() {
        // This login replaces the @Before account, and the wait matches on the new name.
        logIn("gaoyang", "Gy123456"); // watching moves the lesson's progress and last video: its own account
        Activity lesson = launch(BjyLessonVideoListInfoActivity.class, lessonIntent("101"));
        View info = lesson.findViewById(R.id.view_lesson_simple);
        // The title is searched anywhere in the info view rather than by a layout id.
        waitUntil("the lesson", () -> find(info, TextView.class, t -> t.getText().toString().equals("2025考研数学全程班")) != null);
        waitUntil("the chapters", () -> count(lesson, R.id.elv_list) == 2);
        // a tap on a video plays it (the player stand-in plays nothing); the playlist then opens over the player
        pause();
        tapVideo(lesson, "1.3 函数极限与连续");
        waitUntil("the video", () -> text(lesson, R.id.txt_lesson_name).equals("1.3 函数极限与连续"));
        click(lesson, R.id.btn_change_video);
        ImageView collect = lesson.findViewById(R.id.btn_collect);
        // icon compares the resource the drawable was created from, so each state must be one of
        // the two collect icons.
        waitUntil("not collected", () -> icon(collect) == R.drawable.icon_lesson_no_collect);
        collect.performClick();
        waitUntil("collected", () -> icon(collect) == R.drawable.icon_lesson_collect);
        // pause keeps the second tap from being dropped as a double tap.
        pause();
        collect.performClick();
        waitUntil("not collected again", () -> icon(collect) == R.drawable.icon_lesson_no_collect);
    }

    @Test
    public void materialsDownloadAndOpenAsPdf() throws IOException {
        Activity lesson = launch(BjyLessonVideoListInfoActivity.class, lessonIntent("101"));
        ((ViewPager) lesson.findViewById(R.id.vp_lesson)).setCurrentItem(1);
        waitUntil("the e-books", () -> count(lesson, R.id.rv_lectyre_list) == 1);
        // a tap downloads the PDF (storage granted, 1 GB free), the next tap opens it
        new File(AppConfig.storageDir).mkdirs();
        // ShadowStatFs reports 4096-byte blocks, so 262144 total, free and available blocks give
        // 262144 × 4096 bytes, which is 1 GiB free.
        ShadowStatFs.registerStats(AppConfig.storageDir, 262144, 262144, 262144);
        shadowOf(lesson.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the list fills the page under the tabs: its row is on the screen, where a tap reaches it
        RecyclerView ebooks = find(lesson.getWindow().getDecorView(), RecyclerView.class, v -> v.getId() == R.id.rv_lectyre_list && v.isShown());
        // Each check advances 20 ms, until the list has one child with a height, so the tap
        // reaches a laid-out row.
        waitUntil("the e-book row on the screen", () -> { passTime(20); return ebooks.getChildCount() == 1 && ebooks.getChildAt(0).getHeight() > 0; });
        View row = ebooks.getChildAt(0);
        ImageView state = row.findViewById(R.id.img_download_statu);
        // The first tap downloads the file, and the icon must change before the second tap opens
        // the viewer.
        row.performClick();
        waitUntil("the downloaded icon", () -> icon(state) == R.drawable.icon_ebook_download);
        row.performClick();
        Activity pdf = opened(lesson);
        assertEquals(PDFViewActivity.class, pdf.getClass());
        assertEquals("高等数学公式手册", text(pdf, R.id.txt_title));
        // its one page, counted (its number shown beside it) and drawn: the caption's dark letters on white
        View doc = pdf.findViewById(R.id.view_pdf);
        // The view's content description holds current/total; the page-number label and the page
        // bitmap must also exist before they are read.
        waitUntil("the page drawn and counted", () -> { passTime(20); return doc.getContentDescription() != null
                && find(doc, TextView.class, t -> t.getWidth() > 0) != null
                && find(doc, ImageView.class, i -> i.getDrawable() instanceof BitmapDrawable) != null; });
        assertEquals("1/1", doc.getContentDescription().toString());
        assertEquals("1", find(doc, TextView.class, t -> true).getText().toString());
        Bitmap page = ((BitmapDrawable) find(doc, ImageView.class, i -> i.getDrawable() instanceof BitmapDrawable).getDrawable()).getBitmap();
        int[] pixels = new int[page.getWidth() * page.getHeight()];
        page.getPixels(pixels, 0, page.getWidth(), 0, 0, page.getWidth(), page.getHeight());
        // Any pixel whose red channel is below 128 counts as dark, showing the page was drawn
        // rather than left white.
        assertTrue(Arrays.stream(pixels).anyMatch(c -> Color.red(c) < 128));
        // a two-page file scrolled so that page 2 fills the view from y=130 (page 1's foot still above it): the number reads 2
        File twoPages = new File(pdf.getCacheDir(), "two-pages.pdf");
        // PDFBox writes a file of two blank pages into the cache dir, which the viewer then opens
        // by path.
        try (PDDocument d = new PDDocument()) { d.addPage(new PDPage()); d.addPage(new PDPage()); d.save(twoPages); }
        View doc2 = launch(PDFViewActivity.class, new Intent().putExtra(PDFViewActivity.EXTRA_PDF_PATH, twoPages.getPath())).findViewById(R.id.view_pdf);
        RecyclerView pages = find(doc2, RecyclerView.class, v -> true);
        waitUntil("both pages laid out", () -> { passTime(20); return pages.getChildCount() == 2 && "1/2".equals(String.valueOf(doc2.getContentDescription())); });
        // Scrolls by page 2's top minus 130; a top of 1100 scrolls 970 and leaves that top at 130.
        pages.scrollBy(0, pages.getChildAt(1).getTop() - 130);
        passTime(20);
        assertEquals(130, pages.getChildAt(1).getTop());
        assertEquals("2/2", doc2.getContentDescription().toString());
        assertEquals("2", find(doc2, TextView.class, t -> true).getText().toString());
    }

    @Test
    public void teacherProfileShowsNameAndIntroduction() {
        // The teacher id goes in EXTRA_TID; without it the screen finishes at once.
        Activity teacher = launch(TeacherDetailActivity.class, new Intent().putExtra(TeacherDetailActivity.EXTRA_TID, 2));
        waitUntil("the teacher", () -> text(teacher, R.id.txt_name).equals("刘晓燕"));
        assertTrue(text(teacher, R.id.txt_detail).contains("三步定位法"));
        Activity none = launch(TeacherDetailActivity.class, new Intent());
        assertTrue(none.isFinishing());
    }

    @Test
    public void collectedLessonsListVideoAndLiveLessons() {
        Activity collects = launch(MyCollectActivity.class);
        // The first tab lists one collected video lesson.
        waitUntil("the collected video lesson", () -> count(collects, R.id.recylerview) == 1);
        ViewPager pager = collects.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        RecyclerView live = find(pager.getChildAt(1), RecyclerView.class, v -> v.getId() == R.id.recylerview);
        // the tab may load twice when it is shown right after it was created; the first row is the collected live lesson
        waitUntil("the collected live lesson", () -> !((BaseQuickAdapter<?, ?>) live.getAdapter()).getData().isEmpty());
        pause();
        row(live, 0).performClick();
        Activity lesson = opened(collects);
        assertEquals(BjyLessonLiveListInfoActivity.class, lesson.getClass());
        assertEquals("103", lesson.getIntent().getStringExtra("lesson_id"));
    }

    /** Taps the row of the chapter list that shows this video title. */
    private static void tapVideo(Activity a, String title) {
        ExpandableListView chapters = find(a.getWindow().getDecorView(), ExpandableListView.class, v -> v.getId() == R.id.elv_list);
        // Climbs from the title's TextView to the list's direct child, so the click lands on the
        // whole row; a title that is not found gives null and a NullPointerException.
        View video = find(chapters, TextView.class, t -> t.getText().toString().equals(title));
        while (video.getParent() != chapters) video = (View) video.getParent();
        video.performClick();
    }

    private static Intent lessonIntent(String id) {
        // The detail and list screens read the id from lesson_id.
        return new Intent().putExtra("lesson_id", id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Items of the visible list with this id (RecyclerView, ListView or ExpandableListView groups). */
    private static int count(Activity a, int id) {
        // Takes the first shown view with this id; hidden pages sharing the id are skipped.
        View v = find(a.getWindow().getDecorView(), View.class, x -> x.getId() == id && x.isShown());
        // -1 for a missing view or adapter keeps that case apart from an empty list.
        if (v == null) return -1;
        // A RecyclerView here must use a BaseQuickAdapter, and its data size is counted rather
        // than the adapter's item count.
        if (v instanceof RecyclerView) return ((BaseQuickAdapter<?, ?>) ((RecyclerView) v).getAdapter()).getData().size();
        if (v instanceof ExpandableListView) {
            // For an ExpandableListView the count is its groups, not its children.
            return ((ExpandableListView) v).getExpandableListAdapter() == null ? -1 : ((ExpandableListView) v).getExpandableListAdapter().getGroupCount();
        }
        return ((AdapterView<?>) v).getAdapter() == null ? -1 : ((AdapterView<?>) v).getAdapter().getCount();
    }

    /** The item view at this position, laid out first (the test window does not lay out hidden pages). */
    private static View row(RecyclerView list, int position) {
        // Both specs 0 mean UNSPECIFIED, and the fixed 1000 by 2000 layout then creates holders
        // for the rows that fit; a position outside them gives null and a NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int icon(ImageView v) {
        // 0 when there is no drawable, which matches no icon resource.
        return v.getDrawable() == null ? 0 : shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** Taps closer together than a second are dropped as double taps (ClickUtils counts real time, up to 1.5 s). */
    private static void pause() {
        // 1550 ms is 50 ms over the 1.5 s window; an interrupt fails the test.
        try { Thread.sleep(1550); } catch (InterruptedException e) { throw new AssertionError(e); }
    }

    private static Activity opened(Activity from) {
        // Waits without taking the intent, then follow opens it.
        waitUntil("the next screen", () -> peekStarted(from) != null);
        return follow(from);
    }

    /** Views with this id shown on the screen. */
    private static int shown(View v, int id) {
        // Counts this view and recurses into every child, so nested matches all count.
        int n = v.getId() == id && v.isShown() ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += shown(((ViewGroup) v).getChildAt(i), id);
        }
        return n;
    }

    /**
     * Depth-first, pre-order search that returns the first view of this type passing the test,
     * checking the view itself first, and null when none does. It is not private, so other classes
     * in the package can call it.
     */
    static <T extends View> T find(View v, Class<T> type, Predicate<T> test) {
        if (type.isInstance(v) && test.test(type.cast(v))) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, test);
                if (found != null) return found;
            }
        }
        return null;
    }
}
