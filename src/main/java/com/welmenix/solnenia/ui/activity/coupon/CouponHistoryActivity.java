/*
 * Shows coupon history in two tabs, "已使用" and "已过期", each backed by a CouponHistoryFragment
 * created with its own pair of arguments. setupViewPager fills the pager adapter, and the tab
 * layout is then linked to the pager so the tabs take their titles from it. The back button closes
 * the screen; the redeem button opens ConvertCouponActivity once checkLogin passes.
 */
package com.welmenix.solnenia.ui.activity.coupon;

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
import com.welmenix.solnenia.ui.fragment.coupon.CouponHistoryFragment;
import com.solnenia.commonutil.ClickUtils;

/**
 * 优惠券历史
 */

public class CouponHistoryActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_convert)
    TextView btnConvert;
    @BindView(R.id.tl_coupon_history)
    TabLayout tlCouponHistory;
    @BindView(R.id.vp_coupon_history)
    ViewPager vpCouponHistory;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_history);
        ButterKnife.bind(this);

        // Even when the pager is missing and gets no adapter, the tab layout is still linked to it
        // below.
        if (vpCouponHistory != null) {
            setupViewPager(vpCouponHistory);
        }
        //给TabLayout设置ViewPager
        tlCouponHistory.setTabMode(TabLayout.MODE_FIXED);
        // Linking must follow setupViewPager, because the tabs are created from the adapter that
        // is already on the pager.
        tlCouponHistory.setupWithViewPager(vpCouponHistory);
    }

    /**
     * 设置顶部标签栏
     * @param viewPager
     */
    private void setupViewPager(ViewPager viewPager) {
        TablayoutPagerAdapter adapter = new TablayoutPagerAdapter(getSupportFragmentManager());
        // Tabs appear in the order the fragments are added, so the "used" tab comes first.
        adapter.addFragment(CouponHistoryFragment.newInstance(-1,2), "已使用");
        adapter.addFragment(CouponHistoryFragment.newInstance(2, 1), "已过期");
        viewPager.setAdapter(adapter);
    }

    @OnClick({R.id.btn_back, R.id.btn_convert})
    public void onViewClicked(View view) {
        if(ClickUtils.isFastClick())return;
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_convert:
                // If checkLogin fails, the redeem screen is not opened.
                if (!checkLogin()) return;
                startActivity(new Intent(this,ConvertCouponActivity.class));
                break;
        }
    }
}
