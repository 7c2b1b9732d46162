/*
 * Inflates its layout through view binding, loads the help centre address with the web view's
 * loadUrlWithUser and registers the feedback button with bindClicks; onViewClicked then handles
 * that button. The web view pauses and resumes along with the activity and is destroyed in
 * onReleaseResources, so binding must stay set until that call.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welmenix.solnenia.UrlPaths;
import com.welmenix.solnenia.databinding.ActivityHelpCenterBinding;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;

/**
 * 帮助中心: the help centre web page, with a button to the feedback screen.
 */
public class HelpCenterActivity extends BaseToolBarActivity {
    ActivityHelpCenterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned before setContentView and before the web view is used, because every
        // later method reads binding.wvContext.
        binding = ActivityHelpCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText("帮助中心");

        binding.wvContext.loadUrlWithUser(UrlPaths.helpCenterUrl);
        bindClicks(binding.btnFeedback);
    }

    @Override
    protected void onReleaseResources() {
        binding.wvContext.destroyWebView();
    }

    /** Goes back in the page history first, then closes the screen. */
    @Override
    protected void onBackClick(View view) {
        if (binding.wvContext.canGoBack()) {
            binding.wvContext.goBack();
        } else {
            super.onBackClick(view);
        }
    }

    @Override
    protected void onPause() {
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
        // The check compares by identity, so only the bound feedback button opens FeedbackActivity
        // and any other view passed in is ignored.
        if (v == binding.btnFeedback) {
            startActivity(new Intent(this, FeedbackActivity.class));
        }
    }
}
