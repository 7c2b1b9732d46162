/*
 * Shows two tabs over a ViewPager for the open id passed in: one to fill in a new account and one
 * to bind an existing account. onCreate reads the open id and the bind type from the launching
 * intent and passes both to the two pages. Leaving through the cancel button or through back
 * reports RESULT_CANCELED to the caller.
 */
package com.welmenix.solnenia.ui.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.adapter.TablayoutPagerAdapter;
import com.welmenix.solnenia.ui.fragment.account.BindAccountFragment;
import com.welmenix.solnenia.ui.fragment.account.PerfectAccountFragment;

public class BindAccountActivity extends BaseActivity {

    public static final String EXTRA_BIND_TYPE = "bind_type";
    public static final String EXTRA_OPEN_ID = "open_id";

    private String openId;
    private int bindType;

    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.tab_bind_account)
    TabLayout mTabBindAccount;
    @BindView(R.id.viewpager_bind_account)
    ViewPager mVPBindAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_account);
        ButterKnife.bind(this);
        //获取穿过来的openId
        Intent intent = getIntent();
        this.openId = intent.getStringExtra(EXTRA_OPEN_ID);
        // A missing bind type arrives as -1 and a missing open id arrives as null, and both are
        // forwarded to the pages unchanged.
        this.bindType = intent.getIntExtra(EXTRA_BIND_TYPE,-1);

        //处理ViewPage
        if (mVPBindAccount!=null) {
            mTabBindAccount.setupWithViewPager(mVPBindAccount);
        }
        setupViewPager(mVPBindAccount);
    }

    private void setupViewPager(ViewPager viewPager) {
        TablayoutPagerAdapter adapter = new TablayoutPagerAdapter(getSupportFragmentManager());
        // Page order fixes tab order: index 0 fills in account info and index 1 binds an existing
        // account. The open id is passed as a token to the first page and as a session id to the
        // second.
        adapter.addFragment(PerfectAccountFragment.newInstance().setToken(openId).setType(bindType), "完善账号信息");
        adapter.addFragment(BindAccountFragment.newInstance().setSessionId(openId).setType(bindType), "绑定已有账号");
        viewPager.setAdapter(adapter);
    }

    @OnClick(R.id.cancel)
    public void onClick(View view) {
        if (view.getId() == R.id.cancel) {
            // The result is set before finish so that the caller receives the cancel.
            setResult(Activity.RESULT_CANCELED);
            this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Must come before super.onBackPressed, which finishes the activity.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }
}
