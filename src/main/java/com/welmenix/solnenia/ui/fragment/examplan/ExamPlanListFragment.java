/*
 * Shows one exam plan's lessons in a RecyclerView. newInstance puts only the plan id into the
 * arguments. onViewCreated builds the list around an empty adapter, then turns that id into a
 * request and passes it to the presenter. The presenter answers through onGetExamPlanList, which
 * swaps in the returned lessons. The fragment must be made through newInstance: without the
 * arguments bundle, onViewCreated cannot read plan_id.
 */
package com.welmenix.solnenia.ui.fragment.examplan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.examplan.GetExamPlanListContract;
import com.welmenix.solnenia.entity.request.GetExamPlanListRequest;
import com.welmenix.solnenia.entity.response.ExamPlanIndexData;
import com.welmenix.solnenia.entity.response.ExamPlanListData;
import com.welmenix.solnenia.presenter.examplan.GetExamPlanListPresenter;
import com.welmenix.solnenia.ui.adapter.examplan.ExamPlanListAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * One tab of 我的考试计划: the lessons and tests of one exam plan with their study state, pass
 * state and score (v2/kw/lessons).
 */
public class ExamPlanListFragment extends BaseFragment implements GetExamPlanListContract.View {

    private ExamPlanListAdapter adapter;
    private GetExamPlanListContract.Presenter presenter;

    /**
     * Only plan.id goes into the bundle, so plan must not be null, and a later change to the plan
     * object does not reach the fragment.
     */
    public static ExamPlanListFragment newInstance(ExamPlanIndexData.ExamPlanData plan) {
        ExamPlanListFragment fragment = new ExamPlanListFragment();
        Bundle args = new Bundle();
        args.putInt("plan_id", plan.id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam_plan_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = view.findViewById(R.id.rv_exam_plan_list);
        adapter = new ExamPlanListAdapter(new ArrayList<>());
        // The empty layout is attached within the list's parent and stands in while the adapter
        // holds no rows.
        adapter.setEmptyView(R.layout.view_empty, (ViewGroup) list.getParent());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        presenter = new GetExamPlanListPresenter(this, getContext());
        GetExamPlanListRequest request = new GetExamPlanListRequest();
        request.plan_id = getArguments().getInt("plan_id");
        // Registered with the base fragment before the presenter sends it.
        addRequest(request);
        presenter.getExamPlanList(request);
    }

    @Override
    public void onGetExamPlanList(ExamPlanListData data) {
        // An answer that arrives after the activity is gone, or that has no lessons list, is
        // dropped and the current rows stay. An empty but present list still replaces them.
        if (isActivityInvalid() || data == null || data.lessons == null) return;
        adapter.setNewData(data.lessons);
    }
}
