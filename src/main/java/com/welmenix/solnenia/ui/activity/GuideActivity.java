/*
 * First-run intro screen that pages through three drawables in a ViewPager and records the "guide"
 * flag as soon as it opens. The close button sends a user without a session to TempMainActivity. A
 * logged-in user goes to MainActivity, or to school selection through pickSchool when no valid
 * user id is stored.
 */
package com.welmenix.solnenia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityGuideViewBinding;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.ui.activity.account.TempMainActivity;
import com.welmenix.solnenia.ui.adapter.GuideAdapter;
import com.solnenia.commonutil.SpUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class GuideActivity extends BaseActivity {

    ActivityGuideViewBinding binding;

    /**
     * Pages show in this order, one image per page.
     */
    private ArrayList<Integer> guideImages = new ArrayList<>(Arrays.asList(
            R.drawable.guide_01,
            R.drawable.guide_02,
            R.drawable.guide_03
    ));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityGuideViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Stored on open rather than on close, so leaving the screen any other way still counts it
        // as seen.
        SpUtils.put(this, "guide", true);
        GuideAdapter adapter = new GuideAdapter(guideImages, this);
        binding.vpGuide.setAdapter(adapter);
        bindClicks(binding.btnClose);
    }

    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        if (view.getId() == R.id.btn_close) {
            // Guards against a second tap while the first is already navigating away.
            if (isFinishing()) {
                return;
            }
            UserInfoManager userInfoManager = UserInfoManager.getInstance();
            if (userInfoManager.isLoggedIn()) {
                if (!UserInfoManager.getInstance().hasValidUserId()) {
                    // pickSchool finishes this screen only after the school list loads; if that
                    // fails, the guide stays open.
                    pickSchool();
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
            } else {
                startActivity(new Intent(this, TempMainActivity.class));
                finish();
            }
        }
    }
}
