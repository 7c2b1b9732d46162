/*
 * Shows the score of a finished round: the total count, the right and wrong counts in their own
 * colors, and a button to retry the wrong questions. initView reads the counts, lesson id, bank id
 * and title from the intent, fills the views and binds the two buttons. The retry button forwards
 * the lesson, bank and title to ExamRushErrorActivity and closes this screen.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityExamRushResultBinding;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.solnenia.commonutil.HtmlUtil;

public class ExamRushResultActivity extends BaseToolBarActivity {
    public static final String EXTRA_BANK_TITLE = "bank_title";
    public static final String EXTRA_TOTAL_NUM = "total_num";
    public static final String EXTRA_RIGHT_NUM = "right_num";
    public static final String EXTRA_LID = "lid";
    public static final String EXTRA_BANK_ID = "bank_id";
    ActivityExamRushResultBinding binding;
    private void initView() {
        Intent intent = getIntent();
        int total = intent.getIntExtra(EXTRA_TOTAL_NUM, 0);
        int right = intent.getIntExtra(EXTRA_RIGHT_NUM, 0);
        int bankId = intent.getIntExtra(EXTRA_BANK_ID, 0);
        String lid = intent.getStringExtra(EXTRA_LID);
        String title = intent.getStringExtra(EXTRA_BANK_TITLE);

        setTitleText(title);

        // Clamped at zero, so bad input such as total 10 with right 12 gives 0 wrong instead of
        // -2. That also hides the retry button.
        int wrongNum = Math.max(0, total - right);
        binding.txtTotal.setText("本轮共计：" + total + "题");
        // The color resource's int value is put into an HTML font tag, and HtmlUtil turns the
        // markup into styled text.
        binding.txtRight.setText(HtmlUtil.fromHtml("正确：<font color = \""+context.getColor(R.color.test_right_color)+"\">" + right + "题</font>"));
        binding.txtWrong.setText(HtmlUtil.fromHtml("错误：<font color = \""+context.getColor(R.color.test_wrong_color)+"\">" + wrongNum + "题</font>"));
        binding.btnErrorRedo.setText("错题重刷（" + wrongNum + "题）");
        binding.btnErrorRedo.setVisibility(wrongNum <= 0 ? View.GONE:View.VISIBLE);
        binding.btnClose.setOnClickListener((view)->onBackClicked(view));
        // The lambda captures the values read here, so the click uses the intent's values as they
        // were when the screen was built.
        binding.btnErrorRedo.setOnClickListener((view)->onRetryWrongClicked(wrongNum, lid, bankId, title, view));
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Does nothing when there are no wrong answers. Otherwise it finishes after starting the
     * retry, so going back from the retry screen skips this result.
     */
    private void onRetryWrongClicked(int wrongNum, String lid, int bankId, String title, View view) {
        if (wrongNum > 0) {
            Intent intent = new Intent(context, ExamRushErrorActivity.class);
            intent.putExtra(EXTRA_LID, lid);
            intent.putExtra(EXTRA_BANK_ID, bankId);
            intent.putExtra(EXTRA_BANK_TITLE, title);
            context.startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExamRushResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }
}
