/*
 * Shows the study-road web page for a logged-in user and closes when checkLogin fails. It adds a
 * script bridge so the page can open a lesson by id, or post a lesson-tab event and close.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.webkit.JavascriptInterface;

import com.welmenix.solnenia.config.UrlConstants;
import com.welmenix.solnenia.tool.OpenLessonTool;
import com.welmenix.solnenia.ui.activity.common.CommonWebVeiwActivity;

import org.greenrobot.eventbus.EventBus;

import event.SchoolLiveClickEvent;

public class MyStudyRoadActivity extends CommonWebVeiwActivity {
    @Override
    protected void loadPageFromIntent() {
        if (!checkLogin()) {
            //未登录时关闭页面
            finish();
            return;
        }
        // The bridge is added before the URL loads, so the first page can already call lessonJs.
        webview.addJavascriptInterface(new LessonJsInterface(), "lessonJs");
        webview.loadUrlWithUser(UrlConstants.STUDY_ROAD_URL);

    }

    /**
     * Only methods marked JavascriptInterface are visible to the page; the WebView calls them off
     * the main thread.
     */
    private class LessonJsInterface {

        @JavascriptInterface
        public void moreLesson() {
            // The main screen switches to the lesson tab; this page closes to show it.
            EventBus.getDefault().post(new SchoolLiveClickEvent());
            finish();
        }

        @JavascriptInterface
        public void openLesson(String openLesson) {

            // The string from the page is passed unchanged as the lesson id.
            new OpenLessonTool(MyStudyRoadActivity.this).setLessonId(openLesson).openLesson();
        }

    }
}
