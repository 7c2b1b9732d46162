/*
 * Base for fragments that show one web page: a subclass supplies a layout, the id of a BaseWebView
 * inside it, and a URL. onCreateView inflates the layout and finds the web view, and onViewCreated
 * loads the URL. The web view is paused and resumed with the fragment and destroyed through the
 * releaseResources hook that BaseFragment calls from onDestroyView.
 */
package com.welmenix.solnenia.ui.fragment.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.welmenix.solnenia.ui.view.common.BaseWebView;

public abstract class BaseWebFragment extends BaseFragment {

    /**
     * Null when the layout has no view with getWebViewId; pause, resume and release check for
     * that.
     */
    protected BaseWebView webView;

    /**
     * webView 资源id
     */
    @IdRes
    protected abstract int getWebViewId();

    /**
     * layoutId
     */
    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract String getUrl();

    @Override
    protected void releaseResources() {
        // Runs from BaseFragment.onDestroyView, so the web view is destroyed along with the
        // fragment's view.
        if (webView != null) {
            webView.destroyWebView();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), parent, false);
        // The cast requires the view with that id to be a BaseWebView.
        this.webView = (BaseWebView) view.findViewById(getWebViewId());

        return view;
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }

        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onCreateView has already assigned webView by now; the user-aware load is handled inside
        // BaseWebView.
        webView.loadUrlWithUser(getUrl());
    }

}
