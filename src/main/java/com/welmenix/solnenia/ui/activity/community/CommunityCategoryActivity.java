/*
 * Shows a screen whose toolbar title comes from the "title" intent extra and whose navigation icon
 * acts as the back button. Views are bound in onCreate right after setContentView, and initEvent
 * must run after that binding because it uses the bound views.
 */
package com.welmenix.solnenia.ui.activity.community;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.activity.BaseActivity;

public class CommunityCategoryActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_community_category);
        ButterKnife.bind(this);
        initEvent();
    }

    private void initEvent() {
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
