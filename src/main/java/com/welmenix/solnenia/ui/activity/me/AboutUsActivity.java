/*
 * Shows the about screen: onCreate inflates the layout, sets the title and fills the version label
 * from AppUtils.getVersionName. If that call throws, the label falls back to the fixed text
 * "V1.0". Clicks on the user agreement and privacy policy rows are routed through bindClicks to
 * onViewClicked, which opens the matching activity.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityAboutUsBinding;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.activity.account.PrivacyPolicyActivity;
import com.welmenix.solnenia.ui.activity.account.UserAgreementActivity;
import com.solnenia.commonutil.AppUtils;

public class AboutUsActivity extends BaseToolBarActivity {
    private String version;
    ActivityAboutUsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTitleRes(R.string.title_about_us);
        try {
            // The field is read only here to build the label, so a version name of 2.3.1 shows as
            // "V2.3.1".
            version = AppUtils.getVersionName(this);
            binding.version.setText("V" + version);
        } catch (Exception e) {
            binding.version.setText("V1.0");
        }
        bindClicks(binding.userAgreement, binding.privacyPolicy);
    }


    @Override
    public void onViewClicked(View v) {
        // Ids other than the two bound rows fall through and do nothing.
        switch (v.getId()) {
            case R.id.user_agreement:
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;
            case R.id.privacy_policy:
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                break;
        }
    }

}
