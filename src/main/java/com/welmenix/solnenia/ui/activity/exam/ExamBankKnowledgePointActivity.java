/*
 * Shows one question bank's summary and lets the user start practice on the whole bank, open one
 * chapter, or open its wrong and favourite questions. Each onResume fetches the bank's chapters
 * and caches its title, question count, wrong count and favourite count in fields; the start,
 * wrong and collect buttons check these counts. The summary panel and the chapter list share the
 * screen, and showChapterList switches between them. Back, whether from the button or the system,
 * first closes an open list before leaving. A ChapterSelectEvent arriving on the main thread
 * starts ExamRushActivity for the event's chapter.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityExamBankKnowledgePointBinding;
import com.welmenix.solnenia.entity.response.BankChapters;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.ExercisePresenter;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.adapter.exam.ExamBankKnowledgePointAdapter;
import com.solnenia.commonutil.DensityUtil;
import com.solnenia.commonutil.ToastUtil;

import java.util.ArrayList;

import event.ChapterSelectEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 知识点列表页面
 */
public class ExamBankKnowledgePointActivity extends BaseActivity {
    /**
     * These are the intent keys read in onCreate; the lesson id is forwarded under the same "lid"
     * key to every screen launched from here.
     */
    public static final  String         EXTRA_ID  = "id";
    public static final  String         EXTRA_LID = "lid";
    private              int            bankId;
    private              String         lessonId;
    /**
     * Set only from a fetch response, so a launch made before the first response arrives forwards
     * a null title.
     */
    private              String         bankTitle;
    private              ActivityExamBankKnowledgePointBinding binding;
    ExamBankKnowledgePointAdapter       adapter;
    ExercisePresenter             presenter;

    /**
     * These cached counts stay 0 until a response with a non-null bank arrives, so until then the
     * start, wrong and collect buttons only show a toast.
     */
    int errorCount = 0;
    int favCount   = 0;
    int questionCount   = 0;

    /**
     * The start button passes 0 as the chapter id and a chapter event passes its own id; lesson,
     * bank and title always come from the current fields.
     */
    private void startExamRush(int chapterId) {
        Intent intent = new Intent(context, ExamRushActivity.class);
        intent.putExtra(EXTRA_LID, lessonId);
        intent.putExtra("bank_id", bankId);
        intent.putExtra("chapter_id", chapterId);
        intent.putExtra("bank_title", bankTitle);
        startActivity(intent);
    }

    // 显示或隐藏章节列表
    private void showChapterList(boolean show) {
        // The two views are always set to opposite visibilities: show=true hides the summary panel
        // and shows the list.
        binding.conHeightenCentre.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.rvList.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The list's visibility is the only record of which mode is active; both back paths read it.
     */
    private boolean isChapterListShown() {
        return binding.rvList.getVisibility() == View.VISIBLE;
    }


    /**
     * Subscribed from onCreate until onDestroy, so an event that arrives while the activity is
     * stopped but not destroyed still launches a rush.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChapterSelected(ChapterSelectEvent event) {
        startExamRush(event.chapterId);
    }

    @Override
    public void onBackPressed() {
        // While the list is open, back returns to the summary instead of closing the activity.
        if (isChapterListShown()) {
            showChapterList(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityExamBankKnowledgePointBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Paired with the unregister in onDestroy; without it the chapter events would never reach
        // this activity.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        lessonId = intent.getStringExtra(EXTRA_LID);
        // A missing id falls back to 0, which is still sent to getExerciseChapters.
        bankId = intent.getIntExtra(EXTRA_ID, 0);

        presenter = new ExercisePresenter(context);

        adapter = new ExamBankKnowledgePointAdapter(new ArrayList<>());

        // rv
        binding.rvList.setHasFixedSize(true);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Every item gets 13dp of padding on the left and right, and each item after the first
        // gets a 10dp top gap, so the first row sits flush with the list's top.
        binding.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int topMargin = DensityUtil.dp2px(context, 10.0F);
                int padding = DensityUtil.dp2px(context, 13.0F);
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = topMargin;
                }
                outRect.left = padding;
                outRect.right = padding;
            }
        });
        binding.rvList.setAdapter(adapter);

        // 隐藏章节状态
        showChapterList(false);

        bindClicks(
                binding.btnBack,
                binding.btnStart,
                binding.btnCollect,
                binding.btnWrong,
                binding.btnExercise
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs on every resume, so the counts and chapters are fetched again each time
        // the user comes back from a screen launched here.
        presenter.getExerciseChapters(bankId, new HandleErrorObserver<ApiResponse<BankChapters>>() {
            @Override
            public void onSuccess(ApiResponse<BankChapters> bankChaptersApiResponse) {
                // A null response or null data leaves the previous counts, title and list
                // unchanged.
                if (bankChaptersApiResponse != null && bankChaptersApiResponse.getData() != null) {
                    BankChapters bankChapters = bankChaptersApiResponse.getData();

                    if (bankChapters.bank != null) {
                        binding.txtNum.setText("" + bankChapters.bank.count);

                        bankTitle = bankChapters.bank.title;
                        questionCount = bankChapters.bank.count;

                        binding.txtWrongNum.setText("(" + bankChapters.bank.error_count + ")");

                        binding.txtCollectNum.setText("(" + bankChapters.bank.fav_count + ")");

                        errorCount = bankChapters.bank.error_count;
                        favCount = bankChapters.bank.fav_count;
                    } else {
                        // With no bank in the response, every count resets to 0 and the title to
                        // empty, so the gated buttons fall back to their toasts.
                        questionCount = 0;
                        errorCount = 0;
                        favCount = 0;

                        bankTitle = "";

                        binding.txtNum.setText("0");

                        binding.txtWrongNum.setText("(0)");

                        binding.txtCollectNum.setText("(0)");
                    }


                    // This runs in both branches, so the label shows either the bank title or an
                    // empty string.
                    binding.txtExamInfo.setText(bankTitle);

                    if (bankChapters.chapters != null) {
                        // A null chapter list becomes an empty list, which makes btn_exercise
                        // report that there are no knowledge points.
                        adapter.setNewData(bankChapters.chapters);
                    } else {
                        adapter.setNewData(new ArrayList<>());
                    }
                }
            }
        });
    }

    @Override
    public void onViewClicked(View v) {
        super.onViewClicked(v);
        // This intent is created for every click but used only by the wrong and collect cases.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_back:
                if (isChapterListShown()) {
                    showChapterList(false);
                } else {
                    finish();
                }
                break;
            case R.id.btn_exercise:
                // This checks the chapters from the latest response, or the initial empty list if
                // no response has arrived yet.
                if (adapter.getData().size() <= 0) {
                    ToastUtil.show(context, "暂无知识点");
                    return;
                }
                showChapterList(true);
                break;
            case R.id.btn_start:
                // questionCount comes from bank.count, for example 0 when the response had no
                // bank.
                if (questionCount <= 0) {
                    ToastUtil.show(context, "此知识点没有题目");
                    return;
                }

                startExamRush(0);
                break;
            case R.id.btn_wrong:
                if (errorCount <= 0) {
                    ToastUtil.show(context, "暂无错题");
                    return;
                }

                // The "bank_id" and "bank_title" keys match the constant values that
                // ExamBankKnowledgePointCollectActivity reads; the same keys are sent to the error
                // screen.
                intent.setClass(context, ExamRushErrorActivity.class);
                intent.putExtra(ExamBankKnowledgePointActivity.EXTRA_LID, lessonId);
                intent.putExtra("bank_id", bankId);
                intent.putExtra("bank_title", bankTitle);
                context.startActivity(intent);
                break;
            case R.id.btn_collect:
                if (favCount <= 0) {
                    ToastUtil.show(context, "暂无收藏");
                    return;
                }

                intent.setClass(context, ExamBankKnowledgePointCollectActivity.class);
                intent.putExtra(ExamBankKnowledgePointActivity.EXTRA_LID, lessonId);
                intent.putExtra("bank_id", bankId);
                intent.putExtra("bank_title", bankTitle);
                context.startActivity(intent);
                break;
        }
    }
}
