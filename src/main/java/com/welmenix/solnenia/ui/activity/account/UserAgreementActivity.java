/*
 * Shows the user agreement in a web view loaded through loadUrlWithUser. The toolbar back button
 * walks back through web history first, and the confirm button closes the screen.
 */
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
    /**
     * Page name placed after the app scheme in the login screen's agreement link.
     */
    public static final String PAGE_AGREEMENT = "agree";
    ActivityUserAgreementBinding binding;

    /**
     * Destroys the web view when the base class releases resources, so it is torn down together
     * with the screen.
     */
    @Override
    protected void onReleaseResources() {
        binding.wvContext.destroyWebView();
    }

    @Override
    protected void onBackClick(View view) {
        if (binding.wvContext.canGoBack()) {
            binding.wvContext.goBack();
        } else {
            super.onBackClick(view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserAgreementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleRes(R.string.title_user_agreement);

        binding.wvContext.loadUrlWithUser(UrlPaths.agreementUrl);
        bindClicks(binding.btnSure);
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity, and on resume it is resumed before the
        // activity, so it follows the screen's lifecycle.
        binding.wvContext.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        binding.wvContext.onResume();
        super.onResume();
    }

    @Override
    public void onViewClicked(View v) {
        finish();
    }
}
