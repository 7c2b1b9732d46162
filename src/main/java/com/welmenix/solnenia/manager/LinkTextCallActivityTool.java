/*
 * Rewrites link spans in a styled text so that tapping a link goes to an in-app route when one
 * handles the uri, and opens it as a web page otherwise. The builder passed in is changed in place
 * and returned as the same instance.
 */
package com.welmenix.solnenia.manager;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import navigation.UriRouter;

public class LinkTextCallActivityTool {

    private Context context;

    public LinkTextCallActivityTool(Context context) {
        this.context = context;
    }

    /**
     * 拦截URLSpan
     */
    public SpannableStringBuilder linkifyUrls(SpannableStringBuilder htmlText) {
        int length = htmlText.length();
        URLSpan[] urlSpans = htmlText.getSpans(0, length, URLSpan.class); // 获取到htmlText中所有的URLSpan
        // Each URLSpan is replaced by a ClickableSpan over the same start, end and flags, so the
        // link ranges stay as they were.
        for (final URLSpan span : urlSpans) {
            int start = htmlText.getSpanStart(span); // 获取到原来url的start
            int end = htmlText.getSpanEnd(span); // ...和end
            int flags = htmlText.getSpanFlags(span); // ...和flag
            String url = span.getURL(); // ...和url
            ClickableSpan clickableSpan = new ClickableSpan() { // 初始化一个新的clickableSpan
                @Override
                public void onClick(View widget) { // 监听
                    // The url is parsed only when the link is tapped.
                    Uri uri = Uri.parse(url);
                    if (!UriRouter.handleAppUri(context,uri)){
                        UriRouter.openWebUri(context,uri);
                    }
                }
            };
            // The old span is removed first so it cannot also handle the tap.
            htmlText.removeSpan(span); // 删除原有的span
            htmlText.setSpan(clickableSpan, start, end, flags); // 重新设置我们的span
        }
        return htmlText;
    }
}
