/*
 * Shows the system notice page inside a web view. The fragment inflates a shared web layout, binds
 * the web view, and loads the notice URL once the view exists. It tears the web view down when its
 * view or the fragment itself is destroyed.
 */
package com.welmenix.solnenia.ui.fragment.me;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.config.UrlConstants;
import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.welmenix.solnenia.ui.view.common.BaseWebView;

/**
 *
 * 系统通知
 */
public class SystemNoticeH5Fragment extends BaseFragment {
    @BindView(R.id.webview)
    BaseWebView mWebview;

    public static SystemNoticeH5Fragment newInstance() {
        return new SystemNoticeH5Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The shared base_common_web_view layout must contain R.id.webview, or the bind below
        // fails.
        View view = inflater.inflate(R.layout.base_common_web_view, container, false);
        // Binding here fills mWebview before onViewCreated reads it; the returned Unbinder is
        // discarded, so onDestroyView clears the field by hand.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs on each view creation, so a rebuilt view loads the notice page again.
        mWebview.loadUrlWithUser(UrlConstants.SYSTEM_NOTICE_URL);
    }

    @Override
    public void onDestroyView() {
        if (mWebview != null) {
            mWebview.destroyWebView();
            mWebview = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // mWebview is null if onCreateView never ran or onDestroyView has already released it.
        if(mWebview!=null)
            mWebview.destroyWebView();
        super.onDestroy();
    }
}
