/*
 * Shows a user's profile as a web page inside an ObservableWebView, signed in with the current
 * account. onCreate leaves at once when the user is not logged in; otherwise it picks the own-page
 * or other-user URL from the sid extra, configures the WebView and loads it. Links to
 * community_info.html open DynamicDetailsH5Activity, other links stay in the same WebView, and the
 * toolbar fades in as the page scrolls. Back presses from the toolbar or the device walk the web
 * history first.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ObservableWebView;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.welmenix.solnenia.R;
import app.model.UserInfo;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.H5Url;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.activity.community.DynamicDetailsH5Activity;

/**
 * 个人主页
 */

public class PersonIndexActivity extends BaseToolBarActivity implements
        ObservableScrollViewCallbacks {

    @BindView(R.id.webview)
    ObservableWebView mWebview;
    private UserInfo mUserInfo;
    private int hight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_index);
        ButterKnife.bind(this);
        setTitleText("");
        // The login check comes before mUserInfo is read, since the URL needs its id and token.
        if (!isLogin()) {
            finish();
            return;
        }
        String sid = getIntent().getStringExtra("sid");
        // A passed title shows only on another user's page; on one's own page it is replaced
        // below.
        if (getIntent().hasExtra("title")) {
            setTitleText(getIntent().getStringExtra("title"));
        }
        // Scroll distance, in pixels, at which the toolbar becomes fully opaque.
        hight = getResources().getDimensionPixelSize(R.dimen.hight_ccc);
        mUserInfo = UserInfoManager.getInstance().getUserInfo();
        StringBuilder url = new StringBuilder();
        // 如果sid为空或和登录账户相同，则查看自己
        if (sid == null || sid.isEmpty() || sid.equals(mUserInfo.getId())) {
            setTitleText("个人主页");
            url.append(H5Url.MY_INDEX);
        } else {
            url.append(H5Url.OTHTER_INDEX);
        }
        // Example: with sid "7" from another user, the URL is OTHTER_INDEX?userid=<own
        // id>&loginToken=<token>&sid=7; with no sid, it is MY_INDEX with the same two parameters
        // and no sid.
        url.append("?userid=");
        url.append(mUserInfo.getId());
        url.append("&loginToken=");
        url.append(mUserInfo.getToken());
        // sid is appended whenever it is non-empty, so a sid equal to the own id still yields
        // MY_INDEX plus &sid.
        if (sid != null && !sid.isEmpty()) {
            url.append("&sid=");
            url.append(sid);
        }
        WebSettings webSettings = mWebview.getSettings();
        initWebSettings(webSettings);
        mWebview.setScrollViewCallbacks(this);
        load2Web(url.toString());
    }

    /**
     * 配置webview的属性集合
     * @param webSettings webview
     */
    private void initWebSettings(WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        // 设置是否支持变焦
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        // 设置页面内容的排列方式以适合视图窗口
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
    }

    /**
     * 加载网页
     * @param url 链接
     */
    private void load2Web(String url) {
        mWebview.loadUrl(url);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("PersonIndexActivity", url);
                if (url.contains("community_info.html")) {
                    doNoteDetail(url);
                } else {
                    mWebview.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
            }
        });
    }

    private void doNoteDetail(String url) {
        // The id is id[1], the piece after the first '=' in the part before the first '&'. For
        // ...community_info.html?id=42&x=1 it is 42, and the new screen gets NOTE_DETAILS?id=42.
        String[] urls = url.split("&");
        String[] id = urls[0].split("=");
        String value = id[1];
        StringBuilder url_temp = new StringBuilder();
        url_temp.append(H5Url.NOTE_DETAILS);
        Intent intent = new Intent(context, DynamicDetailsH5Activity.class);
        intent.putExtra("url", url_temp.toString() + "?id=" + value);
        intent.putExtra("id", id[1]);
        context.startActivity(intent);
    }

    /**
     * 状态还原时回调，主要就是webview还原时候的滑动高度
     * @param savedInstanceState 状态参数
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // 还原完成后，重新渲染toolbar
        onScrollChanged(mWebview.getCurrentScrollY(), false, false);
    }

    /**
     * 当webview的滑动高度改变的时候，toolbar的透明度随之改变
     * @param scrollY        高度
     * @param firstScroll    是否第一次滑动
     * @param dragging       是否拖动
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        int baseColor = getResources().getColor(R.color.colorPrimary);
        // alpha is scrollY divided by hight, capped at 1; with hight at 200px, scrollY 50 gives
        // 0.25, and anything from 200 up gives full colour.
        float alpha = Math.min(1, (float) scrollY / hight);
        setToolbarColor(ScrollUtils.getColorWithAlpha(alpha, baseColor));
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    /**
     * actionbar的后退键，返回上一页
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // With history left, home goes back one page; without it, the activity finishes and
            // the item still passes to the superclass.
            if (mWebview.canGoBack()) {
                mWebview.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 屏幕后退键，返回上一页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when the WebView has history; otherwise it goes to the default key
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()) {
            mWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
