/*
 * Exercises the exam screens reached from the dashboard: a bank hub with statistics, chapter and
 * stage papers with their attempt limits, ranking and records, knowledge-point drills, the
 * wrong-question book, collected questions and daily exercises. Most tests log in through the
 * presenter, open the dashboard and tap a button. They then walk the screens by tapping views
 * found with the recursive views and texts walks, idling the main looper after each tap. Taps wait
 * over a second first because of the app's double-tap guard. Three tests stand apart: one parses a
 * report JSON with Gson, one pulls to refresh while logged out, and one holds Rx main-thread work
 * in a TestScheduler across a recreated ExamActivity.
 */
package com.welmenix.solnenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welmenix.solnenia.entity.request.AccountLoginRequest;
import com.welmenix.solnenia.entity.response.ExerciseSubmission;
import com.welmenix.solnenia.exercise.activity.ExerciseListActivity;
import com.welmenix.solnenia.exercise.view.ExerciseChoiceItemView;
import com.welmenix.solnenia.exercise.view.ExerciseFillBlankItemView;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.AccountPresenter;
import com.welmenix.solnenia.ui.activity.MainActivity;
import com.welmenix.solnenia.ui.activity.exam.ExamActivity;
import com.welmenix.solnenia.ui.activity.exam.ExamLessonListActivity;
import com.welmenix.solnenia.ui.view.test.TestChoiceItemView;

import app.model.UserInfo;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The exam jobs from the dashboard: bank hub, paper exams, drills, wrong-question book, collections, daily exercises.
 *  zhangwei's chapter paper 2, daily exercise 1 and drill bank 1 are used by no other test. */
public class ExamJobsTest extends AppTestCase {

    @Test
    public void hubShowsBankStatsAndAChapterPaperIsTakenRankedAndRecorded() {
        Activity hub = openFromDashboard(R.id.btn_exam_list);
        // lesson 101's counts (seeded 4 answered, 75%, 2 errors) may move when other tests take its class papers
        waitUntil("the bank's statistics", () -> text(hub, R.id.txt_right_rate).matches("\\d+%"));
        // The hub opens on the full mathematics course's bank.
        assertEquals("2025考研数学全程班", text(hub, R.id.txt_select_exam));
        // Both counts must be positive integers with no leading zero; their exact values are not
        // fixed.
        assertTrue(text(hub, R.id.txt_exam_wrong_num).matches("[1-9]\\d*") && text(hub, R.id.txt_exam_total_num).matches("[1-9]\\d*"));

        tapLater(hub, R.id.btn_chapter_test);
        Activity list = follow(hub);
        RecyclerView papers = list.findViewById(R.id.list_lesson_exam);
        // A non-empty adapter data list, rather than the child count, marks the papers as loaded.
        waitUntil("the chapter papers", () -> !((BaseQuickAdapter<?, ?>) papers.getAdapter()).getData().isEmpty());
        assertTrue(texts(papers).contains("第一章 函数与极限 章节练习"));
        // the list's counts are those of its paper type: none answered, and the mock paper's errors are not counted here
        waitUntil("the chapter statistics", () -> text(list, R.id.txt_ques_total_count).equals("0"));
        assertEquals("0", text(list, R.id.txt_ques_error_num));
        tap(papers.getChildAt(0).findViewById(R.id.btn_entry_exam)); // asks exam_demand first
        // The rules screen starts only after the request returns, hence the wait.
        waitUntil("the rules page", () -> peekStarted(list) != null);
        Activity info = follow(list);
        // The rules state that three attempts are allowed.
        waitUntil("the rules", () -> text(info, R.id.txt_exam_info).contains("考试次数：3次"));

        tapLater(info, R.id.btn_entry_exam);
        ExamActivity exam = (ExamActivity) follow(info);
        // /3 marks a paper with three questions as loaded.
        waitUntil("the questions", () -> text(exam, R.id.txt_total_num).equals("/3"));
        ViewPager pager = exam.findViewById(R.id.vp_test_item);
        for (int i = 0; i < 2; i++) { // A (0, right) for the choice, 对 (wrong) for the true/false question
            // Pages switch without smooth scrolling and the looper is then idled, so the page
            // tagged with position i exists before its first option is tapped.
            pager.setCurrentItem(i, false);
            idle();
            tap(views(pager.findViewWithTag(i), TestChoiceItemView.class).get(0).findViewById(R.id.txt_item_name));
        }
        // The answer card is opened, and the pager's last page, found by its tag, holds the submit
        // button.
        click(exam, R.id.btn_answer_card);
        pager.findViewWithTag(pager.getAdapter().getCount() - 1).findViewById(R.id.submit).performClick();
        idle();
        // The confirmation dialog's 交卷 button submits the paper.
        clickText(ShadowDialog.getLatestDialog(), "交卷");
        waitUntil("the result", () -> peekStarted(exam) != null);
        Activity result = follow(exam);
        // The result screen must show 1/3.
        waitUntil("the score", () -> texts(content(result)).contains("1/3"));

        tapLater(result, R.id.btn_check_rank);
        Activity rank = follow(result);
        // The ranking must show the account's nickname in first place with 2 points.
        waitUntil("the ranking", () -> texts(content(rank)).containsAll(List.of("小伟", "第1名", "2分")));

        tapLater(hub, R.id.btn_chapter_test); // the list again: one finished attempt, half of the answers right
        Activity again = follow(hub);
        RecyclerView papers2 = again.findViewById(R.id.list_lesson_exam);
        waitUntil("the new statistics", () -> texts(content(again)).containsAll(List.of("查看记录", "50%")));
        // btn_check_info on the first paper opens its attempt records.
        tap(papers2.getChildAt(0).findViewById(R.id.btn_check_info));
        Activity records = follow(again);
        waitUntil("my attempt", () -> texts(content(records)).containsAll(List.of("查看解析", "2分")));
        // The first TextView that reads 查看解析 is tapped to open that attempt's analysis.
        tap(LessonJobsTest.find(content(records), TextView.class, t -> t.getText().toString().equals("查看解析")));
        Activity analysis = follow(records); // the short answer's analysis holds a "<", which the app renders as HTML
        ViewPager answers = analysis.findViewById(R.id.vp_test_item);
        // The wait needs more than two pages, so that page 2, the short-answer question, exists.
        waitUntil("the answers", () -> answers.getAdapter() != null && answers.getAdapter().getCount() > 2);
        answers.setCurrentItem(2, false);
        // The expected text keeps the literal "<", so it must appear as plain text on the analysis
        // page.
        waitUntil("the analysis", () -> texts(content(analysis)).contains("注意 0<|x-x0| 表示不考虑 x0 处的函数值。"));

        tapLater(hub, R.id.btn_change_exam); // another bank: shown, and remembered for the next visit
        // The bank list sits in the latest popup window's rv_con, and its second row is the other
        // bank.
        RecyclerView banks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_con);
        banks.getChildAt(1).performClick();
        // Choosing a bank updates the hub's label at once, and a fresh ExamLessonListActivity
        // shows the same choice.
        assertEquals("考研英语阅读直播课", text(hub, R.id.txt_select_exam));
        assertEquals("考研英语阅读直播课", text(launch(ExamLessonListActivity.class), R.id.txt_select_exam));
        tapLater(hub, R.id.btn_random_test); // its stage test allows 2 attempts, both used: exam_demand refuses a third
        Activity stage = follow(hub);
        RecyclerView stagePapers = stage.findViewById(R.id.list_lesson_exam);
        waitUntil("the stage test", () -> texts(stagePapers).contains("考研英语阅读 阶段测验"));
        tap(stagePapers.getChildAt(0).findViewById(R.id.btn_entry_exam));
        waitUntil("the refusal", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("本场考试次数已用完"));
        // No screen is started after the refusal dialog.
        assertNull(peekStarted(stage));
    }

    @Test
    public void dailyExerciseIsTakenAndReportedWithAnalysis() {
        Activity exercises = openFromDashboard(R.id.btn_daily_exercise);
        RecyclerView list = exercises.findViewById(R.id.rv_list);
        waitUntil("today's exercises", () -> texts(list).contains("每日一练：高等数学基础"));
        tap(list.getChildAt(0));
        Activity start = follow(exercises);
        // The details show 2次 and 20分钟 for the exercise.
        waitUntil("its details", () -> text(start, R.id.txt_num).equals("2次"));
        assertEquals("20分钟", text(start, R.id.txt_time));

        tapLater(start, R.id.btn_start_exercise);
        Activity normal = follow(start);
        waitUntil("the questions", () -> !views(content(normal), ExerciseChoiceItemView.class).isEmpty());
        tap(views(content(normal), ExerciseChoiceItemView.class).get(0).findViewById(R.id.txt_item_name)); // A: right
        // The answer card is opened past the guard, and its submit is then tapped.
        tapLater(normal, R.id.btn_answer_card);
        normal.findViewById(R.id.submit).performClick();
        idle();
        // Because questions are left unanswered, submitting asks for confirmation first.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("您还有题目没做完,确认交卷?"));
        clickText(confirm, "交卷");
        waitUntil("the report", () -> peekStarted(normal) != null);
        Activity report = follow(normal);
        // The report must show the exercise as marked, with the rates 25.0% and 75%.
        waitUntil("the marks", () -> texts(content(report)).containsAll(List.of("已批改", "25.0%", "75%")));

        tapLater(report, R.id.btn_all_analysis);
        Activity analysis = follow(report);
        waitUntil("the analysis", () -> texts(content(analysis)).contains("(-x)³=-x³。"));
    }

    @Test
    public void aReportWhoseWrongRateIsAFractionIsRead() { // 2 of 3 wrong, sent as the right rate beside it is
        // wrong_percent is sent as the fraction 66.7, in the same form as correct_percent.
        ExerciseSubmission report = new Gson().fromJson(
                "{\"record\":{\"total\":3,\"wrong\":2,\"wrong_percent\":66.7,\"correct_percent\":33.3}}", ExerciseSubmission.class);
        // The delta of 0 requires the field to read exactly 66.7f.
        assertEquals(66.7f, report.record.wrong_percent, 0f);
    }

    @Test
    public void pullingTheExerciseRecordsWhileLoggedOutStopsTheSpinner() {
        // Clearing the user info makes this pull a logged-out one.
        UserInfoManager.getInstance().clear();
        Activity exercises = launch(ExerciseListActivity.class);
        SwipeRefreshLayout records = exercises.findViewById(R.id.srl_list);
        // The drag starts at mid-width, a quarter of the way down.
        float x = records.getWidth() / 2f, y = records.getHeight() / 4f;
        long down = SystemClock.uptimeMillis();
        pull(records, down, MotionEvent.ACTION_DOWN, x, y);
        // Ten moves each go a further twentieth of the height down, so the drag reaches three
        // quarters of the height. All the events share one down time, so they form a single
        // gesture.
        for (int i = 1; i <= 10; i++) pull(records, down, MotionEvent.ACTION_MOVE, x, y + records.getHeight() * i / 20f);
        // The release is half the height below the start.
        pull(records, down, MotionEvent.ACTION_UP, x, y + records.getHeight() / 2f);
        passTime(1000); // the spinner's move to its resting place
        // After the spinner's move, the layout still reports that it is refreshing.
        assertTrue(records.isRefreshing());
        // on a device the end of that move, seen while drawing, asks the screen to refresh; Robolectric runs view
        // animations without drawing, so that end is reported here
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(records, "mCircleView"), "onAnimationEnd");
        assertFalse(records.isRefreshing());
    }

    private static void pull(View view, long down, int action, float x, float y) {
        // Each event carries the gesture's down time and the current uptime.
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(e);
        // The event is recycled after dispatch, and the looper is idled so the layout's posted
        // work runs before the next event.
        e.recycle();
        idle();
    }

    @Test
    public void knowledgePointDrillMarksEachAnswerAndSumsUpTheRound() {
        Activity hub = openFromDashboard(R.id.btn_exam_list);
        // A filled bank label marks the hub as loaded before the drill button is tapped.
        waitUntil("the bank", () -> text(hub, R.id.txt_select_exam).length() > 0);
        tapLater(hub, R.id.btn_rush_test);
        Activity banks = follow(hub);
        RecyclerView list = banks.findViewById(R.id.rv_exam_list);
        waitUntil("the lesson's banks", () -> texts(list).contains("高等数学题库"));
        // The first bank row is tapped.
        list.getChildAt(0).performClick();
        Activity bank = follow(banks);
        // The bank shows six questions, with one wrong question shown as (1).
        waitUntil("the bank's counts", () -> text(bank, R.id.txt_num).equals("6"));
        assertEquals("(1)", text(bank, R.id.txt_wrong_num));

        tapLater(bank, R.id.btn_start);
        Activity rush = follow(bank);
        waitUntil("the questions", () -> views(content(rush), ExerciseChoiceItemView.class).size() > 1);
        tap(views(content(rush), ExerciseChoiceItemView.class).get(1).findViewById(R.id.txt_item_name)); // B: 2π
        // A choice answer is marked at once, and its analysis then appears.
        waitUntil("the marked answer", () -> texts(content(rush)).contains("正弦函数的周期为 2π。"));
        ((ViewPager) rush.findViewById(R.id.vp_test)).setCurrentItem(3, false); // the fill-in question, unanswered: one box
        waitUntil("the fill-in box", () -> !views(content(rush), ExerciseFillBlankItemView.class).isEmpty());
        View blank = views(content(rush), ExerciseFillBlankItemView.class).get(0);
        ((TextView) blank.findViewById(R.id.edit_answer)).setText("e");
        View page = blank;
        while (page.findViewById(R.id.btn_single_submit) == null) page = (View) page.getParent();
        tap(page.findViewById(R.id.btn_single_submit));
        // The page is copied into a final variable for the lambda.
        View filled = page;
        waitUntil("the marked fill-in", () -> texts(filled).contains("第二个重要极限。"));
        tapLater(rush, R.id.btn_answer_card);
        // The answer card is a dialog, and its submit button ends the round.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.submit).performClick();
        idle();
        Activity result = follow(rush);
        // Only two questions were answered, so the summary counts two right out of six and four
        // wrong.
        assertTrue(texts(content(result)).containsAll(List.of("正确：2题", "本轮共计：6题", "错误：4题")));
    }

    @Test
    public void wrongQuestionBookRedoesAPaperQuestionAndMarksIt() {
        Activity hub = openFromDashboard(R.id.btn_exam_list);
        waitUntil("the bank", () -> text(hub, R.id.txt_select_exam).length() > 0);
        tapLater(hub, R.id.btn_wrong);
        Activity book = follow(hub);
        RecyclerView papers = book.findViewById(R.id.recylerview);
        waitUntil("the papers with errors", () -> texts(papers).contains("高等数学 第一次模拟测试"));
        // Rows are matched by their shown title rather than by position, and each matching row is
        // clicked.
        for (int i = 0; i < papers.getChildCount(); i++) {
            if (texts(papers.getChildAt(i)).contains("高等数学 第一次模拟测试")) papers.getChildAt(i).performClick();
        }
        Activity redo = follow(book);
        waitUntil("the wrong questions", () -> texts(content(redo)).contains("当 x→0 时，sin x 与 x 是 (2分)"));
        ViewPager pager = redo.findViewById(R.id.vp_test_item);
        // The current question's page is found by its position tag.
        View page = pager.findViewWithTag(pager.getCurrentItem());
        tap(views(page, TestChoiceItemView.class).get(0).findViewById(R.id.txt_item_name)); // 高阶无穷小: wrong again
        // Submitting the redo marks it and shows its analysis.
        page.findViewById(R.id.btn_sub_test).performClick();
        waitUntil("the marked redo", () -> texts(content(redo)).contains("lim(x→0) sin x / x = 1，故为等价无穷小。"));
    }

    @Test
    public void collectedQuestionsListAndOpen() {
        Activity hub = openFromDashboard(R.id.btn_exam_list);
        // The collect button opens a screen of collection types, and the question collection is
        // opened from there.
        tapLater(hub, R.id.btn_collect);
        Activity types = follow(hub);
        tapLater(types, R.id.btn_exam_collect);
        Activity list = follow(types);
        RecyclerView questions = list.findViewById(R.id.recylerview);
        waitUntil("the collected question", () -> texts(questions).contains("极限 lim(x→∞) (1+1/x)^x 等于"));
        // The first collected question opens its detail with the analysis.
        questions.getChildAt(0).performClick();
        Activity question = follow(list);
        waitUntil("the question", () -> texts(content(question)).contains("这是第二个重要极限，结果为 e。"));
    }

    @Test
    public void analysisTurnedWhileItsQuestionsLoadStillShowsThem() {
        login();
        // the record's questions come back only after the screen has turned (its first instance is gone by then)
        TestScheduler held = new TestScheduler();
        // While this handler is set, every Rx main-thread scheduler requested is the held
        // TestScheduler, so results observed on it queue until triggerActions runs.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> held);
        ActivityController<ExamActivity> controller;
        try {
            controller = Robolectric.buildActivity(ExamActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExamActivity.class)
                    .putExtra(ExamActivity.EXTRA_ID, 902).putExtra(ExamActivity.EXTRA_MODE, 2)).setup();
            controller.recreate();
        } finally {
            // The handler is reset in finally, so later tests get the normal main scheduler even
            // if the build throws; chains already built keep the held scheduler.
            RxAndroidPlugins.setMainThreadSchedulerHandler(null);
        }
        try {
            // After recreate, controller.get returns the new instance.
            ExamActivity exam = controller.get();
            // Each poll releases the held actions, and the new instance must end up showing /5.
            waitUntil("the record's questions", () -> { held.triggerActions(); return text(exam, R.id.txt_total_num).equals("/5"); });
        } finally {
            // The screen is taken down so that it does not outlive the test.
            controller.pause().stop().destroy();
        }
    }

    private static void login() {
        AccountLoginRequest request = new AccountLoginRequest();
        request.title = "zhangwei";
        request.pwd = "Zw123456";
        new AccountPresenter(RuntimeEnvironment.getApplication()).login(request,
                new HandleErrorObserver<ApiResponse<UserInfo>>() {
                    @Override public void onSuccess(ApiResponse<UserInfo> response) { }
                });
        // Only isLoggedIn is awaited here; unlike ClassJobsTest's login, the account name is not
        // checked.
        waitUntil("the login", () -> UserInfoManager.getInstance().isLoggedIn());
    }

    private static Activity openFromDashboard(int button) {
        login();
        // The dashboard is launched after the login, and the chosen button is tapped past the
        // guard.
        MainActivity main = launch(MainActivity.class);
        tapLater(main, button);
        return follow(main);
    }

    /** Taps after the app's one-second guard against double taps (real clock); id 0 only waits. */
    private static void tapLater(Activity activity, int id) {
        // 1100 ms clears the one-second guard by 100 ms.
        try { Thread.sleep(1100); } catch (InterruptedException ignored) { }
        if (id != 0) click(activity, id);
    }

    /** Taps the view after the app's one-second guard against double taps has passed. */
    private static void tap(View view) {
        // A null activity with id 0 makes tapLater only wait.
        tapLater(null, 0);
        view.performClick();
        // Idling runs the work the click posted.
        idle();
    }

    /**
     * Runs every task queued on the main looper.
     */
    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }
    private static View content(Activity activity) { return activity.findViewById(android.R.id.content); }
    private static String text(Activity activity, int id) { return ((TextView) activity.findViewById(id)).getText().toString(); }

    private static <T> List<T> views(View view, Class<T> cls) {
        List<T> out = new ArrayList<>();
        // The view itself is included before its descendants, depth-first in child order.
        if (cls.isInstance(view)) out.add(cls.cast(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) view).getChildAt(i), cls));
        }
        return out;
    }

    /** Texts of the shown text views under the view. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // isShown requires the view and all of its ancestors to be visible.
        for (TextView v : views(view, TextView.class)) if (v.isShown()) out.add(v.getText().toString());
        return out;
    }

    private static void clickText(Dialog dialog, String text) {
        // The first text view whose text equals the string is clicked; contentEquals compares with
        // the CharSequence as it is, and get throws NoSuchElementException when nothing matches.
        views(dialog.getWindow().getDecorView(), TextView.class).stream()
                .filter(v -> text.contentEquals(v.getText())).findFirst().get().performClick();
        idle();
    }
}
