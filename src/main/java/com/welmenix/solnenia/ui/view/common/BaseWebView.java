/*
 * Configures a WebView with JavaScript, DOM storage, caching and file access turned off, and
 * routes its callbacks to an optional WebViewListener. loadUrlWithUser resolves relative URLs
 * against ServerConfig.BASE_URL and adds login parameters only for that server's host.
 * ChromeClient shows page alerts in a SolneNiaCustomDialog and forwards titles. ViewClient
 * forwards errors and decides every navigation: the listener's veto first, then UriRouter, then
 * loading inside this same view. destroyWebView tears the view down and is the last call it can
 * take.
 */
package com.welmenix.solnenia.ui.view.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ServerConfig;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.ui.dialog.SolneNiaCustomDialog;

import app.model.UserInfo;
import navigation.UriRouter;

public class BaseWebView extends WebView {


    public BaseWebView(Context context) {
        this(context, null);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    /**
     * 设置webview
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initSettings() {
        setWebContentsDebuggingEnabled(false);

        getSettings().setLoadsImagesAutomatically(true);
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getSettings().setAppCacheEnabled(false);
        getSettings().setDomStorageEnabled(false);
        getSettings().setJavaScriptEnabled(false);
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        getSettings().setAllowFileAccess(false);
        // Together with setLoadWithOverviewMode below, a page is laid out at its viewport width
        // and zoomed out to fit the view's width.
        getSettings().setUseWideViewPort(true);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(false);

        getSettings().setLoadWithOverviewMode(true);

        // Both clients are inner classes that read the listener field at callback time, so
        // setBaseWebViewListener may be called before or after construction.
        setWebChromeClient(new ChromeClient());
        setWebViewClient(new ViewClient());
    }

    public void destroyWebView() {
        // The view is detached from its parent before destroy(), since a WebView should be out of
        // the view hierarchy when destroyed; afterwards the instance cannot be reused.
        ViewParent parent = getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(this);
        }
        stopLoading();
        getSettings().setJavaScriptEnabled(false);
        clearHistory();
        clearView();
        removeAllViews();
        destroy();


    }

    public void loadUrlWithUser(String url) {
        // Any URL containing "http" anywhere, in any case, is used as given; otherwise it is
        // appended to BASE_URL with no separator added, e.g. "news/1" becomes BASE_URL + "news/1".
        if (url.toLowerCase().indexOf("http") < 0 && url.toLowerCase().indexOf("https") < 0) {
            url = ServerConfig.BASE_URL + url;
        }
        UserInfo user = UserInfoManager.getInstance().getUserInfo();
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        String baseHost = Uri.parse(ServerConfig.BASE_URL).getHost();
        // Without a logged-in user, or for a host other than the server's, only c_mark is appended.
        if (user != null && baseHost != null && baseHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
            uriBuilder
                    .appendQueryParameter("userid", user.getId())
                    .appendQueryParameter("loginToken", user.getToken());
            // For a matching host, userid and loginToken are always appended, and school_id only
            // when it is non-empty.
            if (!android.text.TextUtils.isEmpty(user.getSchoolId()))
                uriBuilder.appendQueryParameter("school_id", user.getSchoolId());

        }

        uriBuilder.appendQueryParameter("c_mark", "2");
        loadUrl(uriBuilder.build().toString());
    }

    public class ChromeClient extends WebChromeClient {

        private static void onConfirm(JsResult result, SolneNiaCustomDialog dialog, View v) {
            result.confirm();
            dialog.dismiss();
        }

        /**
         * Returning true tells the WebView the alert is handled here; the page waits until
         * onConfirm calls result.confirm(), which is why the dialog cannot be cancelled.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            SolneNiaCustomDialog dialog = new SolneNiaCustomDialog(getContext());
            dialog.setDialogTitleRes(R.string.txt_tips)
                    .setMessage(message)
                    .setSureTextRes(android.R.string.ok)
                    .setSureListener(
                            (v) -> onConfirm(result, dialog, v)
                    )
                    .updateViews();
            dialog.setCancelable(false);
            dialog.show();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (listener != null) {
                listener.onTitleReceived(title);
            }
        }
    }


    public class ViewClient extends WebViewClient {

        @Override
        @RequiresApi(api = Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (listener != null) {
                listener.onError();
            }
        }

        /**
         * Always returns true, so the system never hands a link elsewhere; a listener returning
         * true from interceptUrl drops the navigation, UriRouter may consume app URIs, and any
         * remaining URL loads in this view.
         */
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (listener != null) {
                if (listener.interceptUrl()) {
                    return true;
                }
            }

            String url0 = request.getUrl().toString();
            Uri uri = Uri.parse(url0);
            if (UriRouter.handleAppUri(getContext(), uri)) {
                return true;
            }

            view.loadUrl(request.getUrl().toString());
            return true;
        }
    }


    /**
     * Optional; while null, every callback skips the listener.
     */
    private WebViewListener listener;

    public void setBaseWebViewListener(WebViewListener listener) {
        this.listener = listener;
    }

    public interface WebViewListener {

        void onTitleReceived(String title);

        void onError();

        /**
         * Returning true cancels the requested navigation before UriRouter is consulted.
         */
        boolean interceptUrl();

    }

}
