/*
 * Lesson exam tab whose button shows whether the lesson has exam questions and opens the exam info
 * screen when it does. The count is fetched by refresh each time the tab becomes visible: from
 * onResume when the visibility hint is set, or from setUserVisibleHint once the view exists. The
 * first refresh of each instance also shows a guide on the button, and closing it posts
 * ExamFinishedEvent. Until a count arrives, examCount stays 0 and the button shows the empty
 * state.
 */
package com.welmenix.solnenia.ui.fragment.lesson;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.FragmentLessonLiveExamBinding;
import com.welmenix.solnenia.entity.request.LessonCountRequest;
import com.welmenix.solnenia.entity.response.CountResponse;
import com.welmenix.solnenia.guide.LessonGoToExamGuide;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.LessonPresenter;
import com.welmenix.solnenia.tool.GuideHelper;
import com.welmenix.solnenia.ui.activity.exam.LessonExamInfoActivity;
import com.welmenix.solnenia.ui.fragment.BaseFragment;

import event.ExamFinishedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程题库
 */
public class LessonExamFragment extends BaseFragment {

    private LessonPresenter presenter;
    private String lessonId;
    /**
     * Question count from the last successful response; 0 both before any response and when the
     * lesson has none.
     */
    private int examCount = 0;
    private String title;
    /**
     * Limits the guide to the first refresh of this instance.
     */
    private boolean guideShown = false;

    FragmentLessonLiveExamBinding binding;

    public static LessonExamFragment newInstance(String lessonId) {

        LessonExamFragment fragment = new LessonExamFragment();
        Bundle args = new Bundle();
        args.putString("lessonId", lessonId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set in onViewCreated; setUserVisibleHint may run before the view exists, when refresh would
     * find no binding or presenter.
     */
    private boolean initialized = false;

    private void refresh() {
        if (!guideShown) {
            guideShown = true;
            // The guide is pointed at the exam button and shown under the key
            // "lessonexamfragment".
            new GuideHelper(this)
                    .setSteps(new LessonGoToExamGuide(binding.gotoExamButton))
                    .setCallback(new GuideHelper.GuideCallback() {
                        @Override
                        public void onGuideShow() {
                        }

                        @Override
                        public void onGuideDismiss() {
                            // Dismissing the guide is the only place here that posts
                            // ExamFinishedEvent.
                            EventBus.getDefault().post(new ExamFinishedEvent());
                        }

                        @Override
                        public void onStepChanged(int step) {

                        }
                    }).show("lessonexamfragment");
        }

        LessonCountRequest lessonCountRequest = new LessonCountRequest();
        lessonCountRequest.lessonId = lessonId;
        presenter.getExamLesson(lessonCountRequest, new HandleErrorObserver<ApiResponse<CountResponse>>() {
            @Override
            public void onSuccess(ApiResponse<CountResponse> response) {
                CountResponse countResponse = response.getData();
                // A response with null data keeps the previous count and button state.
                if (countResponse != null) {
                    examCount = countResponse.count;
                    updateButton();
                }
            }
        });
    }

    private void updateButton() {
        // A positive count shows the active style; zero or a negative count shows the grey "no
        // questions" style.
        if (examCount > 0) {
            binding.gotoExamButton.setText("前去做题");
            binding.gotoExamButton.setBackgroundResource(R.drawable.bg_r4_appbase_roundrect);
        } else {
            binding.gotoExamButton.setText("暂无题库");
            binding.gotoExamButton.setBackgroundResource(R.drawable.bg_r4_dbdbdb_roundrect);
        }
    }

    @Override
    public void onViewClick(View v) {
        // Clicks do nothing while the count is 0. title is null if setTitle was never called.
        if (examCount > 0) {
            Intent intent = new Intent(context, LessonExamInfoActivity.class);
            intent.putExtra("id", lessonId);
            intent.putExtra("title", title);
            startActivity(intent);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLessonLiveExamBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The visibility hint defaults to true, so outside a pager this refreshes on every resume;
        // inside a pager only the visible page does.
        if (getUserVisibleHint()) {
            refresh();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lessonId = getArguments().getString("lessonId");
        initialized = true;
        presenter = new LessonPresenter(context);
        // examCount is still 0 here, so the button starts in the empty state until refresh gets a
        // count.
        updateButton();
        setClickListeners(binding.gotoExamButton);
    }

    public void setTitle(String title) {
        this.title = title;
        // A null or empty title falls back to the default exam title.
        if (TextUtils.isEmpty(title)) {
            this.title = "课程题库";
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onViewCreated, a hint change is ignored, and onResume does the first refresh
        // instead.
        if (!initialized) return;
        if (isVisibleToUser) {
            refresh();
        }
    }
}
