/*
 * Shows a web page inside the app, built from the data URI of the launching intent.
 * loadPageFromIntent keeps the URI's path segments and query parameters, moves them onto
 * ApiUrls.WEB_BASE_URL and passes the result to loadUrlWithUser. A missing URI or path ends the
 * screen with an error toast. onCreate binds the view, attaches a listener that copies page titles
 * to the window title, then loads. After that, every resume except the first reloads the page, the
 * back key steps through web history first, and releasing resources destroys the web view.
 */
package com.welmenix.solnenia.ui.activity.common;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.ApiUrls;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.view.common.BaseWebView;
import com.solnenia.commonutil.ToastUtil;

import java.util.List;
import java.util.Set;

public class CommonWebVeiwActivity extends BaseActivity {

    @BindView(R.id.webview)
    protected BaseWebView webview;

    /**
     * Starts true so that the first onResume, which comes right after onCreate has loaded the
     * page, does not reload it; it is then cleared, so every later resume reloads.
     */
    boolean isFirstResume = true;

    @Override
    protected void onReleaseResources() {
        // Guards the case where the web view was never bound, for example when release runs before
        // onCreate reached ButterKnife.bind.
        if (webview != null) {
            webview.destroyWebView();
        }
    }

    /**
     * Rebuilds the intent's path and query on top of the web base URL and loads it.
     */
    protected void loadPageFromIntent() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            String path = uri.getPath();
            Set<String> keys = uri.getQueryParameterNames();
            // If either the path or the parameter set is missing, the screen closes with an error
            // toast instead of loading anything.
            if (path !=null && keys != null) {
                // Only the intent URI's path and query are kept; its scheme and host are replaced
                // by the base URL. For example, a path /a/b with query x=1 becomes base/a/b?x=1,
                // with the segments appended after any path the base already has.
                Uri.Builder builder = Uri.parse(ApiUrls.WEB_BASE_URL).buildUpon();
                List<String> paths = uri.getPathSegments();
                for (int i = 0; i < paths.size(); i++) {
                    builder.appendPath(paths.get(i));
                }
                // getQueryParameter returns only the first value of a key, so a repeated key such
                // as t=1&t=2 is rebuilt as t=1.
                for (String key : keys)
                    builder.appendQueryParameter(key, uri.getQueryParameter(key));
                webview.loadUrlWithUser(builder.build().toString());
            } else {
                ToastUtil.show(this, "发生错误");
                finish();
            }
        }else{
            ToastUtil.show(this, "发生错误");
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_common_web_view);
        ButterKnife.bind(this);
        // The listener is attached before loadPageFromIntent runs, so the first page's title
        // already reaches it.
        webview.setBaseWebViewListener(new TitleWebViewListener(this));
        loadPageFromIntent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the web view has history, the back key goes back one page and is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirstResume) {
            webview.reload();
        } else {
            isFirstResume = false;
        }
    }

    /** The web view's events for this screen: its title becomes the window's; no link is intercepted. */
    static class TitleWebViewListener implements BaseWebView.WebViewListener {
        /**
         * A static nested class, so the only link back to the screen is this explicit reference,
         * used to set its title.
         */
        private final CommonWebVeiwActivity activity;

        TitleWebViewListener(CommonWebVeiwActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTitleReceived(String title) {
            activity.setTitle(title);
        }

        @Override
        public void onError() {
        }

        @Override
        public boolean interceptUrl() {
            return false;
        }
    }
}
