/*
 * Category picker shown as a web page: the WebView loads the lesson category page and intercepts
 * every link. A link containing list.html becomes a result Intent with title, tid and id taken
 * from its query, and the activity then closes with RESULT_OK. Back and a tap on the spacer also
 * close with RESULT_OK, but with no data. The category contract callbacks are left empty or passed
 * to the base class.
 */
package com.welmenix.solnenia.ui.activity.category;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.category.CategoryContract;
import com.welmenix.solnenia.entity.Categroy;
import com.welmenix.solnenia.entity.request.BaseRequest;
import com.welmenix.solnenia.net.H5Url;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.fragment.category.AllLessonFragment;
import com.solnenia.commonutil.ToastUtil;

import java.util.List;

public class SelectCategoryActivity extends BaseActivity implements CategoryContract.View {

    private static final String TAG = "SelectCategoryActivity";
    @BindView(R.id.spacer)
    View mSpacer;
    @BindView(R.id.rv_left)
    RecyclerView mRvLeft;
    @BindView(R.id.rv_right)
    RecyclerView mRvRight;
    @BindView(R.id.web)
    WebView mWeb;

    public static AllLessonFragment newInstance() {
        return new AllLessonFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_lesson);
        ButterKnife.bind(this);
        initEvent();
    }


    private void initEvent() {
        //加载H5
        initWeb();
    }

    private void initWeb() {
        WebSettings settings = mWeb.getSettings();
        settings.setJavaScriptEnabled(true);//开启js的支持
        settings.setDomStorageEnabled(true);//  开启 DOM storage API 功能 JS

        mWeb.setWebChromeClient(new WebChromeClient());
        mWeb.loadUrl(H5Url.LESSON_CATEGORY);
        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回数据
                Log.d(TAG, "url: " + url);
                // Returning true for every URL means the WebView never navigates on its own; links
                // that are not list.html are ignored.
                if (url.contains("list.html")) {
                    // Query names map to the caller's extras: title becomes SELECT, fid becomes
                    // tid, and id stays id. Any parameter missing from the URL comes back as null.
                    Uri uri = Uri.parse(url);
                    String id = uri.getQueryParameter("id");
                    String fid = uri.getQueryParameter("fid");
                    String title = uri.getQueryParameter("title");
                    Intent data = new Intent();
                    data.putExtra("SELECT", title);
                    data.putExtra("tid", fid);
                    data.putExtra("id", id);
                    // Finishing here hands the result straight back to the caller's
                    // onActivityResult.
                    setResult(RESULT_OK, data);
                    finish();
                }
                return true;//false无响应 true接管网页跳转
            }

        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void onError(int code, String msg) {
        // Errors are only shown as a toast, and the screen stays open.
        ToastUtil.show(context, "msg:" + msg);
    }

    @Override
    public BaseRequest getCategoryRequest() {
        // A plain request, registered with addDisposable before the presenter uses it.
        BaseRequest request = new BaseRequest();
        addDisposable(request);
        return request;
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK with no Intent means the caller finds no extras, so it keeps its category and
        // only restores its arrow.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onGetCategorySuccess(List<Categroy> list) {
    }

    @OnClick({R.id.spacer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.spacer:
                // A tap on the spacer is handled exactly like the back button.
                onBackPressed();
                break;
        }
    }
}
