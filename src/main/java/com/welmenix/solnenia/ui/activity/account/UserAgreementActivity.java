package com.welmenix.solnenia.ui.activity.account;

import android.os.Bundle;
import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityUserAgreementBinding;
import com.welmenix.solnenia.UrlPaths;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;

/**
 * 用户协议
 */
public class UserAgreementActivity extends BaseToolBarActivity {
    public static final String PAGE_AGREEMENT = "agree";
    ActivityUserAgreementBinding binding8;

    @Override
    protected void onReleaseResources() {
        binding8.wvContext.destroyWebView();
    }

    @Override
    protected void onBackClick(View view) {
        if (binding8.wvContext.canGoBack()) {
            binding8.wvContext.goBack();
        } else {
            super.onBackClick(view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding8 = ActivityUserAgreementBinding.inflate(getLayoutInflater());
        setContentView(binding8.getRoot());
        setTitleRes(R.string.title_user_agreement);

        binding8.wvContext.loadUrlWithUser(UrlPaths.agreementUrl);
        bindClicks(binding8.btnSure);
    }

    @Override
    protected void onPause() {
        binding8.wvContext.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        binding8.wvContext.onResume();
        super.onResume();
    }

    @Override
    public void onViewClicked(View v) {
        finish();
    }
}
