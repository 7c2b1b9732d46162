/*
 * Shows wrong questions to redo in two tabs, exam-and-homework errors and question-bank practice
 * errors. Each tab is a fragment created with the same id string read from the intent. The id is
 * passed on as read, so a missing extra gives both fragments null.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.content.Intent;
import android.os.Bundle;

import com.welmenix.solnenia.databinding.ActivityLessonQuesErrorsListBinding;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.TablayoutPagerAdapter;
import com.welmenix.solnenia.ui.fragment.exam.LessonExamErrorsFragment;
import com.welmenix.solnenia.ui.fragment.exam.LessonExamRushErrorsFragment;

/**
 * 错题列表
 */
public class LessonQuesErrorsListActivity extends BaseToolBarActivity {
    public static final String EXTRA_ID = "id";
    ActivityLessonQuesErrorsListBinding binding;

    private String targetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLessonQuesErrorsListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        setTitleText("错题重做");

        Intent intent = getIntent();
        targetId = intent.getStringExtra(LessonQuesErrorsListActivity.EXTRA_ID);
        setupTabs();

    }

    private void setupTabs() {
        // The TabLayout is linked before the adapter is set; it takes the adapter's page titles
        // once setAdapter runs.
        binding.tabLayout.setupWithViewPager(binding.examErrorPager);
        TablayoutPagerAdapter adapter = new TablayoutPagerAdapter(getSupportFragmentManager());
        //  作业考试&题库刷题
        adapter.addFragment(LessonExamErrorsFragment.newInstance(targetId), "作业考试");
        adapter.addFragment(LessonExamRushErrorsFragment.newInstance(targetId), "题库刷题");
        binding.examErrorPager.setAdapter(adapter);
    }
}
