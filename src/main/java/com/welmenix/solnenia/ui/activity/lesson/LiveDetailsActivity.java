/*
 * Shows either a web address or an HTML string in a WebView, as chosen by the starting Intent's
 * extras, under a toolbar whose title also comes from the Intent. onCreate sets the layout, binds
 * the views, then runs initView before initEvent, so the settings and the full-screen handling are
 * in place before anything loads. When page content asks for a custom view, the chrome client
 * swaps the toolbar and WebView for that view inside a frame layout, turns the screen to landscape
 * and goes full screen. It reverses all of this when the view is hidden. Page start and finish
 * toggle the loading indicator inherited from BaseActivity.
 */
package com.welmenix.solnenia.ui.activity.lesson;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.activity.BaseActivity;

public class LiveDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.web)
    WebView mWeb;
    @BindView(R.id.frameLayout)
    FrameLayout mFrameLayout;

    /**
     * The custom view currently shown and the callback that releases it. Both are set together in
     * onShowCustomView, and mCustomView is null whenever nothing is shown.
     */
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    /**
     * Holds either an address or raw HTML, depending on type.
     */
    private String url;
    /**
     * 0, which is also the default when the extra is missing, loads url as an address; any other
     * value renders url as HTML.
     */
    private int type = 0;

    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_details);
        // Binding must follow setContentView so the annotated fields find their views in the
        // inflated layout.
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    private void initView() {
        mTvTitle.setText(getIntent().getStringExtra("title"));
        url = getIntent().getStringExtra("url");
        type = getIntent().getIntExtra("type", 0);

        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's navigation arrow behaves like the system back key.
                onBackPressed();
            }
        });

        //支持javascript
        WebSettings settings = mWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // 扩大比例的缩放
        settings.setUseWideViewPort(true);
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);

        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // The frame layout receives the custom view while the toolbar and WebView are gone, so the
        // custom view has the screen to itself.
        mWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {

                super.onShowCustomView(view, callback);
                // Only one custom view is shown at a time. A second request is declined at once
                // through its own callback, and the first view stays in place.
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                } else {
                    mToolBar.setVisibility(View.GONE);
                    mWeb.setVisibility(View.GONE);
                    mCustomView = view;
                    mFrameLayout.addView(mCustomView);
                    mCustomViewCallback = callback;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
                    LiveDetailsActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); //Activity全屏
                }
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // Nothing to restore when no custom view is shown, for example when hide is
                // signalled twice.
                if (mCustomView == null) {
                    return;
                }
                mToolBar.setVisibility(View.VISIBLE);
                mWeb.setVisibility(View.VISIBLE);
                mCustomView.setVisibility(View.GONE);
                mFrameLayout.removeView(mCustomView);
                // Tells the WebView its custom view is gone, using the callback stored with this
                // view, before the reference is dropped.
                mCustomViewCallback.onCustomViewHidden();
                mCustomView = null;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
                LiveDetailsActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//退出全屏
            }
        });
    }

    public void initEvent() {

        if (type == 0) {
            mWeb.loadUrl(url);
        } else {
            // For example, type 1 with url holding a markup string renders that string as the
            // page; no base URL is given.
            mWeb.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }

        // Each page start shows the loading indicator and each finish hides it, so the indicator
        // is visible while a page loads.
        mWeb.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before the activity's own destruction and must not be used
        // after this line.
        mWeb.destroy();
        super.onDestroy();
    }
}
