/*
 * Shows the points mall as a web page for a logged-in user, and closes at once when checkLogin
 * fails. Both the hardware back key and the toolbar home button first step back through the web
 * history. Only when there is no page to go back to do they fall through to the base activity.
 * onReleaseResources destroys the web view when the base class asks for resources to be released.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.config.UrlConstants;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.view.common.BaseWebView;

/**
 * 积分商城
 */
public class MyJiFenActivity extends BaseToolBarActivity {

    @BindView(R.id.webview)
    BaseWebView mWebview;


    @Override
    protected void onReleaseResources() {
        // The null check covers a release that runs before binding or after the field was cleared.
        if (mWebview != null) {
            mWebview.destroyWebView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_common_web_view);
        ButterKnife.bind(this);
        setTitleRes(R.string.title_my_integral);
        // Finishing before the URL loads keeps the page from opening without a login; the return
        // skips the toolbar styling too.
        if (!checkLogin()) {
            finish();
            return;
        }
        mWebview.loadUrlWithUser(UrlConstants.INTEGRAL_URL);
        setToolbarColor(getResources().getColor(R.color.appbasecolor));
        setTitleColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()){
            mWebview.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home button follows the web history first, matching the back key.
            if (mWebview.canGoBack()){
                mWebview.goBack();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
