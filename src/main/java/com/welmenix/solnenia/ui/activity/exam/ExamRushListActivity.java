/*
 * Lists the exercise banks of one lesson and opens the knowledge point screen for the bank the
 * user taps. setupList reads the lesson id from the intent and builds the presenter, adapter,
 * empty view and row spacing. onResume then fetches the banks for that lesson each time the screen
 * comes to the front and replaces the rows. A tap passes the lesson id and the tapped bank's id
 * onward.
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
import com.welmenix.solnenia.databinding.ActivityExamRushListBinding;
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
 * 试题强化列表界面
 */
public class ExamRushListActivity extends BaseActivity {
    /**
     * Intent key for the lesson id, a String, read once in setupList.
     */
    public static final String EXTRA_ID = "id";
    public ActivityExamRushListBinding binding;
    private ExamRushListAdapter adapter;
    private ExercisePresenter presenter;
    private String lessonId;

    private void setupList() {
        lessonId = getIntent().getStringExtra(EXTRA_ID);

        presenter = new ExercisePresenter(context);
        adapter = new ExamRushListAdapter(new ArrayList<>());
        // Inflated against the list's parent without attaching it, so the empty view gets matching
        // layout params. The adapter shows it while it has no items.
        View empty = LayoutInflater.from(context).inflate(R.layout.view_empty,
                (ViewGroup) binding.rvExamList.getParent(),
                false);
        adapter.setEmptyView(empty);
        binding.rvExamList.setHasFixedSize(true);
        binding.rvExamList.setLayoutManager(new LinearLayoutManager(ExamRushListActivity.this, RecyclerView.VERTICAL, false));
        binding.rvExamList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // 10 dp of space above every row but the first, so the spacing falls only between
                // rows.
                int slop = DensityUtil.dp2px(context, 10.0F);
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = slop;
                }
            }
        });
        binding.rvExamList.setAdapter(adapter);
        bindClicks(binding.btnBack);
        adapter.setOnItemClickListener((adapter1, view, position)->onItemClicked(adapter1, view, position));
    }

    /**
     * Uses the literal keys "lid" and "id", which must match what ExamBankKnowledgePointActivity
     * reads. The bank id comes from the item at the tapped position.
     */
    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        intent.setClass(ExamRushListActivity.this, ExamBankKnowledgePointActivity.class);
        intent.putExtra("lid", lessonId);
        intent.putExtra("id", this.adapter.getItem(position).id);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityExamRushListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupList();
    }

    /**
     * Runs after onCreate, so presenter and lessonId are already set. Refetching here refreshes
     * the list whenever the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getExerciseBanks(lessonId, new HandleErrorObserver<ApiResponse<ItemPage>>() {
            @Override
            public void onSuccess(ApiResponse<ItemPage> t) {
                // A reply without data or items keeps the current rows instead of clearing them.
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
