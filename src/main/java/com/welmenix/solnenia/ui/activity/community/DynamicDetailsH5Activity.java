/*
 * Shows a post's detail page in a WebView and handles the page's link taps natively. onCreate
 * loads the "url" extra with the current user's id appended, and adds the login token only when
 * the URL's scheme and host match H5Url.NOTE_DETAILS. A tap does one of three things: it opens a
 * user homepage, posts a CollectEvent that carries a script to EventBus subscribers, or opens
 * DynamicEvaluateActivity for a comment while storing the page's callback in mCollectEvent. When
 * the comment screen returns RESULT_OK, the page reloads and the stored event is posted.
 */
package com.welmenix.solnenia.ui.activity.community;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import app.model.UserInfo;
import com.welmenix.solnenia.entity.event.CollectEvent;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.H5Url;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.activity.me.PersonIndexActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 动态详情
 */
public class DynamicDetailsH5Activity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.web)
    WebView mWeb;
    private String url;
    /**
     * Holds the callback from the most recent "pinlun" link. The same object is reused across
     * comments and is posted only after a successful return from the comment screen.
     */
    private CollectEvent mCollectEvent;
    private UserInfo mInfo;
    private String id;
    private static final String TAG = "DynamicDetailsH5Activit";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_details_h5);
        ButterKnife.bind(this);
        initEvent();
    }

    private void initEvent() {
        mInfo  = UserInfoManager.getInstance().getUserInfo();
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The post id comes from the intent, not from the URL, and is forwarded to the comment
        // screen.
        id = getIntent().getStringExtra("id");
        url = getIntent().getStringExtra("url");
        mWeb.getSettings().setJavaScriptEnabled(true);
        mWeb.getSettings().setDomStorageEnabled(true);
        Log.e(TAG, "url: " + url + "&userid=" + mInfo.getId());
        // The user id is joined with "&", not "?", so the extra is taken to already hold a query
        // string. For example, "...?id=42" becomes "...?id=42&userid=7".
        String pageUrl = url + "&userid=" + mInfo.getId();
        // Only a page with the same scheme and host as the details page gets the token; a URL on
        // any other host gets the user id but no token.
        if (isH5Host(url)) {
            pageUrl += "&loginToken=" + UserInfoManager.getInstance().getToken();
        }
        mWeb.loadUrl(pageUrl);
        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, "shouldOverrideUrlLoading: " + url);
                Intent intent = new Intent();
                // The branches are checked in order, so a URL that contains both "fun=" and
                // "pinlun" takes the "fun=" branch.
                if (url.contains("personal/homepage_other.html")) {
                    intent.setClass(DynamicDetailsH5Activity.this, PersonIndexActivity.class);
                    intent.putExtra("sid", url.substring(url.indexOf("id=") + 3));
                    intent.putExtra("title", "他的主页");
                    startActivity(intent);
                } else if (url.contains("fun=")) {
                    // 收藏功能返回
                    CollectEvent event = new CollectEvent();
                    // Everything after the first "fun=" becomes the script that subscribers such
                    // as CommunityCategoryH5Activity run as JavaScript.
                    event.funMethod = url.substring(url.indexOf("fun=") + 4);
                    // 把要执行的方法发回给H5
                    EventBus.getDefault().post(event);
                } else if (url.contains("pinlun")) {
                    if (mCollectEvent == null) mCollectEvent = new CollectEvent();
                    // The callback is taken from after "pinlun=" and only stored here; it is
                    // posted later, in onActivityResult.
                    mCollectEvent.funMethod = url.substring(url.indexOf("pinlun=") + 7);
                    intent.setClass(DynamicDetailsH5Activity.this, DynamicEvaluateActivity.class);
                    intent.putExtra("id", id);
                    // Request code 1 is the one that onActivityResult checks.
                    startActivityForResult(intent, 1);
                }
                return true;
            }
        });
    }

    private boolean isH5Host(String link) {
        // A null link returns false, and so does a base URL with no host. Scheme and host are
        // compared without regard to case, and ports and paths are not compared.
        if (link == null) return false;
        Uri uri = Uri.parse(link);
        Uri base = Uri.parse(H5Url.NOTE_DETAILS);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(uri.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(uri.getScheme());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            mWeb.reload();
            // The page reloads first. The stored callback then goes to EventBus subscribers; if no
            // comment link was tapped, nothing is posted.
            if (mCollectEvent != null) EventBus.getDefault().post(mCollectEvent);
        }
    }

    @Override
    protected void onDestroy() {
        mWeb.destroy();
        super.onDestroy();
    }
}
