/*
 * Shows the rules of one exam before it starts. init reads the title and id from the intent,
 * fetches the exam's time, paper type and attempt limit through getExamKnowledge, and renders them
 * as HTML in showExamRules. The only bound click is the enter button, which opens ExamActivity for
 * this id with mode 0 and then closes this screen.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityExamInfoBinding;
import com.welmenix.solnenia.entity.request.ExamCountRequest;
import com.welmenix.solnenia.entity.response.CategoryTimeRecord;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.ExamPresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.solnenia.commonutil.HtmlUtil;

/**
 * 试卷信息页面
 */
public class ExamInfoActivity extends BaseToolBarActivity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_ID    = "id";

    private int         examId;
    ActivityExamInfoBinding binding;

    ExamPresenter presenter;

    private void init() {
        Intent intent = getIntent();
        String title = intent.getStringExtra(EXTRA_TITLE);
        // A missing id falls back to 0, which is still sent to getExamKnowledge and to
        // ExamActivity.
        examId = intent.getIntExtra(EXTRA_ID, 0);

        // A null title is shown as an empty string.
        setTitleText(title == null ? "" : title);

        presenter = new ExamPresenter(this);

        ExamCountRequest examCountRequest = new ExamCountRequest();
        examCountRequest.examId = examId;
        presenter.getExamKnowledge(examCountRequest, new HandleErrorObserver<ApiResponse<CategoryTimeRecord>>() {
            @Override
            public void onSuccess(ApiResponse<CategoryTimeRecord> categoryTimeRecordApiResponse) {
                showExamRules(categoryTimeRecordApiResponse.getData());
            }
        });

        bindClicks(binding.btnEntryExam);
    }

    /**
     * Builds the rules text from the record: time is shown in minutes; category 1 reads as random
     * paper and any other value as fixed paper; num 0 reads as unlimited attempts, otherwise for
     * example 3 becomes "3次".
     */
    public void showExamRules(CategoryTimeRecord record) {
        String rules = "<font color = \"#000000\">" +
                "<p>\n" +
                "\t考试规则说明\n" +
                "</p>\n" +
                "<p>\n" +
                "\t1、本场考试时间为" + record.time + "分钟,各位考生请在规定的时间内完成考试。\n" +
                "</p>\n" +
                "<p>\n" +
                "\t2、本场考试过程中不得暂停<font color = \"" + context.getColor(R.color.appbasecolor) + "\">（注：关闭考试页面，计时仍然会继续）</font>。\n" +
                "</p>\n" +
                "<p>\n" +
                "\t3、组卷类型：" + (record.category == 1 ? "随机组卷" : "固定组卷") + "。\n" +
                "</p>\n" +
                "<p>\n" +
                "\t4、考试次数：" + (record.num == 0 ? "不限次数" : (record.num + "次")) + "。\n" +
                "</p>" +
                "</font>";

        // The markup is converted to styled text by HtmlUtil before display.
        binding.txtExamInfo.setText(HtmlUtil.fromHtml(rules));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        binding = ActivityExamInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
    }

    @Override
    public void onViewClicked(View v) {
        // Only btnEntryExam is bound, so every click reaches this launch; the superclass handler
        // is not called.
        Intent intent = new Intent(context, ExamActivity.class);
        // The "id" key matches this screen's EXTRA_ID value, and the id falls back to 0 when the
        // intent had none.
        intent.putExtra("id", examId);
        intent.putExtra("mode", 0);
        context.startActivity(intent);

        // Finishing removes this screen from the back stack, so leaving the exam does not return
        // here.
        finish();
    }
}
