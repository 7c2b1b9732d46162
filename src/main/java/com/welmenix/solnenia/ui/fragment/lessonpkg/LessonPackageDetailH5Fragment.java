/*
 * Shows one lesson package's detail web page. newInstance stores the package id in the arguments.
 * onViewCreated reads it back, adds it to the detail URL as the packageId query parameter and
 * loads that URL with user data through the web view. The web view is destroyed when the
 * fragment's view goes away.
 */
package com.welmenix.solnenia.ui.fragment.lessonpkg;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.constant.UrlConstants;
import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.welmenix.solnenia.ui.view.common.BaseWebView;

public class LessonPackageDetailH5Fragment extends BaseFragment {

    @BindView(R.id.webview)
    BaseWebView webview;


    public static LessonPackageDetailH5Fragment newInstance(int packageId) {
        LessonPackageDetailH5Fragment fragment = new LessonPackageDetailH5Fragment();
        Bundle bundle = new Bundle();
        // onViewCreated reads this argument without a null check, so the fragment has to be
        // created through newInstance.
        bundle.putInt("packageId", packageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lesson_package_detail_h5, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (webview != null) {
            webview.destroyWebView();
            // Nulling the field stops onDestroy from destroying the same web view a second time.
            webview = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (webview != null) {
            webview.destroyWebView();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int packageId = getArguments().getInt("packageId");
        Uri.Builder b = Uri.parse(UrlConstants.LESSON_PACKAGE_DETAIL_URL).buildUpon();
        // For package 42 this adds packageId=42 to whatever query the base URL already has.
        b.appendQueryParameter("packageId", packageId + "");
        String url = b.build().toString();
        webview.loadUrlWithUser(url);
    }
}
