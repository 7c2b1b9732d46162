/*
 * Message center with two tabs, organization messages and system notices, each a fragment in a
 * ViewPager linked to a TabLayout. Login is required: when checkLogin fails, the activity closes
 * before any page is created.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityMyMessageBinding;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.TablayoutPagerAdapter;
import com.welmenix.solnenia.ui.fragment.me.OrganizationFragment;
import com.welmenix.solnenia.ui.fragment.me.SystemNoticeFragment;
import com.google.android.material.tabs.TabLayout;

public class MyMessageActivity extends BaseToolBarActivity {

    ActivityMyMessageBinding binding;

    private void setupViewPager(ViewPager viewPager) {
        TablayoutPagerAdapter adapter = new TablayoutPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(OrganizationFragment.newInstance(), "机构消息");
        adapter.addFragment(SystemNoticeFragment.newInstance(), "系统消息");
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTitleRes(R.string.title_my_message);
        // The toolbar is styled before the login check, so the styling applies even if the screen
        // closes at once.
        setToolbarColor(getColor(R.color.appbasecolor));
        setTitleColor(getColor(R.color.white));
        getTitleView().setBackgroundResource(R.drawable.btn_back_white);

        // Returning right after finish stops the fragments from being added to a closing activity.
        if (!checkLogin()) {
            finish();
            return;
        }

        ViewPager viewPager = binding.viewpager;
        if (viewPager != null) {
            setupViewPager(viewPager);
        }

        // The tabs take their pages from the adapter set above, in the same order.
        binding.tabs.setTabMode(TabLayout.MODE_FIXED);
        binding.tabs.setupWithViewPager(binding.viewpager);
    }
}
