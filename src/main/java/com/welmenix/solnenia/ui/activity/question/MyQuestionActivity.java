/*
 * Shows the user's questions as two tabs inside a ViewPager linked to a TabLayout, each tab
 * holding a MyQuestionIndexFragment created with a different status code (1 and 2). onCreate must
 * set the layout and bind the views before building the pager, because both widgets come from that
 * layout.
 */
package com.welmenix.solnenia.ui.activity.question;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.TablayoutPagerAdapter;
import com.welmenix.solnenia.ui.fragment.question.MyQuestionIndexFragment;

/**
 * 我的提问
 */
public class MyQuestionActivity extends BaseToolBarActivity {

    @BindView(R.id.tl_my_question) TabLayout tlMyQuestion;
    @BindView(R.id.vp_my_question) ViewPager vpMyQuestion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_question);
        ButterKnife.bind(this);

        setTitleText("我的提问");

        if (vpMyQuestion != null){
            setupViewPager(vpMyQuestion);
        }
        // Tab labels come from the titles given to addFragment, so the adapter has to be set
        // before this call.
        tlMyQuestion.setupWithViewPager(vpMyQuestion);
    }

    private void setupViewPager(ViewPager mViewPager) {
        TablayoutPagerAdapter adapter = new TablayoutPagerAdapter(getSupportFragmentManager());
        // The order of the addFragment calls decides the tab order: tab 0 gets status 1 and tab 1
        // gets status 2.
        adapter.addFragment(MyQuestionIndexFragment.newInstance(1), "待解答");
        adapter.addFragment(MyQuestionIndexFragment.newInstance(2), "已解答");
        mViewPager.setAdapter(adapter);
    }
}
