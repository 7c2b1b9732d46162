/*
 * Web page fragment that gives BaseWebFragment its layout and WebView id and builds the course
 * info URL from the lessonId argument.
 */
package com.welmenix.solnenia.ui.fragment.lesson;

import android.net.Uri;
import android.os.Bundle;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.UrlPaths;
import com.welmenix.solnenia.ui.fragment.common.BaseWebFragment;

public class LessonDetailH5Fragment extends BaseWebFragment {

    /**
     * The id goes into the arguments bundle, so it survives when the system recreates the
     * fragment.
     */
    public static LessonDetailH5Fragment newInstance(String lessonId) {

        LessonDetailH5Fragment fragment = new LessonDetailH5Fragment();
        Bundle args = new Bundle();
        args.putString("lessonId", lessonId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_common_scroll_web_view;
    }

    @Override
    protected int getWebViewId() {
        return R.id.webview;
    }

    @Override
    protected String getUrl() {
        String lessonId = getArguments().getString("lessonId");
        // Example: lessonId "42" adds id=42 and type=1 to courseInfoUrl, keeping its own query and
        // encoding the values.
        Uri.Builder builder = Uri.parse(UrlPaths.courseInfoUrl).buildUpon();
        builder.appendQueryParameter("id", lessonId).appendQueryParameter("type", "1");
        return builder.build().toString();
    }
}
