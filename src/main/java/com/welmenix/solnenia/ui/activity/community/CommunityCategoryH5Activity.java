/*
 * Hosts the web page named by the "url" extra and turns link taps inside it into native screens
 * instead of in-page navigation. Post links open DynamicDetailsH5Activity with a details URL built
 * by getUrl, and personal-homepage links open PersonIndexActivity. The activity stays registered
 * on the default EventBus from onCreate until onDestroy. While registered, it runs each
 * CollectEvent it receives as JavaScript in the page, which lets another screen push collection
 * updates back into it.
 */
package com.welmenix.solnenia.ui.activity.community;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.event.CollectEvent;
import com.welmenix.solnenia.net.H5Url;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.activity.me.PersonIndexActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 帖子板块，加载H5
 */
public class CommunityCategoryH5Activity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.web)
    WebView mWeb;
    @BindView(R.id.fbtn)
    FloatingActionButton mFbtn;
    private String url;
    private static final String TAG = "CommunityCategoryH5Acti";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_category);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initEvent();
    }

    private void initEvent() {
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // This field keeps the loaded address; inside the WebViewClient below, the url parameter
        // shadows it.
        url = getIntent().getStringExtra("url");
        mWeb.loadUrl(url);
        mWeb.getSettings().setJavaScriptEnabled(true);
        mWeb.getSettings().setDomStorageEnabled(true);
        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent();
                // The id is everything after the first "id=". For ".../community_info.html?id=42"
                // both extras get "42", and the details URL becomes NOTE_DETAILS + "?id=42".
                if (url.contains("community_info.html")) {
                    intent.setClass(CommunityCategoryH5Activity.this, DynamicDetailsH5Activity.class);
                    intent.putExtra("url", getUrl(H5Url.NOTE_DETAILS, url.substring(url.indexOf("id=") + 3)));
                    intent.putExtra("id", url.substring(url.indexOf("id=") + 3));
                    startActivity(intent);
                } else if (url.contains("personal/homepage_other.html")) {
                    intent.setClass(CommunityCategoryH5Activity.this, PersonIndexActivity.class);
                    intent.putExtra("sid", url.substring(url.indexOf("id=") + 3));
                    intent.putExtra("title", "他的主页");
                    startActivity(intent);
                }
                // Returning true for every URL means the WebView never navigates on its own, so
                // links that match neither pattern do nothing.
                return true;
            }
        });
    }

    /**
     * The id is appended exactly as given, with no encoding.
     */
    public String getUrl(String url, String id) {
        return url + "?id=" + id;
    }

    /**
     * This runs on the main thread because WebView calls must happen there. funMethod is loaded as
     * a "javascript:" URL, so it runs as a script in the current page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectEvent event) {
        // 用于更新收藏相关信息 发送给h5
        mWeb.loadUrl("javascript:" + event.funMethod);
    }

    @Override
    protected void onDestroy() {
        mWeb.destroy();
        // This pairs with the register call in onCreate. Without it, the bus would keep a
        // reference to this finished activity and keep delivering events to a destroyed WebView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
