/*
 * Fragment for the answer card: one ConExerciseAnswerView per exercise group from the
 * DataProvider, plus a submit button. The provider must be set before onViewCreated, because the
 * groups and button visibility are read only there. A submit click posts a ToggleHolder on the
 * default EventBus. refresh redraws the existing grids instead of rebuilding them.
 */
package com.welmenix.solnenia.exercise.view.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welmenix.solnenia.databinding.FragmentAnswerCardBinding;
import com.welmenix.solnenia.exercise.module.Exercise;
import com.welmenix.solnenia.exercise.view.answercard.ConExerciseAnswerView;

import java.util.ArrayList;

import app.exercise.state.ToggleHolder;

import org.greenrobot.eventbus.EventBus;

public class AnswerCardView extends Fragment {

    FragmentAnswerCardBinding binding;
    AnswerCardView.DataProvider provider;

    /**
     * Static because it uses no fragment state. Each click posts a new ToggleHolder.
     */
    private static void onSubmitClick(View view) {
        EventBus.getDefault().post(new ToggleHolder());
    }

    /**
     * Adds nothing when there is no provider or the groups are null or empty. Otherwise each group
     * gets its own answer view, appended in list order.
     */
    private void initData() {
        if (provider==null) return;
        ArrayList<Exercise> groups = provider.getGroups();
        if (groups == null || groups.isEmpty()) return;
        for (int i = 0; i < groups.size(); i++) {
            ConExerciseAnswerView answerView = new ConExerciseAnswerView(getContext());
            binding.answerCardItem.addView(answerView);
            answerView.setData(groups.get(i));
        }
    }

    public void setProvider(AnswerCardView.DataProvider provider) {
        this.provider = provider;
    }

    /**
     * The binding is not attached here, and the fragment framework attaches the returned root.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAnswerCardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.submitButton.setOnClickListener(AnswerCardView::onSubmitClick);
        // Without a provider, the button keeps the visibility given in the layout.
        if (provider != null) {
            binding.submitButton.setVisibility(provider.isCardButtonVisible() ? View.VISIBLE : View.GONE);
        }
        initData();
    }

    public interface DataProvider {

        boolean isCardButtonVisible();

        ArrayList<Exercise> getGroups();
    }

    /**
     * Needs the view to exist, since binding is set only in onCreateView.
     */
    public void refresh() {
        for (int i = 0; i < binding.answerCardItem.getChildCount(); i++) {
            View child = binding.answerCardItem.getChildAt(i);
            if (child instanceof ConExerciseAnswerView) {
                ((ConExerciseAnswerView) child).refreshChildren();
            }
        }
    }

}
