/*
 * Robolectric tests of two rules the lesson screens keep. The first is which H5 links a detail
 * page lets through, depending on whether the lesson is bought or free. The second is how
 * study-centre lesson rows show their validity. A link tap is simulated by handing a URL to the
 * detail WebView's client and reading the intent the lesson screen started.
 */
package com.welmenix.solnenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmenix.solnenia.entity.request.AccountLoginRequest;
import com.welmenix.solnenia.entity.response.LiveDetailResponse;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.AccountPresenter;
import com.welmenix.solnenia.ui.activity.lesson.LessonIntroduceActivity;
import com.welmenix.solnenia.ui.activity.lesson.LessonShareActivity;
import com.welmenix.solnenia.ui.fragment.studycentre.StudyCentreLessonFragment;

import app.model.UserInfo;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules the other version's screens keep (account zhangwei owns 101-106 of school 1). */
public class LegacyStudyRulesTest extends AppTestCase {

    /**
     * Clears the shared session first so the wait sees this login rather than a previous test's.
     */
    @Before
    public void login() {
        UserInfoManager.getInstance().clear();
        AccountLoginRequest login = new AccountLoginRequest();
        login.title = "zhangwei";
        login.pwd = "Zw123456";
        new AccountPresenter(RuntimeEnvironment.getApplication()).login(login, new HandleErrorObserver<ApiResponse<UserInfo>>() {
            @Override public void onSuccess(ApiResponse<UserInfo> response) { }
        });
        waitUntil("the login", () -> UserInfoManager.getInstance().isLoggedIn());
    }

    @Test
    public void aDetailPagesQuestionBankOpensOnlyForABoughtOrFreeLessonAndItsNotesAlways() {
        // bought (101) and free (109): the bank opens; paid and not bought (110): refused
        for (String id : new String[] {"101", "109"}) {
            LessonIntroduceActivity lesson = open(id);
            // The wait needs one of the screen's purchase flags to turn true; for a lesson that is
            // neither bought nor free no flag changes, so the paid case below advances time
            // instead.
            waitUntil("the purchase state of " + id, () -> lesson.isBuy || lesson.isPublic);
            Intent bank = tapLink(lesson, "app/courseBank.html?id=7");
            assertEquals(LessonShareActivity.class.getName(), bank.getComponent().getClassName());
            assertEquals("题库", bank.getStringExtra("title"));
        }
        LessonIntroduceActivity paid = open("110");
        passTime(500);
        // Refused: no screen starts, so tapLink returns null, and a toast is shown instead.
        assertNull(tapLink(paid, "app/courseBank.html?id=7"));
        assertEquals("您还未购买此课程", latestToast());
        assertTrue(!paid.isBuy && !paid.isPublic);
        // The notes link opens even for the same unbought lesson, and the tapped URL is passed on.
        Intent note = tapLink(paid, "app/note.html?id=3");
        assertEquals("讲义", note.getStringExtra("title"));
        assertTrue(note.getStringExtra("url").endsWith("app/note.html?id=3"));
    }

    @Test
    public void studyingLessonsShowTheirValidityAndATapOpensTheLesson() {
        FragmentActivity host = launch(FragmentActivity.class);
        Fragment page = StudyCentreLessonFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.getView().findViewById(R.id.recylerview);
        waitUntil("the lessons", () -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<LiveDetailResponse, BaseViewHolder> adapter = (BaseQuickAdapter<LiveDetailResponse, BaseViewHolder>) list.getAdapter();
        List<LiveDetailResponse> lessons = adapter.getData();
        View first = null;
        for (int i = 0; i < lessons.size(); i++) {
            // Rows are created and bound by hand through the adapter rather than read from the
            // laid-out list, so every item is checked even if it is off screen.
            BaseViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder(row, i);
            if (first == null) first = row.itemView;
            String shown = ((TextView) row.itemView.findViewById(R.id.txt_expiry_date)).getText().toString();
            String expiry = lessons.get(i).expiretime;
            // The expected count rounds up the expiry, given in seconds and converted to
            // milliseconds, minus now; an expiry 36 hours away gives 1.5, which is shown as 2
            // days.
            long days = (long) Math.ceil((Long.parseLong(expiry) * 1000L - System.currentTimeMillis()) / 86400000.0);
            // An expiry of 9999999999 must show the permanent label instead of a day count.
            assertEquals("9999999999".equals(expiry) ? "永久" : "有效期还剩" + days + "天", shown);
        }
        first.findViewById(R.id.content_view).performClick();
        // peekNextStartedActivity does not consume the intent, and any started screen passes.
        waitUntil("the lesson's screen", () -> shadowOf(host).peekNextStartedActivity() != null);
    }

    private static LessonIntroduceActivity open(String id) {
        return launch(LessonIntroduceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LessonIntroduceActivity.class).putExtra("id", id));
    }

    /** A tap on a link of the lesson's first detail page; the screen it starts, or null. */
    private static Intent tapLink(LessonIntroduceActivity lesson, String link) {
        ViewPager tabs = lesson.findViewById(R.id.vp);
        // instantiateItem returns the fragment the adapter holds for tab 0, whose view must
        // already exist.
        View page = ((Fragment) tabs.getAdapter().instantiateItem(tabs, 0)).getView();
        WebView web = page.findViewById(R.id.web);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/h5/" + link);
        // getNextStartedActivity consumes the intent, so each tap reads only what it started
        // itself, and it returns null when nothing started.
        return shadowOf(lesson).getNextStartedActivity();
    }
}
