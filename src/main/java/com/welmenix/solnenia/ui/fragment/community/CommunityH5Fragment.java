/*
 * Hosts the community web page in a WebView and turns taps on its links into native screens,
 * chosen by which page name the URL contains and allowed only when isLogin() is true. The
 * toolbar's navigation icon doubles as a sign-in button: onResume asks the server for the current
 * status and sets the icon, and a tap sends the sign request and switches the icon on success.
 * Both requests share one CompositeDisposable, which onDestroyView clears. The fragment is
 * registered on the default EventBus from onCreateView until onDestroy, each CollectEvent runs a
 * script in the page, and publishing a post from the message link reloads the page.
 */
package com.welmenix.solnenia.ui.fragment.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.event.CollectEvent;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.H5Url;
import com.welmenix.solnenia.net.NetClient;
import com.welmenix.solnenia.ui.activity.account.LoginActivity;
import com.welmenix.solnenia.ui.activity.community.CommunityCategoryH5Activity;
import com.welmenix.solnenia.ui.activity.community.DynamicDetailsH5Activity;
import com.welmenix.solnenia.ui.activity.community.H5Activity;
import com.welmenix.solnenia.ui.activity.community.PublishDynamicActivity;
import com.welmenix.solnenia.ui.activity.me.PersonIndexActivity;
import com.welmenix.solnenia.ui.fragment.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityH5Fragment extends BaseFragment {
    private static final String TAG = "CommunityH5Fragment";
    /**
     * Created lazily by whichever sign request runs first and reused afterwards; it holds both
     * sign requests so they can be cancelled together.
     */
    private CompositeDisposable mCompositeDisposable;

    @BindView(R.id.web)
    WebView mWeb;
    @BindView(R.id.txt_public_message)
    TextView txtPublicMessage;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;

    public static CommunityH5Fragment newInstance() {
        return new CommunityH5Fragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_h5, null);
        ButterKnife.bind(this, view);
        // The isRegistered check keeps a recreated view from registering twice, since
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEvent();
    }


    public void initEvent() {
        mToolBar.setNavigationIcon(R.drawable.ic_sign);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //签到
                makeSignRequest();
            }
        });
        mWeb.getSettings().setJavaScriptEnabled(true);
        mWeb.loadUrl(H5Url.COMMUNITY);
        mWeb.setWebChromeClient(new WebChromeClient());
        mWeb.getSettings().setDomStorageEnabled(true);
        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e(TAG, "url=" + url);
                Intent intent = new Intent();
                // Checked in order, so a URL containing both community_info.html and another page
                // name is treated as a post detail.
                if (url.contains("community_info.html")) {
                    if (isLogin()) {
                        intent.setClass(getContext(), DynamicDetailsH5Activity.class);
                        // The detail URL is NOTE_DETAILS plus the text after the first "id="; if
                        // the link has no "id=", indexOf gives -1 and the substring starts at
                        // index 2 of the whole URL.
                        intent.putExtra("url", getUrl(H5Url.NOTE_DETAILS, url.substring(url.indexOf("id=") + 3)));
                        intent.putExtra("id", url.substring(url.indexOf("id=") + 3));  //截取id
                        startActivity(intent);
                    } else {
                        // Every branch returns true, so the WebView never follows a link itself;
                        // when not logged in the tap is just dropped.
                        return true;
                    }
                } else if (url.contains("community_module.html")) {
                    if (isLogin()) {
                        //模块
                        intent.setClass(getContext(), CommunityCategoryH5Activity.class);
                        intent.putExtra("url", getUrl(H5Url.COMM_MODULE, url.substring(url.indexOf("id=") + 3)));
                        startActivity(intent);
                    } else {
                        return true;
                    }
                } else if (url.contains("personal/homepage_other.html")) {
                    if (isLogin()) {
                        //个人主页
                        intent.setClass(getContext(), PersonIndexActivity.class);
                        // The id is everything after the first "id=". For example,
                        // "homepage_other.html?id=7" gives "7".
                        intent.putExtra("sid", url.substring(url.indexOf("id=") + 3));
                        intent.putExtra("title", "他的主页");
                        startActivity(intent);
                    }else{
                        return true;
                    }
                } else {
                    if (isLogin()) {
                        //h5
                        intent.setClass(getContext(), H5Activity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("title", "帖子详情");
                        startActivity(intent);
                    }else{
                        return true;
                    }
                }
                return true;
            }
        });

    }


    public String getUrl(String url, String id) {
        // Appends the id as the only query parameter: (COMM_MODULE, "12") gives COMM_MODULE +
        // "?id=12".
        return url + "?id=" + id;
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the icon is refreshed after returning from LoginActivity or any
        // other screen.
        super.onResume();
        //签到状态查询
        quarySignStatus();

    }

    private void makeSignRequest() {
        if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
        // Without user info the request is not sent; the user is told to log in and LoginActivity
        // is opened instead.
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            mCompositeDisposable.add(NetClient.getInstance().sign(UserInfoManager.getInstance().getUserInfo().getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResponse>() {
                                   @Override
                                   public void accept(BaseResponse baseResponse) throws Exception {
                                       // Return code 200 is treated as success; any other code
                                       // shows the server's message and leaves the icon as it was.
                                       if (baseResponse.getReturnCode() == 200) {
                                           showToast("签到成功！");
                                           mToolBar.setNavigationIcon(R.drawable.ic_signed);
                                       } else {
                                           showToast(baseResponse.getMsg());
                                       }
                                   }
                               },
                            new Consumer<Throwable>() {
                                // A failed request shows nothing and leaves the icon unchanged.
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            }));
        } else {
            showToast("请登录!");
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
        }
    }

    public void quarySignStatus() {
        if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            mCompositeDisposable.add(NetClient.getInstance().getSignStatus(UserInfoManager.getInstance().getUserInfo().getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResponse>() {
                                   @Override
                                   public void accept(BaseResponse baseResponse) throws Exception {
                                       // Here 200 selects ic_sign and any other code ic_signed;
                                       // when no user info is present no query is made and the
                                       // icon keeps what initEvent set.
                                       if (baseResponse.getReturnCode() == 200) {
                                           mToolBar.setNavigationIcon(R.drawable.ic_sign);
                                       } else {
                                           mToolBar.setNavigationIcon(R.drawable.ic_signed);
                                       }
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            }));
        }
    }


    @OnClick(R.id.txt_public_message)

    public void onClick(View view) {
        // Posting needs a login; request code 1 is what onActivityResult matches to reload the
        // page.
        if(!isLogin()) return;
        Intent intent = new Intent(getContext(),PublishDynamicActivity.class);
        startActivityForResult(intent,1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // Only a RESULT_OK from the publish screen reloads the page, so cancelling leaves the
        // current page untouched.
        if(Activity.RESULT_OK == resultCode){
            switch (requestCode){
                case 1://发布心情操作
                    mWeb.reload();
                    break;
            }
        }

    }

    @Override
    public void onDestroyView() {
        // clear disposes any pending sign request, so its callback cannot touch mToolBar after the
        // view is gone, yet unlike dispose it leaves the container usable when the view is created
        // again.
        if (mCompositeDisposable != null) mCompositeDisposable.clear();
        super.onDestroyView();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectEvent collectEvent){
        Log.d(TAG, "method: " + collectEvent.funMethod);
        // Runs the event's funMethod text as JavaScript inside the current page through a
        // javascript: URL; delivery on the main thread matters because WebView calls must happen
        // there.
        mWeb.loadUrl("javascript:"+collectEvent.funMethod);
    }


    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreateView, ending event delivery for this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
