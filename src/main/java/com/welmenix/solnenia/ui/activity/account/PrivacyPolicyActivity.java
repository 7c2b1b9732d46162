package com.welmenix.solnenia.ui.activity.account;

import android.os.Bundle;
import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityPrivacyPolicyBinding;
import com.welmenix.solnenia.UrlPaths;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;

public class PrivacyPolicyActivity extends BaseToolBarActivity {
    public static final String PAGE_POLICY = "policy";

    ActivityPrivacyPolicyBinding binding7;

    @Override
    protected void onReleaseResources() {
        binding7.wvContext.destroyWebView();
    }

    @Override
    protected void onBackClick(View view) {
        if (binding7.wvContext.canGoBack()) {
            binding7.wvContext.goBack();
        } else {
            super.onBackClick(view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding7 = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding7.getRoot());

        setTitleRes(R.string.title_privacy_policy);
        binding7.wvContext.loadUrlWithUser(UrlPaths.policyUrl);
        bindClicks(binding7.btnSure);
    }

    @Override
    protected void onPause() {
        binding7.wvContext.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        binding7.wvContext.onResume();
        super.onResume();
    }

    @Override
    public void onViewClicked(View v) {
        finish();
    }
}
