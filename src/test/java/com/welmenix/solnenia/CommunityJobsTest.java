/*
 * Tests the community and evaluation screens after logging in through the login screen's own form.
 * Community fragments are hosted in bare FragmentActivity instances, and their web views are
 * driven directly. A tapped link is simulated by calling the view's WebViewClient, and page
 * contents are checked by fetching the loaded URLs' HTML with get. Pictures are added by answering
 * the picker intent with a real PNG in the cache directory. The publishing tests find a new post's
 * id in the community index HTML and follow it to its detail, comment and author pages.
 */
package com.welmenix.solnenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.bean.ImageItem;
import com.welmenix.solnenia.ui.activity.account.LoginActivity;
import com.welmenix.solnenia.ui.activity.community.CommunityCategoryActivity;
import com.welmenix.solnenia.ui.activity.community.DynamicDetailsH5Activity;
import com.welmenix.solnenia.ui.activity.community.DynamicEvaluateActivity;
import com.welmenix.solnenia.ui.activity.community.PublishDynamicActivity;
import com.welmenix.solnenia.ui.activity.me.PersonIndexActivity;
import com.welmenix.solnenia.ui.activity.order.EvaluateActivity;
import com.welmenix.solnenia.ui.fragment.community.CommunityH5Fragment;
import com.welmenix.solnenia.ui.fragment.me.MyCollectNoteFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Community: its h5 pages, a post with a picture, its detail and comment, a person's page, collected notes; a lesson's photo evaluation. */
public class CommunityJobsTest extends AppTestCase {

    private static void login() {
        // EXTRA_LAUNCH_APP is set to true, and the wait below watches for the next screen that the
        // login starts.
        Activity login = launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra(LoginActivity.EXTRA_LAUNCH_APP, true));
        click(login, R.id.agree_user_rule_box);
        type(login, R.id.name_edit, "dengchao");
        type(login, R.id.password_edit, "Dc123456");
        click(login, R.id.login);
        // Only the start of the next screen is awaited; that screen is not followed, and the
        // session is left in place for the test.
        waitUntil("the main screen to be started", () -> peekStarted(login) != null);
    }

    /** Nothing of this version shows these fragments: each is put in a plain activity of its own. */
    private static FragmentActivity host(Fragment fragment) {
        // setup takes the activity through create, start and resume, so the fragment is added to a
        // live screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its view exists by the time host returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** A link tapped in the web view: its client decides what opens. */
    private static void tapLink(WebView web, String url) {
        // The return value is ignored; what counts is any screen the client starts or any URL it
        // loads.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    private static String loaded(Activity a, int webId) {
        // This is the last URL handed to the web view.
        return shadowOf((WebView) a.findViewById(webId)).getLastLoadedUrl();
    }

    /** Taps the row's view of the list (laid out first, as a frame would). */
    private static void tapRow(Activity a, int listId, int position, int viewId) {
        RecyclerView list = a.findViewById(listId);
        // The list is measured 1080 wide and at most 1920 high, then laid out, so that view
        // holders exist for the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
        // position must fall within the first screenful.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    /** Picks one picture from the system's gallery (the picker's answer, as it would come back). */
    private static void pickPicture(Activity a) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Row 0 of the photo list is the add tile, and tapping it starts the picker.
        tapRow(a, R.id.rv_photo, 0, R.id.tv_add_img);
        Intent picker = shadowOf(a).getNextStartedActivity();
        // A 40 by 30 PNG is written so the picture can be decoded and compressed.
        File picture = new File(a.getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = picture.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The answer carries result code 1004 and a one-item ImageItem list under
        // extra_result_items, pointing at that file.
        shadowOf(a).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", items));
    }

    @Test
    public void postWithAPictureIsPublishedAndShownWithItsAuthorsPage() throws Exception {
        login();
        CommunityH5Fragment tab = new CommunityH5Fragment();
        FragmentActivity home = host(tab);
        WebView web = tab.getView().findViewById(R.id.web);
        // The fragment's loaded URL is the community index. It is reused below as the base that
        // other page URLs are built from.
        String index = shadowOf(web).getLastLoadedUrl();
        assertTrue(get(index).contains("数学一轮复习心得"));

        tab.getView().findViewById(R.id.txt_public_message).performClick();
        PublishDynamicActivity publish = (PublishDynamicActivity) follow(home);
        // Both sections must be loaded before one can be picked.
        waitUntil("the sections", () -> ((RecyclerView) publish.findViewById(R.id.rv)).getAdapter().getItemCount() == 2);
        // Publishing with no section is refused first, and later with no title, so each check is
        // reached in turn.
        click(publish, R.id.btn_publish);
        assertEquals("请先选择版块", latestToast());
        // Row 1 of the section list is the check-in section.
        tapRow(publish, R.id.rv, 1, R.id.tv_theme);
        assertEquals("学习打卡", ((TextView) publish.findViewById(R.id.tv_selected)).getText().toString());
        click(publish, R.id.btn_publish);
        assertEquals("标题不能为空", latestToast());
        pickPicture(publish);
        // The private mFiles list is read by reflection because the compressed picture is added to
        // it asynchronously; the wait holds publishing until it contains one file.
        java.lang.reflect.Field files = PublishDynamicActivity.class.getDeclaredField("mFiles");
        files.setAccessible(true);
        waitUntil("the compressed picture", () -> ((java.util.List<?>) getQuietly(files, publish)).size() == 1);
        type(publish, R.id.et_title, "第31天打卡");
        type(publish, R.id.et_content, "错题重做一遍");
        click(publish, R.id.btn_publish);
        waitUntil("the post to be published", () -> "发表成功！".equals(latestToast()));
        // A successful post closes the publish screen.
        assertTrue(publish.isFinishing());

        // The new post's id is taken from its link on the index by capturing the digits after id=.
        Matcher m = Pattern.compile("community_info.html\\?id=(\\d+)\">第31天打卡").matcher(get(index));
        assertTrue("the new post is listed", m.find());
        // Section 2's page, opened by link, must hold the new post but not the seeded post.
        tapLink(web, index.replace("index.html", "community_module.html?id=2"));
        String section = get(loaded(follow(home), R.id.web));
        assertTrue(section, section.contains("第31天打卡") && !section.contains("数学一轮复习心得"));
        tapLink(web, index.replace("index.html", "community_info.html?id=" + m.group(1)));
        DynamicDetailsH5Activity detail = (DynamicDetailsH5Activity) follow(home);
        String page = get(loaded(detail, R.id.web));
        // The detail page shows the body and an uploaded image path, which confirms the picture
        // was sent.
        assertTrue(page, page.contains("错题重做一遍") && page.contains("<img src=\"../../upload/"));

        // A detail link with the pinlun parameter opens the comment screen.
        tapLink(detail.findViewById(R.id.web), "community_info.html?id=" + m.group(1) + "&pinlun=location.reload()");
        DynamicEvaluateActivity comment = (DynamicEvaluateActivity) follow(detail);
        type(comment, R.id.et_content, "坚持就是胜利");
        click(comment, R.id.tv_commit);
        // The comment screen closes after sending, and the detail's reloaded page then holds the
        // comment.
        waitUntil("the comment", comment::isFinishing);
        assertTrue(get(loaded(detail, R.id.web)).contains("坚持就是胜利"));

        // homepage_other with id 1013 opens that person's page, which lists the seeded post.
        tapLink(detail.findViewById(R.id.web), index.replace("community/index.html", "personal/homepage_other.html?id=1013"));
        PersonIndexActivity person = (PersonIndexActivity) follow(detail);
        assertTrue(get(loaded(person, R.id.webview)).contains("数学一轮复习心得"));
    }

    @Test
    public void pictureRemovedWhileItIsCompressedIsNotPosted() throws Exception {
        login();
        CommunityH5Fragment tab = new CommunityH5Fragment();
        FragmentActivity home = host(tab);
        String index = shadowOf((WebView) tab.getView().findViewById(R.id.web)).getLastLoadedUrl();
        tab.getView().findViewById(R.id.txt_public_message).performClick();
        PublishDynamicActivity publish = (PublishDynamicActivity) follow(home);
        waitUntil("the sections", () -> ((RecyclerView) publish.findViewById(R.id.rv)).getAdapter().getItemCount() == 2);
        tapRow(publish, R.id.rv, 1, R.id.tv_theme);
        pickPicture(publish);
        // iv_cha on row 0 removes the picked picture.
        tapRow(publish, R.id.rv_photo, 0, R.id.iv_cha); // removed before its compression has reported back
        // The short sleep lets the compression start before polling for its end.
        Thread.sleep(200);
        // Compression is treated as ended once no live thread's stack holds a frame from the
        // top.zibin.luban package.
        waitUntil("the compression to end", () -> Thread.getAllStackTraces().values().stream().noneMatch(stack ->
                java.util.Arrays.stream(stack).anyMatch(frame -> frame.getClassName().startsWith("top.zibin.luban."))));
        shadowOf(android.os.Looper.getMainLooper()).idle(); // its report
        // The post is then filled in and published after the picture has been removed.
        type(publish, R.id.et_title, "第32天打卡");
        type(publish, R.id.et_content, "图片不要了");
        click(publish, R.id.btn_publish);
        waitUntil("the post to be published", () -> "发表成功！".equals(latestToast()));

        Matcher m = Pattern.compile("community_info.html\\?id=(\\d+)\">第32天打卡").matcher(get(index));
        assertTrue("the new post is listed", m.find());
        String page = get(index.replace("index.html", "community_info.html?id=" + m.group(1)));
        // The post's detail shows its text and no uploaded image.
        assertTrue(page, page.contains("图片不要了") && !page.contains("<img src=\"../../upload/"));
    }

    /**
     * Wraps the checked IllegalAccessException as an AssertionError, so the field can be read
     * inside a wait lambda.
     */
    private static Object getQuietly(java.lang.reflect.Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void personPageKeepsItsPageWhenTheVolumeIsTurned() {
        login();
        PersonIndexActivity person = launch(PersonIndexActivity.class);
        WebView web = person.findViewById(R.id.webview);
        // mine is the user's own homepage URL. The other person's URL is built by replacing
        // everything from homepage.html onward with homepage_other.html?id=1013.
        String mine = loaded(person, R.id.webview);
        tapLink(web, mine.substring(0, mine.indexOf("homepage.html")) + "homepage_other.html?id=1013");
        // The link loads in the same web view rather than starting a new screen.
        String other = loaded(person, R.id.webview);
        assertTrue(other, other.contains("homepage_other.html?id=1013"));
        shadowOf(web).pushEntryToHistory(mine); // the two pages in the view's history, as a device keeps them
        shadowOf(web).pushEntryToHistory(other);
        // the volume keys leave the page as it is; the back key steps back to my page
        person.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // The shadow counts goBack calls; it does not move through a real history.
        assertEquals(0, shadowOf(web).getGoBackInvocations());
        person.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }

    @Test
    public void sectionPageOpensWithItsTitle() {
        // nothing of this version opens it: it starts as `am start` would, with the section's name
        Activity section = launch(CommunityCategoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommunityCategoryActivity.class)
                .putExtra("title", "学习打卡"));
        // The title extra is shown as the screen's title.
        assertEquals("学习打卡", ((TextView) section.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void anOutsideLinkOpensWithoutTheUsersLoginToken() {
        login();
        CommunityH5Fragment tab = new CommunityH5Fragment();
        FragmentActivity home = host(tab);
        // The outside link is tapped from the community tab's web view.
        tapLink(tab.getView().findViewById(R.id.web), "https://www.example.org/news/1.html");
        Activity page = follow(home); // H5Activity
        String url = loaded(page, R.id.webview);
        // The opened page keeps the link's URL with a query appended, and that query must not
        // carry the login token.
        assertTrue(url, url.startsWith("https://www.example.org/news/1.html?") && !url.contains("loginToken"));
    }

    @Test
    public void collectedNoteIsListedAndRemoved() {
        login();
        MyCollectNoteFragment notes = new MyCollectNoteFragment();
        host(notes);
        RecyclerView list = notes.getView().findViewById(R.id.recylerview);
        // At least two notes are awaited, then the count is recorded so the deletion can be
        // checked as exactly one fewer.
        waitUntil("my collected notes", () -> list.getAdapter().getItemCount() >= 2);
        int rows = list.getAdapter().getItemCount();
        // The list is measured and laid out by hand, as tapRow does, so that row 0's holder
        // exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("数学一轮复习心得", ((TextView) row.findViewById(R.id.lesson_name)).getText().toString());
        // Deleting the first row must lower the adapter's count by one.
        row.findViewById(R.id.delete).performClick();
        waitUntil("the note to be removed", () -> list.getAdapter().getItemCount() == rows - 1);
    }

    @Test
    public void orderedLessonIsEvaluatedWithAPictureOnce() throws Exception {
        login();
        // nothing of this version opens it: it starts as the order page's evaluate link would start it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class)
                .putExtra("lid", "112").putExtra("orderid", "SN202612101");
        // The lid and orderid extras identify the ordered lesson to evaluate.
        EvaluateActivity evaluate = launch(EvaluateActivity.class, intent);
        // The lesson's name must be loaded before the form is used.
        waitUntil("the lesson", () -> "面试礼仪与表达".equals(((TextView) evaluate.findViewById(R.id.lesson_name)).getText().toString()));
        // Confirming with no text is refused with a toast.
        click(evaluate, R.id.confirm);
        assertEquals("请输入评价内容", latestToast());
        pickPicture(evaluate);
        type(evaluate, R.id.content, "老师讲得很清楚");
        ((android.widget.RatingBar) evaluate.findViewById(R.id.ratingbar)).setRating(4);
        click(evaluate, R.id.confirm);
        waitUntil("the evaluation", () -> "评价成功".equals(latestToast()));
        // A successful evaluation closes the screen.
        assertTrue(evaluate.isFinishing());

        // A second screen started with the same intent sends another evaluation for the same
        // lesson and order, and the server refuses it.
        EvaluateActivity again = launch(EvaluateActivity.class, intent);
        type(again, R.id.content, "再评一次");
        click(again, R.id.confirm);
        waitUntil("the server's refusal", () -> "该课程已评价".equals(latestToast()));
    }
}
