/*
 * Shows the wrong-answer questions of one exam as ViewPager pages, one question per page, and lets
 * the user redo them. On a fresh start the questions come from ExamPresenter.reformQuestions.
 * After a configuration change they come from the retained Bundle. bindTestData or restoreState
 * wraps them into model.QuestionItem entries for LessonQuesErrorsAdapter. After bindTestData,
 * testData and testModules share the same question objects, so onRedoResult can update one in
 * place. EventBus handlers, live between register in onCreate and unregister in onDestroy, refresh
 * the collect state, submit redone answers and jump to questions picked on the answer card.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityLessonQuesErrorsBinding;
import com.welmenix.solnenia.entity.request.AnswerRequest2;
import com.welmenix.solnenia.entity.request.ExamRequest;
import com.welmenix.solnenia.entity.response.QuestionItem;
import com.welmenix.solnenia.guide.CollectGuide;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.ExamPresenter;
import com.welmenix.solnenia.tool.GuideHelper;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.adapter.exam.LessonQuesErrorsAdapter;
import com.welmenix.solnenia.ui.view.test.AnswerCardView;
import com.welmenix.solnenia.ui.view.test.BaseTestView;
import com.welmenix.solnenia.ui.view.test.TestSettingView;

import java.util.ArrayList;

import event.AnswerCardClickEvent;
import event.AnswerCardCloseEvent;
import event.CollectChangedEvent;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 错题本
 */
public class LessonQuesErrorsActivity extends BaseActivity {
    /**
     * Intent extra keys read in init: the title fills nameText, and the exam id, 0 when absent,
     * goes into the ExamRequest.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_EXAM_ID = "exam_id";

    ActivityLessonQuesErrorsBinding binding;

    /**
     * Raw questions as returned by the server; it becomes null when bindTestData receives null,
     * and then saveState stores nothing.
     */
    private ArrayList<QuestionItem> testData = new ArrayList<>();
    /**
     * Wrapped entries handed to the adapter, one per element of testData in the same order, each
     * with an isDone flag.
     */
    private ArrayList<model.QuestionItem> testModules = new ArrayList<>();
    private int examId;
    private LessonQuesErrorsAdapter adapter;
    private ExamPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLessonQuesErrorsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Paired with unregister in onDestroy, so the @Subscribe handlers below stay active for
        // the activity's whole lifetime.
        EventBus.getDefault().register(this);

        init();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void init() {
        binding.titleText.setText("错题本");

        Intent intent = getIntent();
        examId = intent.getIntExtra(EXTRA_EXAM_ID, 0);
        String name = intent.getStringExtra(EXTRA_TITLE);
        // A missing or empty title leaves nameText blank instead of showing null.
        if (TextUtils.isEmpty(name)) {
            binding.nameText.setText("");
        } else {
            binding.nameText.setText(name);
        }
        presenter = new ExamPresenter(this);

        adapter = new LessonQuesErrorsAdapter(this);
        // The adapter starts with the size the settings view currently holds, so the first pages
        // match the setting.
        adapter.setTextSize(binding.testSettingView.getTextSize());
        binding.itemPager.setAdapter(adapter);

        // Holds the Bundle returned by onRetainCustomNonConfigurationInstance before a
        // configuration change, or null on a fresh start. An empty Bundle means saveState had
        // nothing to store, so it is treated like null and the questions are fetched again.
        Bundle data = (Bundle) getLastCustomNonConfigurationInstance();
        if (data != null && data.isEmpty()) {
            data = null;
        }
        if (data == null) {
            ExamRequest request = new ExamRequest();
            request.examId = examId;
            // Only the success path is overridden; the response list goes straight to
            // bindTestData.
            presenter.reformQuestions(request, new HandleErrorObserver<ApiResponse<ArrayList<QuestionItem>>>() {
                @Override
                public void onSuccess(ApiResponse<ArrayList<QuestionItem>> response) {
                    bindTestData(response.getData());
                }
            });
        }

        binding.itemPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Page views are looked up by a tag equal to their position; the answer-card page
                // is given the current data list each time it is selected, and its button is
                // hidden.
                updatePageIndicator(i);
                View view = binding.itemPager.findViewWithTag(i);
                if (view instanceof AnswerCardView) {
                    AnswerCardView answerCardView = (AnswerCardView) view;
                    answerCardView.setAnswerData(adapter.getDataList());
                    answerCardView.setButtonVisible(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        //  题设置
        binding.testSettingView.setCanCollect(true);
        // The panel starts hidden; the set button toggles it and onDispose hides it again.
        binding.testSettingView.setVisibility(View.GONE);
        binding.testSettingView.refreshNightMode();
        binding.testSettingView.setSettingSelectListener(new TestSettingView.SettingSelectListener() {
            @Override
            public void onDispose() {
                binding.testSettingView.setVisibility(View.GONE);
            }

            @Override
            public void onTextSizeSelected(int textSize) {
                // The size is stored in the adapter for pages created later, then applied to each
                // page view that findViewWithTag still finds; positions without an attached view
                // return null and are skipped.
                adapter.setTextSize(textSize);
                //  重新设置当前试题View的字体大小
                for (int index = 0; index < adapter.getCount(); index++) {
                    View view = binding.itemPager.findViewWithTag(index);
                    if (view instanceof BaseTestView) {
                        ((BaseTestView) view).setTextSize(textSize);
                    }
                }
            }

            @Override
            public void onCollectClick() {
                // Collecting acts only on the view of the page currently shown.
                int position = binding.itemPager.getCurrentItem();
                View view = binding.itemPager.findViewWithTag(position);
                if (view instanceof BaseTestView) {
                    ((BaseTestView) view).requestCollect();
                }
            }
        });

        new GuideHelper(this)
                .setSteps(new CollectGuide(binding.setButton))
                .show("lessonqueserrors");

        //  恢复页面状态
        if (data != null) {
            // Only a non-empty retained Bundle gets here, and in that case no network request was
            // sent above.
            restoreState(data);
        }

        bindClicks(binding.backButton, binding.setButton, binding.titleText);
    }

    /**
     * 恢复保存的页面数据
     */
    protected void restoreState(Bundle bundle) {
        if (bundle != null) {
            int position = bundle.getInt("pos");
            // The keys must match those written by saveState; the restored module list becomes the
            // adapter's data.
            testData = (ArrayList<QuestionItem>) bundle.getSerializable("test_data");
            testModules = (ArrayList<model.QuestionItem>) bundle.getSerializable("test_data_modules");
            adapter.setDataList(testModules);
            binding.itemPager.setCurrentItem(position);
            adapter.notifyDataSetChanged();
            updatePageIndicator(position);
        }
    }

    /**
     * 数据转换
     */
    public void bindTestData(ArrayList<QuestionItem> data) {
        // testData is replaced even by null, which saveState then treats as nothing to store.
        testData = data;
        if (testData == null) {
            return;
        }

        // testModules is not cleared for an empty list; on first load it is still empty, so
        // updatePageIndicator(0) takes its blank branch and shows the plain title.
        if (testData.size() <= 0) {
            updatePageIndicator(0);
            return;
        }

        testModules.clear();
        for (int index = 0; index < testData.size(); index++) {
            model.QuestionItem module = new model.QuestionItem();
            module.testData = testData.get(index);
            // 状态为空或0时，按用户选择判断是否已作答
            if (module.testData.status == null || module.testData.status == 0) {
                if (module.testData.user_choice == null || module.testData.user_choice.isEmpty()) {
                    module.isDone = false;
                } else {
                    module.isDone = true;
                }
            } else {
                module.isDone = true;
            }
            testModules.add(module);
        }

        adapter.setDataList(testModules);
        adapter.notifyDataSetChanged();

        updatePageIndicator(0);
    }

    /**
     * 更新标题
     */
    private void updatePageIndicator(int position) {
        // position is zero-based. An index at or past the end clears the counters, turns
        // collecting off and restores the plain title. Otherwise, with position 2 of 10 items, the
        // counters read "3" and "/10", collecting is enabled and the title becomes a button
        // background with no text.
        if (testModules != null) {
            if (testModules.size() <= position) {
                binding.currentNumText.setText("");
                binding.totalNumText.setText("");
                binding.testSettingView.setCanCollect(false);
                binding.titleText.setBackground(null);
                binding.titleText.setText("错题本");
            } else {
                binding.currentNumText.setText(position + 1 + "");
                binding.totalNumText.setText("/" + testModules.size());
                binding.testSettingView.setCanCollect(true);
                binding.titleText.setBackgroundResource(R.drawable.answer_card_btn_selector);
                binding.titleText.setText("");
                updateCollectState(position);
            }
        }
    }

    private void updateCollectState(int position) {
        // Positions past the adapter's list are ignored; collect_status 1 marks the question as
        // collected, and any other value as not collected.
        if (position < adapter.getDataList().size()) {
            QuestionItem item = adapter.getDataList().get(position).testData;
            binding.testSettingView.setCollected(item.collect_status == 1);
        }
    }

    /**
     * 页面状态保存（配置变化时数据不被清空）
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Always returns a Bundle, possibly empty; init treats an empty one as no saved state.
        Bundle bundle = new Bundle();
        saveState(bundle);
        return bundle;
    }

    protected void saveState(Bundle bundle) {
        // Nothing is stored before the adapter exists or while testData is null.
        if (adapter == null || testData == null) {
            return;
        }
        bundle.putInt("pos", binding.itemPager.getCurrentItem());
        bundle.putSerializable("test_data", testData);
        bundle.putSerializable("test_data_modules", testModules);
    }

    /**
     * 收藏/取消收藏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectEvent(CollectChangedEvent event) {
        // Only an event whose id equals the id of the question on the current page refreshes the
        // collect icon; events for other questions are ignored.
        if (adapter != null) {
            int position = binding.itemPager.getCurrentItem();
            if (position < adapter.getDataList().size()) {
                final QuestionItem item = adapter.getDataList().get(position).testData;
                if (event.id == item.id) {
                    binding.testSettingView.setCollected(item.collect_status == 1);
                }
            }
        }
    }

    /**
     * 提交重做的答案
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnswerSubmitted(AnswerCardCloseEvent event) {
        // A request is sent only for a submitted answer-card close that carries an item; the
        // question is sent by its error_id, and the reply is merged by onRedoResult.
        if (event.submitted && event.item != null) {
            AnswerRequest2 request = new AnswerRequest2();
            request.quesId = event.item.testData.error_id;
            request.answers = event.item.myAnswer;
            presenter.submitQuestion(request, new HandleErrorObserver<ApiResponse<QuestionItem>>() {
                @Override
                public void onSuccess(ApiResponse<QuestionItem> response) {
                    onRedoResult(response.getData());
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpToQuestion(AnswerCardClickEvent event) {
        // Ignored once the activity is finishing or when the event is marked skipped.
        if (isFinishing()) {
            return;
        }
        if (event.skipped) {
            return;
        }
        if (adapter != null) {
            // The first question matching both id and type is used; its index is clamped to the
            // range 0 to getCount(), and the pager moves only when the adapter has pages.
            for (int index = 0; index < adapter.getDataList().size(); index++) {
                QuestionItem item = adapter.getDataList().get(index).testData;
                if (item != null && item.id == event.id && item.type == event.type) {
                    int pos = Math.max(0, index);
                    pos = Math.min(adapter.getCount(), pos);
                    // 跳转到选择的题
                    if (adapter.getCount() > 0) {
                        binding.itemPager.setCurrentItem(pos, true);
                    }
                    return;
                }
            }
        }
    }

    /**
     * 重做结果返回，更新对应试题
     */
    public void onRedoResult(QuestionItem result) {
        // The first question with the same error_id gets the result copied into it in place. After
        // bindTestData the wrapped entries point at the same objects, so notifyDataSetChanged
        // redraws it. No match changes nothing.
        if (isFinishing()) {
            return;
        }
        if (result == null) {
            return;
        }
        for (int i = 0; i < testData.size(); i++) {
            if (testData.get(i).error_id == result.error_id) {
                testData.get(i).copyFrom(result);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_test_back:
                finish();
                break;

            case R.id.txt_title:
                //  跳转到答题卡的最后一题
                if (adapter == null) {
                    return;
                }

                // Animated jump to the last page, getCount() - 1.
                binding.itemPager.setCurrentItem(adapter.getCount() - 1, true);
                break;

            case R.id.btn_test_set:
                // Toggles the settings panel between VISIBLE and GONE.
                binding.testSettingView.setVisibility(binding.testSettingView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
