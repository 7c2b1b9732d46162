/*
 * Lists the question banks that hold the user's favorites for one lesson, and opens the favorite
 * list of the bank the user taps. The lesson id comes from the intent in initView and is used both
 * for the request and for the next screen. onResume asks the presenter for the favorite banks each
 * time the screen comes to the front, and feeds the returned items into the adapter that the list
 * was set up with.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityExamRushCollectBankBinding;
import com.welmenix.solnenia.entity.response.ItemPage;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.ExercisePresenter;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.adapter.exam.ExamRushListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;

/**
 * 试题收藏题库列表
 */
public class ExamRushCollectBankActivity extends BaseActivity {

    /**
     * Intent key the caller uses to pass the lesson id as a String, read once in initView.
     */
    public static String EXTRA_LESSON_ID = "lesson_id";
    ActivityExamRushCollectBankBinding binding;
    ExercisePresenter presenter;
    private ExamRushListAdapter adapter;

    String lessonId;

    /**
     * Forwards the lesson id, plus the tapped entry's id and title, to ExamRushCollectListActivity
     * under that activity's own extra keys. A position without an item is ignored.
     */
    private void onBankClicked(BaseQuickAdapter adapter, View view, int position) {
        ItemPage.ItemEntry entry = this.adapter.getItem(position);
        if (entry == null)return;

        Intent intent = new Intent();
        intent.setClass(this, ExamRushCollectListActivity.class);
        intent.putExtra(ExamRushCollectListActivity.EXTRA_LID, lessonId);
        intent.putExtra(ExamRushCollectListActivity.EXTRA_BANK_ID, entry.id);
        intent.putExtra(ExamRushCollectListActivity.EXTRA_BANK_TITLE, entry.title);

        startActivity(intent);
    }

    private void initView() {
        lessonId = getIntent().getStringExtra(EXTRA_LESSON_ID);

        presenter = new ExercisePresenter(context);
        adapter = new ExamRushListAdapter(new ArrayList<>());
        // Inflated against the list's parent without attaching it, so the empty view gets layout
        // params from that parent. The adapter shows it while there are no items.
        View empty = LayoutInflater.from(context).inflate(R.layout.view_empty,
                (ViewGroup) binding.rvExamList.getParent(),
                false);
        adapter.setEmptyView(empty);
        binding.rvExamList.setHasFixedSize(true);
        binding.rvExamList.setLayoutManager(new LinearLayoutManager(ExamRushCollectBankActivity.this, RecyclerView.VERTICAL, false));
        binding.rvExamList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Adds a 10 dp gap above every row except the one at adapter position 0, so the
                // gaps appear only between rows.
                int slop = DensityUtil.dp2px(context, 10.0F);
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = slop;
                }
            }
        });
        binding.rvExamList.setAdapter(adapter);
        bindClicks(binding.btnBack);
        // The lambda's adapter argument is passed along, but onBankClicked reads the item through
        // the field instead.
        adapter.setOnItemClickListener((adapter1, view, position)->onBankClicked(adapter1, view, position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityExamRushCollectBankBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    /**
     * Reloads on every resume rather than once in onCreate, so the list is fetched again whenever
     * the user comes back from a bank.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getFavBanks(lessonId, new HandleErrorObserver<ApiResponse<ItemPage>>() {
            @Override
            public void onSuccess(ApiResponse<ItemPage> t) {
                // A response without data or items leaves the rows already shown unchanged.
                if (t.getData() != null && t.getData().items != null) {
                    adapter.setNewData(t.getData().items);
                }
            }
        });
    }

    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }
}
