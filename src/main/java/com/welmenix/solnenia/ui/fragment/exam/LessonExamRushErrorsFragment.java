/*
 * Lists a lesson's question banks that contain wrong answers. ExercisePresenter.getErrorBanks
 * fetches them whole, without paging, into a RecyclerView. Tapping a bank opens
 * ExamRushErrorActivity with the lesson id and the bank's id and title. The list reloads when the
 * fragment resumes while marked visible, or when a pager makes it visible after the view exists.
 * lessonId comes from newInstance and is read again from the "lid" argument in onViewCreated.
 */
package com.welmenix.solnenia.ui.fragment.exam;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.FragmentLessonExamRushErrorsBinding;
import com.welmenix.solnenia.entity.response.WrongQuestionList;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.ExercisePresenter;
import com.welmenix.solnenia.ui.activity.exam.ExamRushErrorActivity;
import com.welmenix.solnenia.ui.adapter.exam.LessonExamRushErrorsListAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;

public class LessonExamRushErrorsFragment extends BaseFragment {
    /**
     * Re-read from arguments whenever the view is created, so a fragment rebuilt by the system
     * still has it.
     */
    private String lessonId;
    LessonExamRushErrorsListAdapter adapter;
    FragmentLessonExamRushErrorsBinding binding;
    private ExercisePresenter exercisePresenter;

    /**
     * Lets setUserVisibleHint skip refresh until initView has created the presenter and adapter.
     */
    private boolean viewCreated = false;

    private void initView() {
        exercisePresenter = new ExercisePresenter(context);

        adapter = new LessonExamRushErrorsListAdapter(new ArrayList<>());
        // onItemClick reads the tapped item from this fragment's adapter field.
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setEmptyView(R.layout.view_empty, (ViewGroup) binding.recyclerView.getParent());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // 10dp, converted to pixels, above every item after the first; position 0 and
                // unbound views at -1 get no gap.
                int itemInterval = DensityUtil.dpToPx(context, 10);
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition > 0) {
                    outRect.top = itemInterval;
                }
            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read through the field rather than the adapter parameter; a null item
        // ignores the tap.
        WrongQuestionList.WrongQuestion item = this.adapter.getItem(position);
        if (item != null) {
            Intent intent = new Intent(context, ExamRushErrorActivity.class);
            // The lesson id travels under the same "lid" key that the arguments use.
            intent.putExtra("lid", lessonId);
            intent.putExtra("bank_id", item.bankId);
            intent.putExtra("bank_title", item.title);
            // Started through the stored context rather than the fragment's own startActivity.
            context.startActivity(intent);
        }
    }

    private void refresh() {
        // No loading dialog or refresh indicator is shown. A null response, null data or null
        // items leave the current list as it is, and errors get HandleErrorObserver's default
        // handling.
        exercisePresenter.getErrorBanks(lessonId, new HandleErrorObserver<ApiResponse<WrongQuestionList>>() {
            @Override
            public void onSuccess(ApiResponse<WrongQuestionList> response) {
                if (response != null) {
                    WrongQuestionList errorList = response.getData();
                    if (errorList != null && errorList.items != null) {
                        // Replaces the whole list; an empty items list lets the adapter show its
                        // empty view.
                        adapter.setNewData(errorList.items);
                    }
                }
            }
        });
    }

    public static LessonExamRushErrorsFragment newInstance(String lessonId) {
        LessonExamRushErrorsFragment fragment = new LessonExamRushErrorsFragment();
        // Set directly and also stored under "lid", which onViewCreated reads back.
        fragment.lessonId = lessonId;
        Bundle args = new Bundle();
        args.putString("lid", lessonId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLessonExamRushErrorsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Outside a pager the hint defaults to true, so a standalone fragment reloads on every
        // resume.
        if (getUserVisibleHint()) {
            refresh();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            lessonId = getArguments().getString("lid");
        }
        viewCreated = true;
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A pager may call this before the view exists, and refresh needs the presenter and
        // adapter from initView.
        if (!viewCreated) return;

        if (isVisibleToUser) {
            refresh();
        }
    }

}
