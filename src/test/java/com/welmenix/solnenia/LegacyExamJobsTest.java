/*
 * Drives the older exam screens under Robolectric. A @Before step logs in through AccountPresenter
 * with no login screen and waits until UserInfoManager holds user 1009. Each test then launches a
 * screen by explicit intent, waits for expected texts to be shown, taps rows or views and follows
 * the screens they start. Between steps the helpers idle the main looper so posted work runs.
 * Before taps that the app guards against repeats, they sleep on the real clock. The views and
 * texts helpers walk the view tree so assertions can read what is on screen.
 */
package com.welmenix.solnenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.entity.request.AccountLoginRequest;
import com.welmenix.solnenia.entity.response.ExerciseEntry;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.AccountPresenter;
import com.welmenix.solnenia.ui.activity.exam.ExamInfoActivity;
import com.welmenix.solnenia.ui.activity.exam.ExamListActivity;
import com.welmenix.solnenia.ui.activity.exam.ExamPCenterActiviy;
import com.welmenix.solnenia.ui.activity.examplan.MyExamPlanActivity;
import com.welmenix.solnenia.ui.activity.test.MyTestListActivity;
import com.welmenix.solnenia.ui.activity.test.TestActivity;
import com.welmenix.solnenia.ui.view.exam.ExamTypeItem;
import com.welmenix.solnenia.ui.view.test.TestChoiceItemView;

import app.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The older exam screens, which nothing in this version opens: each is started with an explicit
 * intent after a login, as `am start -n` would. liuyang's data (lessons 102 and 104, papers
 * 201-213, plan 98) is used by no other test.
 */
public class LegacyExamJobsTest extends AppTestCase {

    @Before
    public void logIn() {
        AccountLoginRequest request = new AccountLoginRequest();
        request.title = "liuyang";
        request.pwd = "Ly123456";
        // The observer's onSuccess does nothing; the outcome is read back by polling
        // UserInfoManager below.
        new AccountPresenter(RuntimeEnvironment.getApplication()).login(request,
                new HandleErrorObserver<ApiResponse<UserInfo>>() {
                    @Override public void onSuccess(ApiResponse<UserInfo> response) { }
                });
        // Checking the id as well as isLoggedIn means the wait passes only once the session
        // belongs to the user with id 1009, not just any logged-in user.
        waitUntil("the login", () -> UserInfoManager.getInstance().isLoggedIn()
                && "1009".equals(UserInfoManager.getInstance().getUserInfo().getId()));
    }

    @Test
    public void examListByTypeOpensAnExamAndTheCentreShowsMyRecords() {
        Activity list = start(ExamListActivity.class);
        waitUntil("the first type's exams", () -> texts(content(list)).contains("线性代数 第一次模拟考试"));
        // Tapping the type whose shown texts contain 模拟考试 reloads the list; the assertion after
        // the wait proves the first type's exam was replaced, not kept alongside the new ones.
        for (ExamTypeItem type : views(content(list), ExamTypeItem.class)) {
            if (texts(type).contains("模拟考试")) type.performClick();
        }
        waitUntil("the mock exams", () -> texts(content(list)).containsAll(List.of("高等数学 第一次模拟测试", "考研英语阅读 阶段测验")));
        assertFalse(texts(content(list)).contains("线性代数 第一次模拟考试"));

        // Switching back to the 讲师考试 type restores 线性代数 第一次模拟考试, so the row tapped next is that
        // type's exam.
        for (ExamTypeItem type : views(content(list), ExamTypeItem.class)) {
            if (texts(type).contains("讲师考试")) type.performClick();
        }
        waitUntil("the lecturer's exam", () -> texts(content(list)).contains("线性代数 第一次模拟考试"));
        row(list, "线性代数 第一次模拟考试").performClick(); // asks exam_demand first
        // The rules page starts only after the reply, hence the wait rather than an immediate
        // peek.
        waitUntil("the exam's rules page", () -> peekStarted(list) != null);
        Intent info = peekStarted(list);
        assertEquals(ExamInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(201, info.getIntExtra("id", 0));

        // The records centre is launched on its own; its shown texts include the paper title, a
        // score, a rank and the analysis link.
        Activity centre = start(ExamPCenterActiviy.class);
        waitUntil("my records", () -> texts(content(centre)).containsAll(List.of("线性代数 历年真题精选", "5", "第1名", "查看解析")));
    }

    @Test
    public void searchAnExamRefusesAnEmptyKeyword() {
        Activity list = start(ExamListActivity.class);
        click(list, R.id.btn_search);
        Activity search = follow(list);
        // With an empty keyword the tap only toasts, and con_num stays GONE because no count is
        // shown.
        click(search, R.id.cancel);
        assertEquals("请输入搜索关键字", latestToast());
        assertEquals(View.GONE, search.findViewById(R.id.con_num).getVisibility());

        type(search, R.id.search_key, "线性代数");
        click(search, R.id.cancel);
        // The count 2 matches the two titles asserted on the next line.
        waitUntil("the matches", () -> "2".equals(text(search, R.id.txt_num)));
        assertTrue(texts(content(search)).containsAll(List.of("线性代数 第一次模拟考试", "线性代数 历年真题精选")));
        // After a further tap on cancel, 线性代数 历年真题精选 is no longer among the shown texts.
        click(search, R.id.cancel);
        assertFalse(texts(content(search)).contains("线性代数 历年真题精选"));
    }

    @Test
    public void videoTestIsAnsweredSubmittedScoredAndEntersThePlanScores() {
        Activity tests = myTests("102", "线性代数精讲");
        waitUntil("the lesson's tests", () -> texts(content(tests)).contains("1.2 行列式的计算"));
        row(tests, "1.2 行列式的计算").performClick();
        TestActivity test = (TestActivity) follow(tests);
        ViewPager pager = test.findViewById(R.id.vp_test_item);
        waitUntil("the questions", () -> "/3".equals(text(test, R.id.txt_total_num)));
        answer(pager, 0, 1); // 变号: right
        answer(pager, 1, 0); // 对: right
        answer(pager, 2, 0); // 等于0: wrong
        Activity result = submit(test, pager, "交卷");
        // Two right out of three is 66.7 percent, shown as 66%, so the rate is cut down rather
        // than rounded to 67.
        waitUntil("the result", () -> "66%".equals(text(result, R.id.txt_sure_pro)));
        assertEquals("2", text(result, R.id.txt_right_num));
        assertEquals("/3", text(result, R.id.txt_total_num));

        click(result, R.id.btn_error_analysis);
        Activity wrong = follow(result);
        // Only one of the three answers was wrong, so the error view holds a single question,
        // "/1".
        waitUntil("the wrong question only, with its analysis", () -> "/1".equals(text(wrong, R.id.txt_total_num))
                && texts(content(wrong)).contains("系数行列式不为零时方程组有唯一解。"));

        // The plan's score list now carries the test just submitted, its title followed by 随堂练习.
        Activity plan = start(MyExamPlanActivity.class);
        click(plan, R.id.btn_submit_question);
        Activity scores = follow(plan);
        waitUntil("the new plan score", () -> texts(content(scores)).contains("1.2 行列式的计算 随堂练习"));
    }

    @Test
    public void myTestResultsShowTheRateAndTheMarkedAnswers() {
        Activity tests = myTests("102", "线性代数精讲");
        // One right answer out of two gives both 正确率50% and 1/2 in the row.
        waitUntil("the done test's rate", () -> texts(content(tests)).containsAll(List.of("1.1 行列式的定义", "正确率50%", "1/2")));
        row(tests, "1.1 行列式的定义").performClick();
        Intent opened = peekStarted(tests);
        assertEquals(1, opened.getIntExtra(TestActivity.EXTRA_MODE, -1)); // a done test opens its marked answers
        Activity marked = follow(tests);
        waitUntil("the marked answers", () -> "/2".equals(text(marked, R.id.txt_total_num))
                && texts(content(marked)).contains("1×4-2×3=-2。"));
    }

    @Test
    public void examPlanListsItsLessonsWithStatusPassAndScores() {
        Activity plan = start(MyExamPlanActivity.class);
        // The plan shows two items: the lesson being studied, not passed, with its exam, and a
        // course that has nothing scheduled and no score yet.
        waitUntil("the plan's items", () -> texts(content(plan)).containsAll(List.of("2025考研数学计划",
                "线性代数精讲", "正在学习", "未通过", "线性代数 第一次模拟考试", "2025考研数学全程班", "未安排", "暂无成绩")));
        click(plan, R.id.btn_submit_question);
        Activity scores = follow(plan);
        waitUntil("the scores", () -> texts(content(scores)).containsAll(List.of("1.1 行列式的定义 随堂练习", "课时")));
    }

    @Test
    public void submitNeedsOneAnswerAndAllRightHidesTheErrorAnalysis() {
        // The entry is built by hand for lesson 104 and opened with mode 0, not the mode 1 that a
        // done test opens with.
        ExerciseEntry entry = new ExerciseEntry();
        entry.id = 10401;
        entry.title = "小作文：书信写作";
        entry.courseNumber = 2;
        entry.state = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestActivity.class)
                .putExtra(TestActivity.EXTRA_DATA, entry).putExtra(TestActivity.EXTRA_ID, "104").putExtra(TestActivity.EXTRA_MODE, 0);
        TestActivity test = launch(TestActivity.class, intent);
        ViewPager pager = test.findViewById(R.id.vp_test_item);
        waitUntil("the questions", () -> "/2".equals(text(test, R.id.txt_total_num)));
        // With two questions the answer card is the third page, index 2.
        pager.setCurrentItem(2, false);
        idle();
        // Clearing recorded dialogs lets the null check below see only what this tap opened.
        ShadowDialog.reset();
        pager.findViewWithTag(2).findViewById(R.id.submit).performClick();
        idle();
        assertEquals("请至少完成一题", latestToast());
        assertNull(ShadowDialog.getLatestDialog());

        answer(pager, 0, 0); // 对: right
        answer(pager, 1, 1); // 不等于0: right
        Activity result = submit(test, pager, "交卷");
        // Both answers right gives 100%, and with nothing wrong the error analysis button is GONE.
        waitUntil("the result", () -> "100%".equals(text(result, R.id.txt_sure_pro)));
        assertEquals(View.GONE, result.findViewById(R.id.btn_error_analysis).getVisibility());
    }

    // ---- helpers ----

    private static Activity start(Class<? extends Activity> screen) {
        return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static Activity myTests(String lessonId, String title) {
        // The lesson id and title are passed as MyTestListActivity's extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyTestListActivity.class)
                .putExtra(MyTestListActivity.ID, lessonId).putExtra(MyTestListActivity.TITLE, title);
        return launch(MyTestListActivity.class, intent);
    }

    /** Picks the option at index on the question page, after the app's guard against double taps. */
    private static void answer(ViewPager pager, int page, int option) {
        // Pages are found by a tag equal to their index, so setting the item and idling lays that
        // page out first.
        pager.setCurrentItem(page, false);
        idle();
        // Thread.sleep is used because idling the looper does not move the real clock that the tap
        // guard reads.
        sleep();
        // The option index counts TestChoiceItemView instances in tree order on that page; the tap
        // goes to the option's name text.
        views(pager.findViewWithTag(page), TestChoiceItemView.class).get(option).findViewById(R.id.txt_item_name).performClick();
        idle();
    }

    /** Submits from the answer card page, confirms in the dialog and follows to the result page. */
    private static Activity submit(TestActivity test, ViewPager pager, String confirm) {
        // The answer card is the last page, one past the questions: index 3 for three questions, 2
        // for two.
        int card = pager.getAdapter().getCount() - 1;
        pager.setCurrentItem(card, false);
        idle();
        pager.findViewWithTag(card).findViewById(R.id.submit).performClick();
        idle();
        // The dialog button is found by its text; get() throws if no TextView shows that text.
        views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class).stream()
                .filter(v -> confirm.contentEquals(v.getText())).findFirst().get().performClick();
        // The result page starts only after the submission is answered, so the test waits before
        // following.
        waitUntil("the result page", () -> peekStarted(test) != null);
        return follow(test);
    }

    /** The list row holding the shown text (the row view takes the tap). */
    private static View row(Activity activity, String title) {
        // The sleep comes before the caller's tap, so that tap falls outside the guard's window
        // from the previous one.
        sleep();
        for (TextView v : views(content(activity), TextView.class)) {
            // Hidden views are skipped; the first shown match's parent is returned because the
            // row, not the text, takes the tap.
            if (v.isShown() && title.contentEquals(v.getText())) return (View) v.getParent();
        }
        throw new AssertionError("no row " + title);
    }

    private static void sleep() {
        try { Thread.sleep(1100); } catch (InterruptedException ignored) { }
    }

    /**
     * Runs every task already queued on the main looper before the test reads the views.
     */
    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }
    private static View content(Activity activity) { return activity.findViewById(android.R.id.content); }
    private static String text(Activity activity, int id) { return ((TextView) activity.findViewById(id)).getText().toString(); }

    /**
     * Walks depth-first, the view before its children, so results follow layout order, which
     * answer relies on for option indexes.
     */
    private static <T> List<T> views(View view, Class<T> cls) {
        List<T> out = new ArrayList<>();
        if (cls.isInstance(view)) out.add(cls.cast(view));
        // The instanceof check in the loop condition stops a leaf view from ever being cast to
        // ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) view).getChildAt(i), cls));
        }
        return out;
    }

    /** Texts of the shown text views under the view. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // isShown is false if the view or any ancestor is not visible, so texts on hidden pages or
        // in GONE containers are left out.
        for (TextView v : views(view, TextView.class)) if (v.isShown()) out.add(v.getText().toString());
        return out;
    }
}
