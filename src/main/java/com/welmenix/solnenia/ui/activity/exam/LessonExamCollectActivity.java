/*
 * Pages through favorited questions that were passed in as a list, one per ViewPager page. It
 * shows an "n/total" counter, and a settings panel that controls text size and favoriting. init
 * reads the questions and a target id from the intent, wires the pager and panel, and opens on the
 * question with that id. After a configuration change it restores from the retained bundle
 * instead. Every page change calls updateProgress, which refreshes the counter and the panel's
 * favorite state. The activity is registered on the EventBus from onCreate to onDestroy, so
 * favorite changes made elsewhere update the panel.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityLessonExamCollectBinding;
import com.welmenix.solnenia.entity.response.QuestionItem;
import com.welmenix.solnenia.guide.CollectGuide;
import com.welmenix.solnenia.tool.GuideHelper;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.adapter.exam.LessonExamCollectAdapter;
import com.welmenix.solnenia.ui.view.test.BaseTestView;
import com.welmenix.solnenia.ui.view.test.TestSettingView;

import java.util.ArrayList;

import event.CollectChangedEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 试题收藏
 */
public class LessonExamCollectActivity extends BaseActivity {
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_SELECT_ID = "select_id";
    ActivityLessonExamCollectBinding binding;
    /**
     * Comes from the intent or from a retained bundle, and stays null when neither supplies a
     * usable list. Every method that reads it checks for null first.
     */
    private ArrayList<QuestionItem> questions;
    private LessonExamCollectAdapter adapter;

    private void init() {
        Intent intent = getIntent();
        try {
            if (intent.hasExtra(EXTRA_DATA)) {
                questions = (ArrayList<QuestionItem>) intent.getSerializableExtra(EXTRA_DATA);
            } else {
                questions = null;
            }
        }  catch (Exception e) {
            questions = null;
        }

        // If no question has this id, showQuestion is never called on a fresh start, so the
        // adapter gets no data and the counter is not set here.
        int selectId = intent.getIntExtra(EXTRA_SELECT_ID, 0);

        adapter = new LessonExamCollectAdapter(LessonExamCollectActivity.this);
        // The adapter starts with the panel's current size, so pages created later use it without
        // help from the listener below.
        adapter.setTextSize(binding.viewLessonExamCollectSetting.getTextSize());
        binding.vpLessonExamCollectItem.setAdapter(adapter);
        binding.vpLessonExamCollectItem.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateProgress(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The bundle that onRetainCustomNonConfigurationInstance returned before a configuration
        // change, or null on a fresh start. It is read here but used only at the end of init.
        Bundle bundle = (Bundle) getLastCustomNonConfigurationInstance();
        binding.viewLessonExamCollectSetting.setCanCollect(true);
        binding.viewLessonExamCollectSetting.setVisibility(View.GONE);
        binding.viewLessonExamCollectSetting.refreshNightMode();
        binding.viewLessonExamCollectSetting.setSettingSelectListener(new TestSettingView.SettingSelectListener() {
            @Override
            public void onTextSizeSelected(int textSize) {
                adapter.setTextSize(textSize);
                // Pages are found by a tag equal to their position. Only pages the pager currently
                // holds are found; the rest get the size from the adapter when they are created.
                for (int i = 0; i < adapter.getCount(); ++i) {
                    View v = binding.vpLessonExamCollectItem.findViewWithTag(i);
                    if (v instanceof BaseTestView) {
                        ((BaseTestView)v).setTextSize(textSize);
                    }
                }
            }

            @Override
            public void onCollectClick() {
                int pos = binding.vpLessonExamCollectItem.getCurrentItem();
                // Asks only the visible page to toggle its favorite. The panel is updated later,
                // through onCollectChanged.
                View v = binding.vpLessonExamCollectItem.findViewWithTag(pos);
                if (v instanceof BaseTestView) {
                    ((BaseTestView)v).requestCollect();
                }
            }

            @Override
            public void onDispose() {
                binding.viewLessonExamCollectSetting.setVisibility(View.GONE);
            }
        });

        GuideHelper helper = new GuideHelper(LessonExamCollectActivity.this);
        helper.setSteps(
                new CollectGuide(binding.btnLessonExamCollectSet))
                .show("lessonexamcollect");

        bindClicks(binding.btnLessonExamCollectSet, binding.btnLessonExamCollectBack);

        // A retained bundle takes priority over the intent's target id, so rotation keeps the page
        // the user was on.
        if (bundle != null) {
            restoreState(bundle);
        } else if (questions != null && questions.size() > 0) {
            for (int i = 0; i < questions.size(); ++i) {
                if (questions.get(i).id == selectId) {
                    showQuestion(i);
                    break;
                }
            }
        }
    }

    /**
     * Guarded because the adapter's list can be shorter than the position, for example before any
     * data has been set.
     */
    private void updateCollectState(int position) {
        if (position < adapter.getDataList().size()) {
            QuestionItem q = adapter.getDataList().get(position);
            binding.viewLessonExamCollectSetting.setCollected(q.collect_status == 1);
        }
    }

    /**
     * Clamps a position that is too large to the last page: with 5 questions, position 7 becomes
     * 4. The adapter's data is set before the current item, so the pager has pages to move to.
     * With an empty list only the counter is reset.
     */
    private void showQuestion(int selectPos) {
        if (questions == null) {
            return;
        }

        if (questions.size() <= 0) {
            updateProgress(0);
            return;
        }

        if (questions.size() <= selectPos) {
            selectPos = questions.size() - 1;
        }

        adapter.setDataList(questions);
        binding.vpLessonExamCollectItem.setCurrentItem(selectPos);
        adapter.notifyDataSetChanged();
        updateProgress(selectPos);
    }

    /**
     * Shows the position from 1, so position 2 of 5 reads "3/5". With no questions the counter
     * reads "0/0" and favoriting is turned off.
     */
    private void updateProgress(int currentPos) {
        if (questions == null || questions.size() <= 0) {
            binding.txtLessonExamCollectTitle.setText("0/0");
            binding.viewLessonExamCollectSetting.setCanCollect(false);
            return;
        }

        binding.txtLessonExamCollectTitle.setText((currentPos + 1)+ "/" + questions.size());
        binding.viewLessonExamCollectSetting.setCanCollect(true);
        updateCollectState(currentPos);
    }

    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_lesson_exam_collect_back:
                finish();
                break;
            case R.id.btn_lesson_exam_collect_set:
                binding.viewLessonExamCollectSetting.setVisibility(binding.viewLessonExamCollectSetting.getVisibility() == View.GONE ? View.VISIBLE:View.GONE);
                break;
        }
    }

    /**
     * Reads the keys "pos" and "test_data", which saveState writes. A bundle saved while nothing
     * was loaded has neither key, so questions becomes null and showQuestion returns at once.
     */
    protected void restoreState(Bundle savedInstanceState) {
        if(savedInstanceState != null) {
            int pos = savedInstanceState.getInt("pos");
            questions =  (ArrayList<QuestionItem>) savedInstanceState.getSerializable("test_data");
            showQuestion(pos);
        }
    }

    /**
     * Acts only when the event's id is the current page's question. It shows whatever
     * collect_status that item carries when the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectChanged(CollectChangedEvent event) {
        if (adapter == null) {
            return;
        }
        int currentPos = binding.vpLessonExamCollectItem.getCurrentItem();
        if (currentPos < adapter.getDataList().size()) {
            QuestionItem qi = adapter.getDataList().get(currentPos);
            if (event.id == qi.id) {
                binding.viewLessonExamCollectSetting.setCollected(qi.collect_status == 1);
            }
        }
    }

    /**
     * Writes nothing while there is no adapter or question list, which leaves the bundle empty.
     */
    protected void saveState(Bundle bundle) {
        if (adapter == null || questions == null) {
            return;
        }

        bundle.putInt("pos", binding.vpLessonExamCollectItem.getCurrentItem());
        bundle.putSerializable("test_data", questions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLessonExamCollectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered before init and unregistered in onDestroy, so events are received for the
        // whole life of the activity. Until init has created the adapter, onCollectChanged returns
        // early.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Always returns a bundle, even an empty one, so init sees a non-null bundle after any
     * configuration change.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        Bundle bundle = new Bundle();
        saveState(bundle);
        return bundle;
    }
}
