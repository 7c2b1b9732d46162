package com.welmenix.solnenia;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.entity.request.CourseListRequest;
import com.welmenix.solnenia.entity.request.AccountLoginRequest;
import com.welmenix.solnenia.entity.response.CourseInfo;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.AccountPresenter;
import com.welmenix.solnenia.ui.activity.MainActivity;
import com.welmenix.solnenia.ui.activity.lesson.BjyLessonVideoListInfoActivity;
import com.welmenix.solnenia.ui.activity.lesson.SearchActivity;
import com.welmenix.solnenia.ui.adapter.lesson.LessonSortAdapter;
import com.welmenix.solnenia.ui.adapter.lesson.TotalLessonAdapter;
import com.welmenix.solnenia.ui.fragment.lesson.TotalLessonFragment;

import app.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The lesson tab job: the second tab lists the school's lessons, pages, narrows by filter and category, opens a lesson. */
public class LessonTabTest extends AppTestCase {

    @Test
    public void lessonTabListsPagesNarrowsAndOpensLessons() {
        AccountLoginRequest login = new AccountLoginRequest();
        login.title = "zhangwei";
        login.pwd = "Zw123456";
        new AccountPresenter(RuntimeEnvironment.getApplication()).login(login,
                new HandleErrorObserver<ApiResponse<UserInfo>>() {
                    @Override
                    public void onSuccess(ApiResponse<UserInfo> response) {
                    }
                });
        waitUntil("the login", () -> UserInfoManager.getInstance().isLoggedIn());
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.lesson);
        View root = (View) main.findViewById(R.id.dropDownMenu).getParent();
        RecyclerView list = find(root, RecyclerView.class, v -> true);
        TotalLessonAdapter adapter = (TotalLessonAdapter) list.getAdapter();

        // school 1 has 12 lessons: a first page of 10, newest first, then the rest when the list is scrolled to its end
        // the tab asks for its first page twice (categories loaded, tab shown): both answers come before the scroll
        waitUntil("the first page", () -> adapter.getData().size() == 10 && !requestUnderWay());
        assertEquals("考研政治冲刺直播", adapter.getData().get(0).getCourseTitle());
        list.smoothScrollToPosition(9);
        waitUntil("the second page", () -> {
            passTime(500);
            return adapter.getData().size() == 12;
        });
        assertEquals("面试礼仪与表达", adapter.getData().get(11).getCourseTitle());

        // filter panel (tab 2): free only, live only, recommended with a trial, then no filter
        filter(root, R.id.cb_free);
        waitUntil("the free lessons", () -> titles(adapter).equals(Arrays.asList("线性代数精讲", "申论高分写作")));
        filter(root, R.id.rb_select_live);
        waitUntil("the live lessons", () -> titles(adapter).equals(Arrays.asList("考研政治冲刺直播", "考研英语阅读直播课", "教育知识与能力直播班")));
        filter(root, R.id.cb_recommend, R.id.cb_try_see);
        waitUntil("the recommended lessons with a trial", () -> titles(adapter).equals(Arrays.asList("2025考研数学全程班", "教师资格证综合素质")));
        filter(root);
        waitUntil("all lessons again", () -> adapter.getData().size() == 10);

        // category tree (tab 1): 考研 / 全部 narrows to its five lessons, 考研 / 考研数学 / 线性代数 to one
        openTab(root, 1);
        ListView left = root.findViewById(R.id.lv_left);
        ListView center = root.findViewById(R.id.lv_center);
        ListView right = root.findViewById(R.id.lv_right);
        waitUntil("the category tree", () -> left.getCount() > 1); // 全部 and the school's categories
        tapRow(left, 1);
        tapRow(center, 0);
        waitUntil("the 考研 lessons", () -> adapter.getData().size() == 5);
        assertEquals("考研", tab(root, 1).getText().toString());
        openTab(root, 1);
        tapRow(center, 1);
        tapRow(right, 2);
        waitUntil("the 线性代数 lesson", () -> titles(adapter).equals(Arrays.asList("线性代数精讲")));

        // sort (tab 0), dearest first, within 考研; then a tap on the first lesson asks isbuyandislive and opens
        // its screen: 101 is a bought Baijiayun video lesson
        openTab(root, 1);
        tapRow(center, 0);
        waitUntil("the 考研 lessons", () -> adapter.getData().size() == 5);
        openTab(root, 0);
        ListView sortList = find(root, ListView.class, v -> v.getAdapter() instanceof LessonSortAdapter);
        sortList.getChildAt(3).performClick();
        waitUntil("the dearest first", () -> titles(adapter).equals(Arrays.asList(
                "2025考研数学全程班", "考研英语阅读直播课", "考研政治冲刺直播", "考研英语写作模板课", "线性代数精讲")));
        assertEquals("价格由高到低", tab(root, 0).getText().toString());
        pause();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil("the lesson screen", () -> peekStarted(main) != null);
        Activity lesson = follow(main);
        assertEquals(BjyLessonVideoListInfoActivity.class, lesson.getClass());
        assertEquals("101", lesson.getIntent().getStringExtra("lesson_id"));

        click(main, R.id.btn_find);
        assertEquals(SearchActivity.class, follow(main).getClass());
    }

    @Test
    public void filterFlagsComeInPairs() {
        TotalLessonFragment tab = TotalLessonFragment.newInstance();
        int[][] cases = {
                // flags, tid, cid, recommend, trail (tid 1 free / 2 paid, cid 26 recorded / 52 live; null = no filter)
                {0, 0, 0, 0, 0}, {2, 1, 0, 0, 0}, {1, 2, 0, 0, 0}, {3, 0, 0, 0, 0},
                {8, 0, 26, 0, 0}, {4, 0, 52, 0, 0}, {12, 0, 0, 0, 0},
                {16, 0, 0, 1, 0}, {32, 0, 0, 0, 1}, {2 | 4 | 16 | 32, 1, 52, 1, 1}};
        for (int[] c : cases) {
            AppConfig.lessonFilter = c[0];
            CourseListRequest r = tab.buildLessonRequest();
            String at = "flags " + c[0];
            assertEquals(at, c[1] == 0 ? null : String.valueOf(c[1]), r.tid);
            assertEquals(at, c[2] == 0 ? null : String.valueOf(c[2]), r.cid);
            assertEquals(at, c[3], r.recommend);
            assertEquals(at, c[4], r.trail);
            assertEquals(at, "1", r.page);
            assertEquals(at, "10", r.limit);
        }
        AppConfig.lessonFilter = 0;
    }

    private static <T extends View> T find(View v, Class<T> type, Predicate<T> test) {
        if (type.isInstance(v) && test.test(type.cast(v))) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, test);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> titles(TotalLessonAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (CourseInfo c : adapter.getData()) out.add(c.getCourseTitle());
        return out;
    }

    /** The drop-down menu's tab row holds the tabs with a divider between each two. */
    private static TextView tab(View root, int index) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) root.findViewById(R.id.dropDownMenu)).getChildAt(0);
        return (TextView) tabs.getChildAt(index * 2);
    }

    private static void openTab(View root, int index) {
        tab(root, index).performClick();
        passTime(100);
    }

    /** Opens the filter panel, resets it, ticks the given controls and confirms. */
    private static void filter(View root, int... controls) {
        openTab(root, 2);
        root.findViewById(R.id.btn_clean).performClick();
        for (int id : controls) root.findViewById(id).performClick();
        root.findViewById(R.id.btn_sure).performClick();
    }

    /** List taps closer together than a second are dropped as double taps (ClickUtils counts real time). */
    private static void tapRow(ListView list, int position) {
        pause();
        list.performItemClick(null, position, position);
        passTime(100);
    }

    private static void pause() {
        try {
            Thread.sleep(1050);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
