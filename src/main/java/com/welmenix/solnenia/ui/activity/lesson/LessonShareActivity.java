/*
 * Opens the web page from the "url" extra in a WebView with JavaScript and DOM storage on. Before
 * loading, it appends the current user's id and login token, or -1 for both when no user is
 * stored. onCreate runs initData, initWeb and initEvent in that order: the url and user are read
 * first, then the WebView is set up, and only then is the page loaded. The client closes the
 * screen when the page moves to a sign-in page, to an address containing "undefined", or to one
 * fixed address.
 */
package com.welmenix.solnenia.ui.activity.lesson;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import app.model.UserInfo;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.ui.activity.BaseActivity;

public class LessonShareActivity extends BaseActivity {


    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.web)
    WebView mWeb;

    private String url = "";

    private UserInfo mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecture);
        ButterKnife.bind(this);
        initData();
        initWeb();
        initEvent();

    }

    private void initData() {
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            mTvTitle.setText(title);
        }

        // May be null when no user is stored; initEvent checks for this.
        mInfo = UserInfoManager.getInstance().getUserInfo();
    }

    private void initWeb() {
        WebSettings webSettings = mWeb.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        // 支持DOM存储
        webSettings.setDomStorageEnabled(true);
        mWeb.setWebViewClient(new MWebClient());
        mWeb.setWebChromeClient(new WebChromeClient());
    }

    private void initEvent() {
        // 记录不含登录凭证的地址
        Log.e("url", "url:" + url);
        // Example: the url "p?id=5" with user id 7 becomes "p?id=5&&userid=7&&loginToken="
        // followed by the token. With no user, both values are -1.
        if (mInfo != null) {
            url = url + "&&userid=" + mInfo.getId() ;
            url = url + "&&loginToken=" + UserInfoManager.getInstance().getToken();
        }else {
            url = url + "&&userid=-1";
            url = url + "&&loginToken=-1";
        }
        mWeb.loadUrl(url);
    }


    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown runs.
        mWeb.destroy();
        super.onDestroy();
    }

    private class MWebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("url", "shouldOverrideUrlLoading: " + url);
            // Reaching a sign-in page means the page needs a login, so the screen shows a message
            // and closes.
            if (url.contains("login/sign_in.html")) {
                showToast("您还未登录，请登录后再试");
                finish();

            } else if (url.contains("undefined")) {
                finish();
            } else if (url.equals("https://www.baidu.com/")) {
                finish();
            }
            // Whichever branch ran, the super result is returned, so the WebView still loads the
            // new address itself.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

}
