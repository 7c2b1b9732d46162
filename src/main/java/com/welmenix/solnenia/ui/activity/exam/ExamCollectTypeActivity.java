/*
 * Offers two kinds of favourites. One button opens LessonExamCollectListActivity without extras;
 * the other forwards the lesson id from the intent to ExamRushCollectBankActivity, but only when
 * that id is non-empty.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityExamCollectTypeBinding;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;

/**
 * 题目收藏页面
 */
public class ExamCollectTypeActivity extends BaseToolBarActivity {
    /**
     * The key under which the caller supplies the lesson id; it is not final, so other code may
     * reassign it.
     */
    public static String         EXTRA_LESSON_ID = "lesson_id";
    String lessonId;

    ActivityExamCollectTypeBinding binding;

    private void initView() {
        setTitleText("试题收藏");

        Intent intent = getIntent();
        // This may be null when the caller omitted the extra; only the rush-favourites button
        // depends on it.
        lessonId = intent.getStringExtra(EXTRA_LESSON_ID);

        bindClicks(
                binding.btnExamCollect,
                binding.btnExamRushCollect
        );
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityExamCollectTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    @Override
    public void onViewClicked(View v) {
        super.onViewClicked(v);

        switch (v.getId()) {
            case R.id.btn_exam_collect:
                context.startActivity(new Intent(context, LessonExamCollectListActivity.class));
                break;
            case R.id.btn_exam_rush_collect:
                // A null or empty lesson id makes this button do nothing, with no message.
                if (TextUtils.isEmpty(lessonId))
                    return;

                Intent intent = new Intent(context, ExamRushCollectBankActivity.class);
                intent.putExtra(ExamRushCollectBankActivity.EXTRA_LESSON_ID, lessonId);
                context.startActivity(intent);
                break;
        }
    }
}
