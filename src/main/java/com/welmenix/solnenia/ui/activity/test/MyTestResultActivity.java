/*
 * Shows the result of a finished test. The answer card for the passed test entry is fetched,
 * turned into entries, grouped by question type into item views, and summarised as a correct
 * count, a percentage and a progress bar. The buttons reopen TestActivity in full-analysis or
 * wrong-answer mode, and an answer-card click event reopens it at one question. Intent extras are
 * read in onCreate before the request, and the EventBus registration made there is undone in
 * onDestroy.
 */
package com.welmenix.solnenia.ui.activity.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityMyTestResultBinding;
import com.welmenix.solnenia.entity.request.VideoStatusRequest;
import com.welmenix.solnenia.entity.response.AnswerCardItem2;
import com.welmenix.solnenia.entity.response.AnswerCardResponse;
import com.welmenix.solnenia.entity.response.ExerciseEntry;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.TestPresenter;
import com.welmenix.solnenia.tool.AnswerCardGrouper;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.view.test.ConTestItemView;

import java.util.ArrayList;

import event.AnswerCardClickEvent;

import model.AnswerCardEntry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyTestResultActivity extends BaseActivity
{
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_DATA = "data";

    ActivityMyTestResultBinding binding;
    /**
     * Passed on unchanged to TestActivity as its lesson id. It stays empty when the extra is
     * missing or unreadable.
     */
    private String testId = "";
    /**
     * Also supplies the total question count used for the percentage. While it is null, no answer
     * card is requested and click events are ignored.
     */
    private ExerciseEntry testInfo = null;

    TestPresenter presenter;

    /**
     * Wraps each server answer-card item in an entry for the grouper. An entry counts as done when
     * its status is set and non-zero. A null response or an empty card leaves the views as laid
     * out.
     */
    public void buildAnswerList(AnswerCardResponse data)
    {
        if (data != null)
        {
            if (data.answerCard != null && !data.answerCard.isEmpty())
            {
                ArrayList<AnswerCardEntry> answerList = new ArrayList<>();
                for (int i = 0; i < data.answerCard.size(); ++i)
                {
                    AnswerCardEntry item = new AnswerCardEntry();
                    item.answerCardData = data.answerCard.get(i);
                    item.isDone = data.answerCard.get(i).status != null && data.answerCard.get(i).status.intValue() != 0;
                    item.isIndex = false;
                    answerList.add(item);
                }

                showAnswerCards(answerList);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrunChosen(AnswerCardClickEvent event)
    {   // 在主线程中接收消息
        if (isFinishing() || testInfo == null)
        {
            return;
        }

        // TestActivity subscribes to the same click event, so while it is in front this screen is
        // paused and must not open a second test screen. Mode 2 opens the full analysis positioned
        // at the clicked question's id and type.
        if (resumed)
        {
            Intent intent = new Intent(this, TestActivity.class);
            intent.putExtra(TestActivity.EXTRA_DATA, testInfo);
            intent.putExtra(TestActivity.EXTRA_ID, testId);
            intent.putExtra(TestActivity.EXTRA_TRUN_ID, event.id);
            intent.putExtra(TestActivity.EXTRA_TRUN_TYPE, event.type);
            intent.putExtra(TestActivity.EXTRA_MODE, 2);
            startActivity(intent);
        }
    }

    /**
     * Only status 1 counts as correct. With 7 of 10 correct the text shows 70%, and the integer
     * division rounds down, so 2 of 3 shows 66%. The total shown is the test's course number, not
     * the number of cards.
     */
    public void showAnswerCards(ArrayList<AnswerCardEntry> answerList)
    {
        if (answerList == null || answerList.isEmpty())
        {
            binding.sureProText.setText("0%");
            binding.rightNumText.setText("0");
            binding.totalNumText.setText("/0");
            binding.studyProgress.setProgress(0);
            // With nothing to show, the analysis buttons are hidden and every counter reads zero.
            binding.btnContainer.setVisibility(View.GONE);
            return;
        }

        binding.btnContainer.setVisibility(View.VISIBLE);
        AnswerCardGrouper grouper = new AnswerCardGrouper();
        ArrayList<AnswerCardGrouper.AnswerGroup> groups = grouper.groupByType(answerList);
        int rightNum = 0;
        for (int i = 0; i < groups.size(); ++i)
        {
            AnswerCardGrouper.AnswerGroup item = groups.get(i);
            // Null or empty groups get no item view and add nothing to the correct count.
            if (item == null || item.questions.size() <= 0)
            {
                continue;
            }

            for (int j = 0; j < item.questions.size(); ++j)
            {
                AnswerCardItem2 questionAnswer = item.questions.get(j).answerCardData;
                if (questionAnswer != null && questionAnswer.status != null && questionAnswer.status == 1)
                {
                    ++rightNum;
                }
            }

            ConTestItemView itemView = new ConTestItemView(this);
            binding.answerCardItem.addView(itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            itemView.setDataList(item.questions);
            // Each group view is tagged with its question type.
            itemView.setTag(item.type);
            itemView.setClassTxt(item.typeName);
        }

        int pro = rightNum * 100 / testInfo.courseNumber;

        binding.sureProText.setText(pro + "%");
        binding.rightNumText.setText("" + rightNum);
        binding.totalNumText.setText("/" + testInfo.courseNumber);
        binding.studyProgress.setProgress(pro);

        // The wrong-answer analysis button appears only when some question was not answered
        // correctly.
        if (rightNum >= testInfo.courseNumber)
        {
            binding.btnErrorAnalysis.setVisibility(View.GONE);
        }
        else
        {
            binding.btnErrorAnalysis.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityMyTestResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Registered in onCreate, so the click subscriber stays live until onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);

        presenter = new TestPresenter(context);

        Intent myIntent = getIntent();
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
        if (testInfo != null)
        {
            binding.titleText.setText(testInfo.title);

            VideoStatusRequest requestData = new VideoStatusRequest();
            requestData.videoId = testInfo.id;

            // The answer card is keyed by the test entry's id, sent as the video id.
            presenter.getAnswerCard(requestData, new HandleErrorObserver<ApiResponse<AnswerCardResponse>>()
            {
                @Override
                public void onSuccess(ApiResponse<AnswerCardResponse> data)
                {
                    buildAnswerList(data.getData());
                }
            });
        }

        bindClicks(binding.btnTestBack, binding.btnErrorAnalysis, binding.btnAllAnalysis);
    }

    @Override
    protected void onDestroy()
    {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Set to true in onResume and false in onPause, and it gates onTrunChosen.
     */
    boolean resumed = false;

    @Override
    protected void onPause()
    {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onViewClicked(View v)
    {
        // Mode 3 makes TestActivity keep only the wrong answers, while mode 2 shows every question
        // with its analysis.
        Intent intent = new Intent(this, TestActivity.class);
        switch (v.getId())
        {
            case R.id.btn_test_back:
                finish();
                break;
            case R.id.btn_error_analysis:
                intent.putExtra(TestActivity.EXTRA_DATA, testInfo);
                intent.putExtra(TestActivity.EXTRA_ID, testId);
                intent.putExtra(TestActivity.EXTRA_MODE, 3);
                startActivity(intent);
                break;
            case R.id.btn_all_analysis:
                intent.putExtra(TestActivity.EXTRA_DATA, testInfo);
                intent.putExtra(TestActivity.EXTRA_ID, testId);
                intent.putExtra(TestActivity.EXTRA_MODE, 2);
                startActivity(intent);
                break;
        }
    }
}
