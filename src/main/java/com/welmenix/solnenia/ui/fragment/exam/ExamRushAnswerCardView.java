/*
 * Embedded version of the answer card, using the same layout as the bottom sheet. It adds one
 * ConExerciseAnswerView per exercise, hides the close button and stretches submit across the row.
 * Submit only posts a SubmitEvent on the default EventBus, and the host reacts to it. refresh is
 * public so the host can update the answer states later; binding must already be set, so call it
 * only after onCreateView.
 */
package com.welmenix.solnenia.ui.fragment.exam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welmenix.solnenia.databinding.FragmentExamRushAnswerCardBinding;
import com.welmenix.solnenia.exercise.module.Exercise;
import com.welmenix.solnenia.exercise.view.answercard.ConExerciseAnswerView;

import java.util.ArrayList;

import event.SubmitEvent;

import org.greenrobot.eventbus.EventBus;

public class ExamRushAnswerCardView extends Fragment {


    /**
     * Must be set through setAnswerList before onViewCreated; it is read once there.
     */
    ArrayList<Exercise> answerList;
    FragmentExamRushAnswerCardBinding binding;

    /**
     * Static because it uses no instance state, which lets it be passed as a method reference.
     */
    private static void onSubmitClick(View view) {
        //点击交卷
        //发送事件
        EventBus.getDefault().post(new SubmitEvent());
    }

    private void initData() {
        if (answerList != null && !answerList.isEmpty()) {
            for (int i = 0; i < answerList.size(); i++) {
                ConExerciseAnswerView answerView = new ConExerciseAnswerView(getContext());
                binding.conAnswerCardItem.addView(answerView);
                answerView.setData(answerList.get(i));
            }
        }
    }

    public void setAnswerList(ArrayList<Exercise> answerList) {
        this.answerList = answerList;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentExamRushAnswerCardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.submit.setOnClickListener(ExamRushAnswerCardView::onSubmitClick);
        // GONE frees the close button's space, and the weight set below hands that space to
        // submit.
        binding.close.setVisibility(View.GONE);

        // The cast requires submit's parent to be a LinearLayout. Weight 1 with width 0 makes
        // submit fill the row's free width.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.submit.getLayoutParams();
        params.weight = 1;
        params.width = 0;

        // Setting the params again applies the changed width and weight.
        binding.submit.setLayoutParams(params);

        initData();
    }

    /**
     * Same update as in the bottom sheet; called before onCreateView, binding would still be null.
     */
    public void refresh() {
        for (int i = 0; i < binding.conAnswerCardItem.getChildCount(); i++) {
            View item = binding.conAnswerCardItem.getChildAt(i);
            if (item instanceof ConExerciseAnswerView) {
                ((ConExerciseAnswerView) item).refreshChildren();
            }
        }
    }
}
