/*
 * Hosts a web view under a toolbar and loads either the address a subclass returns from getUrl or,
 * when that is empty, the launching intent's data rebuilt onto ServerConfig.httpsBaseUrl. onCreate
 * inflates the binding and installs the web view listener before calling init, so callbacks from
 * the first load are handled. Page titles reach the toolbar through messageHandler, and a load
 * error shows a toast and finishes the activity. Both toolbar back and system back step through
 * web history before closing, and pause, resume and release are forwarded to the web view.
 */
package com.welmenix.solnenia.ui.activity.common;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.welmenix.solnenia.ServerConfig;
import com.welmenix.solnenia.databinding.BaseCommonWebViewBinding;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.view.common.BaseWebView;
import com.solnenia.commonutil.ToastUtil;

import java.util.List;
import java.util.Set;

public class CommonToolbarWebVeiwActivity extends BaseToolBarActivity {

    public static final String SHOW_TOOLBAR_WEB_TAG = "showtoolbarweb";

    protected BaseCommonWebViewBinding webBinding;

    private final int messageWhat = 54321;
    /**
     * Titles arrive as messages tagged messageWhat and are applied by setTitleText on the looper
     * of the thread that constructed the activity; other message codes are ignored.
     */
    private Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == messageWhat){
                setTitleText((String)msg.obj);
            }
            return false;
        }
    });

    /**
     * Subclasses return false to stop page titles from replacing the toolbar title.
     */
    protected boolean isMessageEnabled(){
        return true;
    }

    @Override
    protected void onReleaseResources() {

        // 释放WebView所占内存资源
        webBinding.webview.destroyWebView();
    }

    /**
     * The empty default sends init down the intent-data path; subclasses override it to load a
     * fixed address.
     */
    protected String getUrl(){
        return "";
    }

    @Override
    protected void onBackClick(View v) {
        if(webBinding.webview.canGoBack()){
            webBinding.webview.goBack();
        } else {
            super.onBackClick(v);
        }
    }

    protected void init() {

        // Example: intent data with path /a/b and query x=1 becomes the base URL with segments a
        // and b appended and x=1 added.
        if (TextUtils.isEmpty(getUrl())) {

            Uri data = getIntent().getData();
            if (data != null) {
                String path = data.getPath();
                Set<String> param = data.getQueryParameterNames();

                // A missing path or missing query set stops the screen with an error toast instead
                // of loading a partial address.
                if (path == null || param == null) {
                    ToastUtil.show(this, "发生错误");
                    finish();
                    return;
                }

                Uri uri = Uri.parse(ServerConfig.httpsBaseUrl);
                Uri.Builder builder = uri.buildUpon();
                // getPathSegments returns decoded segments, and appendPath encodes each of them
                // again as a single segment.
                List<String> paths = data.getPathSegments();
                for(int i = 0; i < paths.size(); i++){
                    builder.appendPath(paths.get(i));
                }

                // Keys come from a Set and getQueryParameter returns the first value, so a key
                // repeated in the intent data is copied only once, with its first value.
                for (String key : param) {
                    String value = data.getQueryParameter(key);
                    builder.appendQueryParameter(key, value);
                }

                webBinding.webview.loadUrlWithUser(builder.build().toString());

            } else {
                // Without intent data there is nothing to load, so the screen closes after the
                // toast.
                ToastUtil.show(this, "发生错误");
                finish();
            }
        } else {
            webBinding.webview.loadUrlWithUser(getUrl());
        }
    }


    @Override
    public void onBackPressed() {
        if (webBinding.webview.canGoBack()) {
            webBinding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webBinding = BaseCommonWebViewBinding.inflate(getLayoutInflater());
        setContentView(webBinding.getRoot());


        // interceptUrl reports whether the activity is no longer valid; onError closes the screen.
        webBinding.webview.setBaseWebViewListener(new BaseWebView.WebViewListener() {
            @Override
            public boolean interceptUrl() {
                return isActivityInvalid();
            }

            @Override
            public void onTitleReceived(String title) {
                if(isMessageEnabled()) {
                    Message msg = new Message();
                    msg.what = messageWhat;
                    msg.obj = title;
                    messageHandler.sendMessage(msg);
                }
            }

            @Override
            public void onError() {
                ToastUtil.show(context, "加载出错");
                finish();
            }
        });

        init();
    }

    @Override
    protected void onPause() {
        // The web view is paused and resumed before the superclass handles the lifecycle step.
        webBinding.webview.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        webBinding.webview.onResume();
        super.onResume();
    }
}
