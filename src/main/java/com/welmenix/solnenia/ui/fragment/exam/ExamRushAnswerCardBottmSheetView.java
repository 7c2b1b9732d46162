/*
 * Bottom sheet dialog that shows an answer card with one ConExerciseAnswerView per exercise. The
 * list comes from setAnswerList, is turned into views when the view is created, and is refreshed
 * at once. Submit posts a SubmitEvent on the default EventBus and closes the sheet; close only
 * dismisses it. setAnswerList has to be called before the view is created, because the list is
 * read once in onViewCreated.
 */
package com.welmenix.solnenia.ui.fragment.exam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.FragmentExamRushAnswerCardBinding;
import com.welmenix.solnenia.exercise.module.Exercise;
import com.welmenix.solnenia.exercise.view.answercard.ConExerciseAnswerView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import event.SubmitEvent;

import org.greenrobot.eventbus.EventBus;

public class ExamRushAnswerCardBottmSheetView extends BottomSheetDialogFragment {

    /**
     * Held only in this field, not in arguments, so a sheet rebuilt by the system starts with null
     * and shows no items.
     */
    ArrayList<Exercise> answerList;
    FragmentExamRushAnswerCardBinding binding;

    private void onSubmitClick(View view) {
        //点击交卷
        //发送事件
        EventBus.getDefault().post(new SubmitEvent());
        // The event is posted before dismissing, so subscribers hear of the submit even though the
        // sheet closes.
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void initData() {
        if (answerList != null && !answerList.isEmpty()) {
            for (int i = 0; i < answerList.size(); i++) {
                // Each view is attached to the container before setData gets its exercise; a null
                // or empty list adds nothing.
                ConExerciseAnswerView answerView = new ConExerciseAnswerView(getContext());
                binding.conAnswerCardItem.addView(answerView);
                answerView.setData(answerList.get(i));
            }
        }
    }

    private void refresh() {
        // Asks each answer view to update its children and skips any other child of the container.
        for (int i = 0; i < binding.conAnswerCardItem.getChildCount(); i++) {
            View item = binding.conAnswerCardItem.getChildAt(i);
            if (item instanceof ConExerciseAnswerView) {
                ((ConExerciseAnswerView) item).refreshChildren();
            }
        }
    }

    public void setAnswerList(ArrayList<Exercise> answerList) {
        this.answerList = answerList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, combined with the BottomSheetDialog theme.
        setStyle(0, R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; the bottom sheet dialog hosts the root view.
        binding = FragmentExamRushAnswerCardBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.submit.setOnClickListener(this::onSubmitClick);
        binding.close.setOnClickListener(this::onCloseClick);
        // Close stays visible in the sheet, while the embedded ExamRushAnswerCardView hides it.
        binding.close.setVisibility(View.VISIBLE);

        initData();
        // Runs right after the items are added, so they show their state as soon as the sheet
        // opens.
        refresh();
    }


}
