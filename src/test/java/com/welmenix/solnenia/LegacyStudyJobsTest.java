/*
 * Robolectric tests that log in through AccountPresenter, then open the index, home, category,
 * search, lesson, live-list and study-centre screens and check what they list and where a tap
 * leads. Fragments that no screen holds are added by hand to a bare FragmentActivity with
 * commitNow, so their views exist as soon as the transaction returns. Each check of loaded data is
 * a waitUntil condition built from the helpers at the end. Those helpers read adapter data rather
 * than drawn rows, and return null or a count while a list is still empty. Each test logs in
 * first, because login clears the shared UserInfoManager before sending the request.
 */
package com.welmenix.solnenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmenix.solnenia.entity.request.AccountLoginRequest;
import com.welmenix.solnenia.entity.response.SearchinfoBean;
import com.welmenix.solnenia.entity.response.LiveDetailResponse;
import com.welmenix.solnenia.guide.GuideItem;
import com.welmenix.solnenia.entity.response.SchoolItem;
import com.welmenix.solnenia.entity.response.StudentInfo;
import com.welmenix.solnenia.manager.SchoolSwitchManager;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.AccountPresenter;
import com.welmenix.solnenia.ui.activity.category.CategoryListActivity;
import com.welmenix.solnenia.ui.activity.category.SelectCategoryActivity;
import com.welmenix.solnenia.ui.activity.index.AllZhiBoActivity;
import com.welmenix.solnenia.ui.activity.index.SearchActivity;
import com.welmenix.solnenia.net.H5Url;
import com.welmenix.solnenia.ui.activity.lesson.LessonIntroduceActivity;
import com.welmenix.solnenia.ui.activity.lesson.LiveDetailsActivity;
import com.welmenix.solnenia.ui.activity.common.TimerPickerActivity;
import com.welmenix.solnenia.ui.activity.live.LiveFiltrateActivity;
import com.welmenix.solnenia.ui.activity.live.MyLiveListActivity;
import com.welmenix.solnenia.ui.activity.MainActivity;
import com.welmenix.solnenia.ui.fragment.index.IndexFragment;
import com.welmenix.solnenia.ui.fragment.index.NewIndexFragment;
import com.welmenix.solnenia.ui.fragment.studycentre.StudyCentreLessonFragment;
import com.welmenix.solnenia.ui.fragment.studycentre.StudyCentreLiveFragment;
import com.welmenix.solnenia.ui.fragment.studycentre.StudyCentreSchoolClassFragment;
import com.welmenix.solnenia.ui.popupview.SwichSchoolPopupWindow;
import com.welmenix.solnenia.ui.popupview.TooltipHelper;
import com.welmenix.solnenia.ui.view.GuideView;

import app.model.UserInfo;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The other version's screens (account zhangwei, school 1): its index, lists and search. */
public class LegacyStudyJobsTest extends AppTestCase {

    /**
     * Checks the index pager's rows and the home fragment's rows, then follows taps from the index
     * into a category list, its picker, search, a lesson's detail tabs and the live list.
     */
    @Test
    public void indexShowsItsRowsAndOpensCategoriesSearchLessonsAndLives() throws Exception {
        login("zhangwei", "Zw123456");
        // nothing in this version holds the index: it is hosted as an activity of its own would hold it
        FragmentActivity host = launch(FragmentActivity.class);
        IndexFragment index = IndexFragment.newInstance();
        // commitNow runs the transaction at once, so the pager can be looked up in the host's
        // content on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, index).commitNow();
        // The pager's pages are fragments, and page(pages, n) is null until page n has a view,
        // which is why the wait checks it before reading the grid.
        ViewPager pages = host.findViewById(R.id.viewpager);
        // the lesson types, recommended paid lessons on the self-study page, free ones on the public page, hot lives on both
        waitUntil("the index rows", () -> page(pages, 1) != null && grid(pages, 1).getCount() == 3
                && texts(page(pages, 1)).containsAll(Arrays.asList("教师资格证综合素质", "2025考研数学全程班", "考研英语阅读直播课", "考研政治冲刺直播"))
                && texts(page(pages, 0)).containsAll(Arrays.asList("申论高分写作", "线性代数精讲", "考研政治冲刺直播")));
        assertEquals("自学课程", pages.getAdapter().getPageTitle(pages.getCurrentItem()));
        // the other home page: its classify row, study trail, public, live and recommended rows
        FragmentActivity homeHost = launch(FragmentActivity.class);
        NewIndexFragment newIndex = NewIndexFragment.newInstance();
        homeHost.getSupportFragmentManager().beginTransaction().add(android.R.id.content, newIndex).commitNow();
        // the classify row and study trail, then live lessons (two at most), free (public) and paid recommended ones
        View home = newIndex.getView();
        // Each row is a child view holding its own R.id.recylerview list, so count is called on
        // the row rather than the whole fragment to tell the three lists apart.
        waitUntil("the home rows", () -> texts(home).containsAll(Arrays.asList("考研", "教师资格证", "公务员", "2025考研数学全程班"))
                && count(home.findViewById(R.id.view_hot_live), R.id.recylerview) == 2
                && count(home.findViewById(R.id.view_public_lesson), R.id.recylerview) == 2
                && count(home.findViewById(R.id.view_hot_lesson), R.id.recylerview) == 3);
        pages.setCurrentItem(2);
        waitUntil("the career lessons", () -> page(pages, 2) != null && count(page(pages, 2), R.id.rv) == 9);

        // a lesson type lists that category's paid lessons; its arrow picks another category
        grid(pages, 1).getChildAt(0).performClick();
        // follow returns the screen the host started; the cast fails if a different activity
        // opened.
        CategoryListActivity category = (CategoryListActivity) follow(host);
        waitUntil("the category's lessons", () -> count(category.getWindow().getDecorView(), R.id.rv) == 4);
        assertEquals("考研", ((TextView) category.findViewById(R.id.tv_title)).getText().toString());
        // The arrow starts the picker for a result, so the request intent is taken from the shadow
        // and the picker is launched with exactly that intent.
        click(category, R.id.ll_turn_down);
        Intent asked = shadowOf(category).getNextStartedActivityForResult().intent;
        Activity picker = launch(SelectCategoryActivity.class, asked);
        // the picker is the category page: a tap on a category's link there answers the list
        WebView page = picker.findViewById(R.id.web);
        // The picker loads the category H5 page into its WebView, and the last loaded URL serves
        // as the base for resolving the link below.
        String loaded = shadowOf(page).getLastLoadedUrl();
        assertEquals(H5Url.LESSON_CATEGORY, loaded);
        // get fetches the loaded page's source, and the pattern captures the href of the anchor
        // whose text is that category name.
        Matcher link = Pattern.compile("href=\"([^\"]+)\">高等数学<").matcher(get(loaded));
        assertTrue("the page's 高等数学 link", link.find());
        // The captured href may be relative, so it is resolved against the page URL and handed to
        // the WebViewClient as if the link had been tapped.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, URI.create(loaded).resolve(link.group(1)).toString());
        assertTrue(picker.isFinishing());
        // The picker's result intent is delivered back to the category list under the original
        // request, as onActivityResult would see it.
        shadowOf(category).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitUntil("the picked category's lessons", () -> count(category.getWindow().getDecorView(), R.id.rv) == 1);
        assertEquals("高等数学", ((TextView) category.findViewById(R.id.tv_title)).getText().toString());

        // search: an empty key is refused, a hot word searches
        click(index.getView(), R.id.download);
        SearchActivity search = (SearchActivity) follow(host);
        // With an empty key the cancel button acts as search and is refused with a toast.
        click(search, R.id.cancel);
        assertEquals("请输入搜索关键字", latestToast());
        RecyclerView tags = search.findViewById(R.id.recylerview);
        waitUntil("the hot words", () -> tags.getChildCount() == 5);
        tags.getChildAt(4).performClick(); // 面试
        ListView results = search.findViewById(R.id.list_search_result);
        waitUntil("the results", () -> results.getCount() == 3);
        assertEquals("取消", ((TextView) search.findViewById(R.id.cancel)).getText().toString());

        // a result opens the lesson's introduce pages: its H5 detail tabs for that lesson
        results.getAdapter().getView(0, null, results).findViewById(R.id.content_view).performClick();
        // The id of the tapped first result is kept so it can be matched against the detail URL
        // built from it.
        String id = ((SearchinfoBean) results.getAdapter().getItem(0)).getId();
        LessonIntroduceActivity lesson = (LessonIntroduceActivity) follow(search);
        ViewPager tabs = lesson.findViewById(R.id.vp);
        assertEquals(3, tabs.getAdapter().getCount());
        assertEquals("课程简介", tabs.getAdapter().getPageTitle(0));
        passTime(100);
        // instantiateItem returns the fragment the adapter holds for position 0, and that
        // fragment's view contains the detail WebView.
        WebView detail = ((Fragment) tabs.getAdapter().instantiateItem(tabs, 0)).getView().findViewById(R.id.web);
        // Only a prefix is compared because the URL ends with the logged-in user's id; for an id
        // of 112 it must start with LESSON_DETAILS + "?id=112&&type=1&&userid=".
        assertTrue(shadowOf(detail).getLastLoadedUrl().startsWith(H5Url.LESSON_DETAILS + "?id=" + id + "&&type=1&&userid="));

        // all lives from the hot-live row
        click(page(pages, 1), R.id.more_hot_bo);
        AllZhiBoActivity lives = (AllZhiBoActivity) follow(host);
        waitUntil("the school's live lessons", () -> count(lives.getWindow().getDecorView(), R.id.recylerview) == 3);

        // live details: nothing in this version opens it, so it starts as `am start` would
        Intent details = new Intent(RuntimeEnvironment.getApplication(), LiveDetailsActivity.class)
                .putExtra("title", "直播详情").putExtra("url", "http://127.0.0.1/h5/live.html");
        LiveDetailsActivity live = launch(LiveDetailsActivity.class, details);
        assertEquals("http://127.0.0.1/h5/live.html", shadowOf((WebView) live.findViewById(R.id.web)).getLastLoadedUrl());
    }

    /**
     * Walks the three date tabs of the live lists, then the filter screen, first with its default
     * range and then with a one-day range sent back from the picker.
     */
    @Test
    public void liveListsByDateAndTheFilterScreenShowTheSessionsOfTheirDays() {
        login("zhangwei", "Zw123456");
        // nothing in this version opens the live lists: they start as `am start` would
        MyLiveListActivity lists = launch(MyLiveListActivity.class);
        ViewPager pages = lists.findViewById(R.id.vp_live);
        assertEquals("今日直播", pages.getAdapter().getPageTitle(0));
        // One list of session days per tab, in tab order: today, the coming week, the past week.
        List<List<String>> days = new ArrayList<>();
        for (int tab = 0; tab < 3; tab++) {
            pages.setCurrentItem(tab);
            // The loop variable is copied into an effectively final local so the wait's lambda can
            // capture it.
            final int t = tab;
            // liveDays stays null until a tab shows at least one session, so each tab is waited on
            // separately after it is selected.
            waitUntil("the lives of tab " + tab, () -> page(pages, t) != null && liveDays(page(pages, t)) != null);
            days.add(liveDays(page(pages, t)));
        }
        // back to the schedule: the pager builds today's page anew, which subscribes to the picker's answer again
        pages.setCurrentItem(1);
        waitUntil("today's lives again", () -> page(pages, 0) != null && liveDays(page(pages, 0)) != null);
        // today's sessions (the seed has some every day), the coming week's and the past week's
        String today = days.get(0).get(0);
        assertTrue(days.get(0).stream().allMatch(today::equals));
        // The coming week starts today and also holds later days, so it must list more sessions
        // than today alone.
        assertTrue(days.get(1).stream().allMatch(d -> d.compareTo(today) >= 0) && days.get(1).size() > days.get(0).size());
        assertTrue(days.get(2).stream().allMatch(d -> d.compareTo(today) <= 0) && days.get(2).stream().anyMatch(d -> d.compareTo(today) < 0));

        // the filter screen: this week's sessions, then those of the range the picker answers
        LiveFiltrateActivity filter = launch(LiveFiltrateActivity.class);
        waitUntil("this week's lives", () -> liveDays(filter.getWindow().getDecorView()) != null);
        assertTrue(liveDays(filter.getWindow().getDecorView()).containsAll(days.get(0)));
        click(filter, R.id.txt_select_time);
        Intent asked = shadowOf(filter).getNextStartedActivityForResult().intent;
        assertEquals(TimerPickerActivity.class.getName(), asked.getComponent().getClassName());
        // The start date the filter itself sent is reused as both ends of the range, making the
        // answer a single day.
        Date day = (Date) asked.getSerializableExtra("start_date");
        shadowOf(filter).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("start_date", day).putExtra("end_date", day));
        // List.equals compares in order, so the filtered list must hold exactly the days of
        // today's tab, with the same count and order.
        waitUntil("the picked day's lives", () -> days.get(0).equals(liveDays(filter.getWindow().getDecorView())));
    }

    @Test
    public void studyCentrePagesListTheirLessonsThePopupSwitchesSchoolTipsAndGuideGoAway() {
        login("zhangwei", "Zw123456");
        MainActivity main = launch(MainActivity.class);
        waitUntil("the user's schools", () -> SchoolSwitchManager.getInstance().getSchools().size() == 2);
        // nothing in this version holds the lesson, live and class pages: they are hosted as a screen would
        FragmentActivity host = launch(FragmentActivity.class);
        // All three fragments go into the same content container, one over another; each keeps its
        // own view, so each list is read through that fragment's getView.
        List<Fragment> pages = Arrays.asList(StudyCentreLessonFragment.newInstance(), StudyCentreLiveFragment.newInstance(),
                StudyCentreSchoolClassFragment.newInstance());
        for (Fragment f : pages) {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        }
        // lessons returns null for an empty list, so the wait passes only once the lesson and live
        // pages hold data and the class page shows at least one row.
        waitUntil("the three lists", () -> lessons(pages.get(0), R.id.recylerview) != null && lessons(pages.get(1), R.id.recylerview) != null
                && count(pages.get(2).getView(), R.id.rl_school_class_list) > 0);
        // recorded lessons still being studied, then the live ones (zhangwei owns 101-106 in school 1)
        assertTrue(lessons(pages.get(0), R.id.recylerview).stream().noneMatch(l -> "52".equals(l.cid)) && !lessons(pages.get(0), R.id.recylerview).isEmpty());
        assertEquals(Arrays.asList("103", "105"), sorted(lessons(pages.get(1), R.id.recylerview)));

        // the switch-school popup over the main screen: the other school becomes the user's, and back
        View anchor = main.findViewById(R.id.txt_school);
        switchSchool(main, anchor, 1);
        waitUntil("the other school", () -> "2".equals(UserInfoManager.getInstance().getUserInfo().getSchoolId()));
        switchSchool(main, anchor, 0);
        waitUntil("the first school again", () -> "1".equals(UserInfoManager.getInstance().getUserInfo().getSchoolId()));

        // a tooltip shows its text and goes away on a tap, which reaches the caller
        boolean[] tapped = {false};
        // A one-element array lets the lambda record the tap.
        TooltipHelper.showTooltipDefault(anchor, "点这里切换校区", v -> tapped[0] = true);
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("点这里切换校区", ((TextView) tip.getContentView().findViewById(R.id.txt_msg)).getText().toString());
        tip.getContentView().performClick();
        assertTrue(tapped[0] && !tip.isShowing());

        // the guide view shows its pages one a tap (a negative page is skipped), then removes itself
        GuideView guide = new GuideView(main);
        ViewGroup window = (ViewGroup) main.getWindow().getDecorView();
        window.addView(guide);
        boolean[] finished = {false};
        guide.setOnGuideViewListener(() -> finished[0] = true);
        // Three items where the middle one is -1: the first tap moves past item 0, skips item 1
        // and shows item 2, so the guide stays attached; the second tap finishes it.
        guide.setData(new ArrayList<>(Arrays.asList(new GuideItem(R.drawable.ic_back), new GuideItem(-1), new GuideItem(R.drawable.ic_image_default))));
        guide.performClick();
        assertTrue(guide.getParent() == window && !finished[0]);
        guide.performClick();
        assertTrue(guide.getParent() == null && finished[0]);
    }

    /**
     * Opens the switch-school popup over the anchor with the manager's schools and taps the given
     * row. It asserts the current-school label before the tap and that the popup is closed after.
     */
    private static void switchSchool(Activity main, View anchor, int row) {
        // The popup takes SchoolItems, so each StudentInfo is copied across, studentId to id and
        // studentName to name. Row indexes follow the manager's list order.
        ArrayList<SchoolItem> schools = new ArrayList<>();
        for (StudentInfo s : SchoolSwitchManager.getInstance().getSchools()) {
            SchoolItem item = new SchoolItem();
            item.id = s.studentId;
            item.name = s.studentName;
            schools.add(item);
        }
        SwichSchoolPopupWindow popup = new SwichSchoolPopupWindow(main).setSchools(schools);
        popup.showAtAnchor(anchor);
        ListView list = popup.getContentView().findViewById(R.id.lv_school);
        assertEquals(UserInfoManager.getInstance().getUserInfo().getSchool(),
                ((TextView) popup.getContentView().findViewById(R.id.txt_cur_school)).getText().toString());
        list.getAdapter().getView(row, null, list).performClick();
        // The mask is tapped after the row, and the main looper is drained so that work posted by
        // the taps runs before isShowing is read.
        popup.getContentView().findViewById(R.id.con_mask).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!popup.isShowing());
    }

    @SuppressWarnings("unchecked")
    private static List<LiveDetailResponse> lessons(Fragment page, int id) {
        if (page.getView() == null) return null;
        RecyclerView list = page.getView().findViewById(id);
        List<LiveDetailResponse> data = ((BaseQuickAdapter<LiveDetailResponse, ?>) list.getAdapter()).getData();
        return data.isEmpty() ? null : data;
    }

    /**
     * Collects each lesson's slid and sorts them in string order; for example 105, 103 gives [103,
     * 105], while as strings 1000 would sort before 999.
     */
    private static List<String> sorted(List<LiveDetailResponse> lessons) {
        List<String> ids = new ArrayList<>();
        for (LiveDetailResponse l : lessons) ids.add(l.slid);
        ids.sort(null);
        return ids;
    }

    /** The days of the sessions a live list shows (null before it shows any: the seed has sessions every day). */
    private static List<String> liveDays(View root) {
        RecyclerView list = root.findViewById(R.id.recylerview);
        if (list == null || list.getAdapter() == null) return null;
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Keeps the first ten characters of the session time as its day. The tests compare
            // these as strings, which orders days correctly only when the time starts with a
            // year-first date. A null liveTime, or one shorter than ten characters, throws.
            out.add(((LiveDetailResponse) o).liveTime.substring(0, 10));
        }
        return out.isEmpty() ? null : out;
    }

    private static View page(ViewPager pages, int page) {
        // Asks the FragmentPagerAdapter for the fragment at that position and returns its view,
        // which is null until the pager has built that page; the cast fails for any other adapter
        // type.
        return ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(page).getView();
    }

    /**
     * Item count of the list with this id under root: the quick adapter's data size for a
     * RecyclerView, getCount for any AdapterView. An id that is not found throws a
     * NullPointerException.
     */
    private static int count(View root, int id) {
        View v = root.findViewById(id);
        if (v instanceof RecyclerView) {
            RecyclerView.Adapter<?> a = ((RecyclerView) v).getAdapter();
            // a quick adapter's count holds its load-more row
            return a instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) a).getData().size() : a.getItemCount();
        }
        return ((android.widget.AdapterView<?>) v).getCount();
    }

    /**
     * Clicks the view, then drains the main looper so handlers the click posted have run before
     * the next check.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static GridView grid(ViewPager pages, int page) {
        return page(pages, page).findViewById(R.id.lesson_type);
    }

    private static void login(String name, String password) {
        // Clearing first means the wait cannot pass on an earlier session.
        UserInfoManager.getInstance().clear();
        AccountLoginRequest login = new AccountLoginRequest();
        login.title = name;
        login.pwd = password;
        // The observer does nothing on success; the wait relies on UserInfoManager's state, not on
        // this callback.
        new AccountPresenter(RuntimeEnvironment.getApplication()).login(login, new HandleErrorObserver<ApiResponse<UserInfo>>() {
            @Override public void onSuccess(ApiResponse<UserInfo> response) { }
        });
        waitUntil("the login", () -> UserInfoManager.getInstance().isLoggedIn());
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // isShown leaves out text in hidden views, such as pages not on screen, so containsAll
        // checks only visible text; the view itself comes before its children.
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
