/*
 * Runs a test screen in one of several modes: answering (0), full analysis (1 or 2), or otherwise
 * wrong-answer analysis (the result screen sends 3). init reads the intent, then either requests
 * the questions for the mode or, after a configuration change, restores the retained list.
 * setContent turns the reply into question items for the paged adapter, and the pages past the
 * questions hold the answer card. EventBus events move between questions and request submission,
 * and a confirmed submission goes through TestSubmitObserver to openResult.
 */
package com.welmenix.solnenia.ui.activity.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityTestBinding;
import com.welmenix.solnenia.entity.request.SubmitAnswersRequest;
import com.welmenix.solnenia.entity.request.VideoLessonRecordRequest;
import com.welmenix.solnenia.entity.request.VideoLessonRequest;
import com.welmenix.solnenia.entity.request.VideoProgressRequest;
import com.welmenix.solnenia.entity.response.ExerciseEntry;
import com.welmenix.solnenia.entity.response.ExerciseGroup;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.TestPresenter;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.adapter.test.TestAdapter;
import com.welmenix.solnenia.ui.dialog.SolneNiaCustomNightModeDialog;
import com.welmenix.solnenia.ui.view.test.AnswerCardView;
import com.welmenix.solnenia.ui.view.test.BaseTestView;
import com.welmenix.solnenia.ui.view.test.TestSettingView;
import com.solnenia.commonutil.ToastUtil;

import java.util.ArrayList;

import event.AnswerCardCloseEvent;
import event.AnswerCardClickEvent;

import model.QuestionItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestActivity extends BaseActivity
{
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_MODE = "mode";
    /**
     * 从总答题卡中选择指定题目时传递信息
     */
    public static final String EXTRA_TRUN_ID = "trun_id";
    /**
     * Paired with EXTRA_TRUN_ID. Both must be non-negative for setContent to jump to the matching
     * question.
     */
    public static final String EXTRA_TRUN_TYPE = "trun_type";

    private String testId = "";
    private ExerciseEntry testInfo = null;

    private TestAdapter adapter;
    /**
     * -1 means no target question, and init resets it whenever the extra is absent.
     */
    private int trunId = -1;
    private int trunType = -1;
    /**
     * 0 is answering, 1 or 2 is full analysis, and any other value is wrong-answer analysis. It
     * also decides whether the answer card shows its submit button.
     */
    private int mode = 0;
    /**
     * The last server reply. It is also read for the header title and for the exam id sent on
     * submit.
     */
    private ExerciseGroup contentData = null;
    /**
     * The question items shown by the adapter. In mode 3 these are only the wrong answers from
     * contentData.list.
     */
    private ArrayList<QuestionItem> testModules = new ArrayList<>();

    ActivityTestBinding binding;
    TestPresenter presenter;

    private void init()
    {
        Intent myIntent = getIntent();
        // Without this extra the screen stays in answering mode 0.
        if (myIntent.hasExtra(EXTRA_MODE))
        {
            mode = myIntent.getIntExtra(EXTRA_MODE, 0);
        }

        if (myIntent.hasExtra(EXTRA_ID))
        {
            try
            {
                testId = myIntent.getStringExtra(EXTRA_ID);
            }
            catch (Exception e)
            {
                testId = "";
            }
        }

        if (myIntent.hasExtra(EXTRA_TRUN_ID))
        {
            trunId = myIntent.getIntExtra(EXTRA_TRUN_ID, -1);
        }
        else
        {
            trunId = -1;
        }

        if (myIntent.hasExtra(EXTRA_TRUN_TYPE))
        {
            trunType = myIntent.getIntExtra(EXTRA_TRUN_TYPE, -1);
        }
        else
        {
            trunType = -1;
        }

        if (myIntent.hasExtra(EXTRA_DATA))
        {
            try
            {
                testInfo = (ExerciseEntry) myIntent.getSerializableExtra(EXTRA_DATA);
            }
            catch (Exception e)
            {
                testInfo = null;
            }
        }

        presenter = new TestPresenter(context);
        adapter = new TestAdapter(this);
        // The adapter gets the current text size setting before any page is built.
        adapter.setTextSize(binding.testSettingView.getTextSize());
        binding.itemPager.setAdapter(adapter);

        ViewPager.OnPageChangeListener pageListener =
                new ViewPager.OnPageChangeListener()
                {
                    @Override
                    public void onPageScrollStateChanged(int state)
                    {
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
                    {
                    }

                    @Override
                    public void onPageSelected(int position)
                    {
                        updateQuestionHeader(position);
                        // Pages are found by an Integer tag equal to their position. Only the
                        // answer-card page is refreshed, with the latest answers from the
                        // adapter's list, each time it is selected.
                        View v = binding.itemPager.findViewWithTag(position);
                        if (v instanceof AnswerCardView)
                        {
                            AnswerCardView vsd = (AnswerCardView) v;
                            vsd.setAnswerData(adapter.getTestList());
                            // The submit button shows only in answering mode and when the test
                            // state is not 3.
                            vsd.setButtonVisible(mode == 0 && testInfo.state != 3);
                        }
                    }
                };

        // This is non-null after a configuration change. It is the bundle from
        // onRetainCustomNonConfigurationInstance. When it holds content no request is sent and
        // restoreState refills the pager below; an empty one is treated as no bundle.
        Bundle bundle = (Bundle) getLastCustomNonConfigurationInstance();
        // saveState writes nothing when no content had loaded, so such a bundle falls through to a
        // fresh request.
        if (bundle != null && bundle.isEmpty())
        {
            bundle = null;
        }
        if (bundle == null && testInfo != null)
        {
            // Each mode fetches from a different endpoint, but every reply goes through
            // setContent.
            if (mode == 0)
            {
                VideoProgressRequest requestData = new VideoProgressRequest();
                requestData.lessonId = testId;
                requestData.videoId = testInfo.id;
                presenter.getExerciseContent(requestData, new HandleErrorObserver<ApiResponse<ExerciseGroup>>()
                {
                    @Override
                    public void onSuccess(ApiResponse<ExerciseGroup> data)
                    {
                        setContent(data.getData());
                    }
                });
            }
            else if (mode == 1 || mode == 2)
            {
                VideoLessonRecordRequest req = new VideoLessonRecordRequest();
                req.videoId = testInfo.id;
                req.lessonId = testId;

                presenter.getExerciseAnalysis(req, new HandleErrorObserver<ApiResponse<ExerciseGroup>>()
                {
                    @Override
                    public void onSuccess(ApiResponse<ExerciseGroup> data)
                    {
                        setContent(data.getData());
                    }
                });
            }
            else
            {
                VideoLessonRequest requestData = new VideoLessonRequest();
                requestData.videoId = testInfo.id;
                requestData.lessonId = testId;
                presenter.getExerciseErrorAnalysis(requestData, new HandleErrorObserver<ApiResponse<ExerciseGroup>>()
                {
                    @Override
                    public void onSuccess(ApiResponse<ExerciseGroup> data)
                    {
                        setContent(data.getData());
                    }
                });
            }
        }

        binding.itemPager.setOnPageChangeListener(pageListener);

        // The settings panel starts hidden and is toggled by the settings click.
        binding.testSettingView.setVisibility(View.GONE);
        binding.testSettingView.refreshNightMode();
        binding.testSettingView.setSettingSelectListener(new TestSettingView.SettingSelectListener()
        {
            @Override
            public void onTextSizeSelected(int size)
            {
                // The adapter is updated first, then every attached page found by its position tag
                // is resized in place.
                adapter.setTextSize(size);
                for (int i = 0; i < adapter.getCount(); ++i)
                {
                    View view = binding.itemPager.findViewWithTag(i);
                    if (view != null && view instanceof BaseTestView)
                    {
                        ((BaseTestView) view).setTextSize(size);
                    }
                }
            }

            @Override
            public void onCollectClick()
            {
            }

            @Override
            public void onDispose()
            {
                // Closing from inside the panel only hides it, and the chosen text size stays
                // applied.
                binding.testSettingView.setVisibility(View.GONE);
            }
        });

        if (bundle != null)
        {
            // Runs once the adapter is attached, so the restored list and position can be applied
            // to the pager.
            restoreState(bundle);
        }

        bindClicks(binding.backButton, binding.settingButton, binding.titleText);
    }

    /**
     * For a question position the header shows "n/total", for example position 2 of 10 shows
     * "3/10". Positions at or past the number of shown questions get the answer-card header: the counter is cleared
     * and the title reads "答题卡" without the button background.
     */
    private void updateQuestionHeader(int position)
    {
        if (contentData != null)
        {
            if (testModules.size() <= position)
            {
                binding.nameText.setText(contentData.title);
                binding.currentNumText.setText("");
                binding.totalNumText.setText("");
                binding.titleText.setBackground(null);
                binding.titleText.setText("答题卡");
            }
            else
            {
                binding.nameText.setText(contentData.title);
                binding.currentNumText.setText("" + (position + 1));
                binding.totalNumText.setText("/" + contentData.list.size());
                binding.titleText.setBackgroundResource(R.drawable.answer_card_btn_selector);
                binding.titleText.setText("");
            }
        }
    }

    /**
     * Reads back the three entries written by saveState. The list is given to the adapter before
     * the position is set, and the header is redrawn directly for the restored position.
     */
    protected void restoreState(Bundle savedInstanceState)
    {
        if (savedInstanceState != null)
        {
            int pos = savedInstanceState.getInt("pos");

            // Replaces testModules with the restored list, which later setContent calls clear and
            // refill.
            testModules = (ArrayList<QuestionItem>) savedInstanceState.getSerializable("test_data_modules");
            contentData = (ExerciseGroup) savedInstanceState.getSerializable("test_content_data");
            adapter.setTestList(testModules);
            binding.itemPager.setCurrentItem(pos);
            adapter.notifyDataSetChanged();
            updateQuestionHeader(pos);
        }
    }

    /**
     * Writes the position, reply and question list only when content has loaded. Otherwise the
     * bundle stays empty, which init treats as no saved state.
     */
    protected void saveState(Bundle hashMap)
    {
        if (adapter != null && contentData != null && testModules != null)
        {
            hashMap.putInt("pos", binding.itemPager.getCurrentItem());
            hashMap.putSerializable("test_content_data", contentData);
            hashMap.putSerializable("test_data_modules", testModules);
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance()
    {
        Bundle map = new Bundle();
        saveState(map);
        return map;
    }

    /**
     * Finishing here means that going back from the result screen does not return to the submitted
     * test.
     */
    public void openResult()
    {
        Intent intent = new Intent(this, MyTestResultActivity.class);
        intent.putExtra(MyTestResultActivity.EXTRA_DATA, testInfo);
        intent.putExtra(MyTestResultActivity.EXTRA_ID, testId);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        EventBus.getDefault().register(this);

        init();
    }

    @Override
    protected void onDestroy()
    {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewClicked(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_test_back:
                finish();
                break;
            case R.id.txt_title:
                // The title click is ignored until init has built the adapter.
                if (adapter == null)
                {
                    return;
                }

                //直接跳转到最后一题，反正后面都是答题卡
                binding.itemPager.setCurrentItem(adapter.getCount() - 1, true);
                break;
            case R.id.btn_test_set:
                binding.testSettingView.setVisibility(binding.testSettingView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * Replaces the question list from a server reply. A question is done when it has a non-zero
     * status, or when its status is null or 0 but user_choice is non-empty. The header is reset to
     * the first position. Then, when a target question came from the answer card, the pager moves
     * to the item whose id and type both match, and with several matches the last one wins. An
     * empty or null reply leaves the adapter's list unchanged but still replaces contentData.
     */
    public void setContent(ExerciseGroup data)
    {
        contentData = data;
        if (contentData != null && contentData.list != null && !contentData.list.isEmpty())
        {
            testModules.clear();
            for (int i = 0; i < contentData.list.size(); ++i)
            {
                //如果是错题解析，只放错题
                if (mode == 3 && (contentData.list.get(i).status == null || contentData.list.get(i).status.intValue() != 2))
                {
                    continue;
                }

                QuestionItem item = new QuestionItem();
                item.testData = contentData.list.get(i);

                if (item.testData.status == null || item.testData.status == 0)
                {
                    if (item.testData.user_choice == null || item.testData.user_choice.isEmpty())
                    {
                        item.isDone = false;
                    }
                    else
                    {
                        item.isDone = true;
                    }
                }
                else
                {
                    item.isDone = true;
                }
                testModules.add(item);
            }
            adapter.setTestList(testModules);
            adapter.notifyDataSetChanged();
        }
        // Runs even for an empty reply, and updateQuestionHeader does nothing while contentData is
        // null.
        updateQuestionHeader(0);
        //支持点击答题卡指定题目进入指定题目的问答
        if (adapter.getCount() > 0 && trunId >= 0 && trunType >= 0)
        {
            for (int i = 0; i < adapter.getTestList().size(); ++i)
            {
                if (adapter.getTestList().get(i).testData.id == trunId && adapter.getTestList().get(i).testData.type == trunType)
                {
                    binding.itemPager.setCurrentItem(i);
                }
            }
        }
    }

    /**
     * Finds the question with the event's id and type and moves to it, or to the page after it
     * when event.next is set. For example, a match at index 4 with next goes to page 5, which is
     * the answer card when there are five questions. The target is clamped to the range 0 to
     * getCount().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpToQuestion(AnswerCardClickEvent event)
    {   // 在主线程中接收消息
        if (isFinishing())
        {
            return;
        }

        if (adapter != null)
        {
            for (int i = 0; i < adapter.getTestList().size(); ++i)
            {
                if (adapter.getTestList().get(i).testData != null && adapter.getTestList().get(i).testData.id == event.id && adapter.getTestList().get(i).testData.type == event.type)
                {
                    int nextPos = event.next ? i + 1 : i;
                    nextPos = Math.max(0, nextPos);
                    nextPos = Math.min(adapter.getCount(), nextPos);
                    if (adapter.getCount() > 0)
                    {
                        binding.itemPager.setCurrentItem(nextPos, true);
                    }
                    // Only the first match is used.
                    return;
                }
            }
        }
    }

    /**
     * Builds one choice per question that has data, using the server's user_choice when present
     * and otherwise the locally chosen myAnswer. If no question is done, for example 5 questions
     * with all 5 undone, or the list is empty (0 <= 0), a toast asks for at least one answer and
     * nothing is sent. Otherwise a dialog asks for confirmation, with wording that depends on
     * whether any question is still undone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitRequested(AnswerCardCloseEvent event)
    {   // 在主线程中接收消息
        if (isFinishing())
        {
            return;
        }

        ArrayList<SubmitAnswersRequest.SubmitChoice> answersData = new ArrayList<>();
        int noAnswerCount = 0;
        if (adapter != null)
        {
            for (int i = 0; i < adapter.getTestList().size(); ++i)
            {
                QuestionItem item = adapter.getTestList().get(i);
                if (item.testData != null)
                {
                    SubmitAnswersRequest.SubmitChoice data = new SubmitAnswersRequest.SubmitChoice();
                    data.choiceId = item.testData.id;
                    data.type = item.testData.type;
                    if (item.testData.user_choice == null || item.testData.user_choice.isEmpty() )
                    {
                        data.userChoice = item.myAnswer;
                    }
                    else
                    {
                        data.userChoice = item.testData.user_choice;
                    }

                    // The undone count uses isDone, not whether a choice string exists.
                    if (!item.isDone)
                    {
                        ++noAnswerCount;
                    }

                    answersData.add(data);
                }
            }
        }

        if (answersData.size() <= noAnswerCount)
        {
            ToastUtil.showToast(this, "请至少完成一题");
            return;
        }

        SubmitAnswersRequest request = new SubmitAnswersRequest();
        request.answers = answersData;
        request.examId = contentData.eid;
        request.videoId = testInfo.id;
        request.lessonId = testId;

        SolneNiaCustomNightModeDialog dialog = new SolneNiaCustomNightModeDialog(this);
        dialog.setMessage(noAnswerCount != 0 ? "你还有题目未做完,确认交卷吗?" : "所有题目已答完,确认提交吗?")
                .setSureText(noAnswerCount != 0 ? "提交" : "交卷").setCancelText("取消")
                .setSureListener((view -> submitTest(request, dialog, view))).setCancelListener((view -> dismissDialog(dialog, view))).updateViews();
        dialog.show();
    }

    /**
     * The dialog closes right away. The result screen opens only when the request succeeds,
     * through TestSubmitObserver calling openResult.
     */
    private void submitTest(SubmitAnswersRequest r, SolneNiaCustomNightModeDialog dialog, View view)
    {
        presenter.finishAnswer(r, new TestSubmitObserver(TestActivity.this));
        dialog.dismiss();
    }

    private static void dismissDialog(SolneNiaCustomNightModeDialog dialog, View view)
    {
        dialog.dismiss();
    }
}
