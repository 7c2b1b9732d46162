/*
 * Shows the outcome of one finished exam record. It displays either a score panel or a notice that
 * subjective answers await manual grading, an optional rank line, and an answer card grouped by
 * question type. onCreate reads the record and exam ids and requests the record detail with status
 * 0, and onExamResultLoaded fills the views from it. Answer-card taps arrive as
 * AnswerCardClickEvent over EventBus and open ExamActivity at that question, but only while this
 * screen is resumed. The buttons open full or error analysis, or the rank screen.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityMyExamResultBinding;
import com.welmenix.solnenia.entity.request.RecordStatusRequest;
import com.welmenix.solnenia.entity.response.AnswerCardItem2;
import com.welmenix.solnenia.entity.response.ExamDetail;
import com.welmenix.solnenia.entity.response.QuestionItem;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.ExamPresenter;
import com.welmenix.solnenia.tool.AnswerCardGrouper;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.view.test.ConTestItemView;
import com.solnenia.commonutil.HtmlUtil;
import com.solnenia.commonutil.ScoreFormatter;
import com.solnenia.commonutil.TimeUtil;

import java.util.ArrayList;

import model.AnswerCardEntry;

import event.AnswerCardClickEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.ColorUtil;

public class ExamResultActivity extends BaseActivity {

    public static final String EXTRA_ID = "id";
    public static final String EXTRA_EXAM_ID = "exam_id";

    ActivityMyExamResultBinding binding;
    ExamPresenter examPresenter;
    private int recordId = 0;
    private int examId = 0;
    /**
     * Null until the detail loads. The rank button does nothing before then, and afterwards it
     * reads the title from here.
     */
    private ExamDetail examResult;

    /**
     * 把题目列表转换为答题卡条目，题号从1开始
     */
    private ArrayList<AnswerCardEntry> buildAnswerCards(ArrayList<QuestionItem> list) {
        // Each entry copies id, status and type from its question and starts with isDone and
        // isIndex false. Numbers follow list position, so three questions get 1, 2, 3.
        ArrayList<AnswerCardEntry> answerCardEntries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            AnswerCardEntry answerCardEntry = new AnswerCardEntry();
            answerCardEntry.answerCardData = new AnswerCardItem2();
            answerCardEntry.isDone = false;
            answerCardEntry.answerCardData.choiceId = list.get(i).id;
            answerCardEntry.answerCardData.status = list.get(i).status;
            answerCardEntry.answerCardData.type = list.get(i).type;
            answerCardEntry.answerCardData.num = i + 1;
            answerCardEntry.isIndex = false;
            answerCardEntries.add(answerCardEntry);
        }
        return answerCardEntries;
    }

    /**
     * Ignores a null result. Otherwise it stores the result for the rank button, then fills the
     * score area, the error-analysis button and the answer card.
     */
    public void onExamResultLoaded(ExamDetail result) {
        if (result == null) return;
        examResult = result;
        // The resolved color is turned into text and placed in the font tags that highlight key
        // words.
        String hColor = "" + ColorUtil.getColor(this, R.color.test_base_color);
        // When show_score is false, the score panel is hidden and only the grading notice is
        // shown.
        if (!result.show_score) {
            String info = "本次考试是由<font color = \"" + hColor + "\">客观题</font>和<font color = \"" +
                    hColor + "\">主观题</font>组成。其中主观题成绩需要人工阅卷，请稍后在" +
                    "<font color = \"" + hColor + "\">我的考试记录</font>中查看。";
            binding.txtScoreInfo.setText(HtmlUtil.fromHtml(info));
            binding.conScorePanel.setVisibility(View.GONE);
            binding.txtScoreInfo.setVisibility(View.VISIBLE);
        } else {

            binding.conScorePanel.setVisibility(View.VISIBLE);
            binding.txtScoreInfo.setVisibility(View.GONE);
            // Shows num against the question count. For example, num 7 with 10 questions reads
            // "7/10".
            binding.txtRightNum.setText(result.num + "/" + result.list.size());
            binding.txtTotalTime.setText(TimeUtil.format(result.user_time, "MM:SS"));
            binding.txtScore.setText("" + ScoreFormatter.format(result.score));
            // The progress is score as a truncated percentage of total, and a total of zero or
            // less gives 0 instead of dividing. Example: score 45 and total 60 give 75.
            binding.proScoreProgress.setProgress(result.total <= 0 ? 0 : (int) (result.score * 100f / result.total));

            // A rank of zero or less hides the rank row.
            if (result.rank <= 0) {
                binding.conRank.setVisibility(View.GONE);
            } else {
                binding.conRank.setVisibility(View.VISIBLE);
                String rankInfo = "本次模拟考试的成绩排名是<font color = \"" + hColor + "\">第" + result.rank + "名。";
                binding.txtRankInfo.setText(HtmlUtil.fromHtml(rankInfo));
            }
        }

        // The error-analysis button is hidden once num reaches the question count, for example 10
        // of 10.
        if (this.examResult.num >= this.examResult.list.size()) {
            binding.btnErrorAnalysis.setVisibility(View.GONE);
        } else {
            binding.btnErrorAnalysis.setVisibility(View.VISIBLE);
        }

        // One ConTestItemView is appended to conAnswerCardItem for each non-empty type group. Its
        // tag holds the group type and its heading holds the type name.
        ArrayList<AnswerCardEntry> questions = buildAnswerCards(this.examResult.list);
        AnswerCardGrouper grouper = new AnswerCardGrouper();
        ArrayList<AnswerCardGrouper.AnswerGroup> groups = grouper.groupByType(questions);
        for (int i = 0; i < groups.size(); i++) {
            AnswerCardGrouper.AnswerGroup answerGroup = groups.get(i);
            if (answerGroup.questions.size() > 0) {
                ConTestItemView conTestItemView = new ConTestItemView(this);
                binding.conAnswerCardItem.addView(conTestItemView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                conTestItemView.setDataList(answerGroup.questions);
                conTestItemView.setTag(answerGroup.type);
                conTestItemView.setClassTxt(answerGroup.typeName);
            }
        }
    }

    /**
     * True only between onResume and onPause, so answer-card events are ignored while another
     * screen is in front.
     */
    boolean isVisible = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnswerCardClick(AnswerCardClickEvent event) {
        if (isFinishing() || !isVisible) return;
        Intent intent = new Intent(this, ExamActivity.class);
        intent.putExtra("id", recordId);
        // The keys trun_id and trun_type carry the tapped question's id and type. mode 2 is the
        // same mode the all-analysis button uses.
        intent.putExtra("trun_id", event.id);
        intent.putExtra("trun_type", event.type);
        intent.putExtra("mode", 2);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyExamResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered before the request and unregistered in onDestroy, so card clicks are received
        // as long as the screen exists.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // Missing extras fall back to 0, and the record id is used both for this request and for
        // every ExamActivity launch.
        recordId = intent.getIntExtra(EXTRA_ID, 0);
        examId = intent.getIntExtra(EXTRA_EXAM_ID, 0);
        examPresenter = new ExamPresenter(this);
        RecordStatusRequest recordStatusRequest = new RecordStatusRequest();
        recordStatusRequest.rid = recordId;
        recordStatusRequest.status = 0;
        examPresenter.getExamErrors(recordStatusRequest, new HandleErrorObserver<ApiResponse<ExamDetail>>() {
            @Override
            public void onSuccess(ApiResponse<ExamDetail> response) {
                ExamDetail result = response.getData();
                onExamResultLoaded(result);
            }
        });

        // Underlines the rank link through HTML markup.
        binding.btnCheckRank.setText(HtmlUtil.fromHtml("<u>查看排名<u/>"));

        bindClicks(binding.btnErrorAnalysis,
                binding.btnAllAnalysis,
                binding.btnTestBack,
                binding.btnCheckRank
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
    }

    @Override
    public void onViewClicked(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_test_back:
                finish();
                break;
            case R.id.btn_all_analysis:
                intent = new Intent(ExamResultActivity.this, ExamActivity.class);
                intent.putExtra("id", recordId);
                intent.putExtra("mode", 2);
                startActivity(intent);
                break;
            case R.id.btn_error_analysis:
                intent = new Intent(ExamResultActivity.this, ExamActivity.class);
                intent.putExtra("id", recordId);
                // Error analysis opens the same record as all analysis, with mode 3 instead of 2.
                intent.putExtra("mode", 3);
                startActivity(intent);
                break;
            case R.id.btn_check_rank:
                // Needs the loaded result for the exam title. The exam id comes from the intent.
                if (examResult == null) return;
                intent = new Intent(context, ExamRankActivity.class);
                intent.putExtra(ExamRankActivity.EXTRA_EXAM_ID, examId);
                intent.putExtra(ExamRankActivity.EXTRA_EXAM_NAME, examResult.title);
                context.startActivity(intent);
                break;
        }
    }
}
