/*
 * Shows the organization web page for the logged-in user in a BaseWebView, loading it once when
 * the view is created and reloading it on each later resume. The web view is torn down in
 * onDestroyView and the field nulled, so onDestroy only releases it when that earlier step did
 * not.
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
 * 机构的h5
 */
public class OrganizationH5Fragment extends BaseFragment {


  public static OrganizationH5Fragment newInstance() {
    return new OrganizationH5Fragment();
  }

  @BindView(R.id.webview)
  BaseWebView webview;


  /**
   * True until the first onResume, which comes right after the initial load in onViewCreated;
   * skipping that resume keeps the page from loading twice.
   */
  boolean firstResume = true;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.base_common_web_view, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    webview.loadUrlWithUser(UrlConstants.ORGANIZATION_URL);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (!firstResume) {
      webview.reload();
    } else {
      firstResume = false;
    }
  }

  @Override
  public void onDestroyView() {
    if (null != webview) {
      webview.destroyWebView();
      webview = null;
    }
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    if (null != webview) {
      webview.destroyWebView();
    }
    super.onDestroy();
  }

}
