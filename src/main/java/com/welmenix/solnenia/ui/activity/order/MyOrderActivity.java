/*
 * Shows the user's orders in a fixed tab row over a view pager, one order-list fragment per status
 * filter.
 */
package com.welmenix.solnenia.ui.activity.order;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.TablayoutPagerAdapter;
import com.welmenix.solnenia.ui.fragment.order.MyOrderAllFragment;

public class MyOrderActivity extends BaseToolBarActivity {

    @BindView(R.id.tab_my_order)
    TabLayout mTabs;
    @BindView(R.id.vp_my_order)
    ViewPager mViewpager;

    /**
     * Tab position and the value passed to newInstance differ: the five tabs get 0, 1, 3, 4 and 2
     * in that order, so the third tab, for example, gets 3. Values 1 to 4 are the same order_zt
     * codes MyOrderDetailActivity checks.
     */
    private void setupViewPager(ViewPager viewPager) {
        TablayoutPagerAdapter adapter = new TablayoutPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(MyOrderAllFragment.newInstance(0), "全部");
        adapter.addFragment(MyOrderAllFragment.newInstance(1), "待付款");
        adapter.addFragment(MyOrderAllFragment.newInstance(3), "待评价");
        adapter.addFragment(MyOrderAllFragment.newInstance(4), "已评价");
        adapter.addFragment(MyOrderAllFragment.newInstance(2), "已取消");
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        setTitleRes(R.string.title_my_order);
        if (null != mViewpager) {
            setupViewPager(mViewpager);
        }
        // Fixed mode splits the row's width among all five tabs rather than scrolling.
        mTabs.setTabMode(TabLayout.MODE_FIXED);
        mTabs.setupWithViewPager(mViewpager);
    }
}
