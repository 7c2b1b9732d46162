/*
 * Shows a lesson's exercise progress as an expandable list and reloads it when the fragment
 * becomes visible. onViewCreated calls setupViews, which reads the lesson id from the arguments,
 * binds a MyTestListExpandableListAdapter and creates the TestPresenter. refresh then asks the
 * presenter for the list and hands its groups to the adapter. The initialized flag records that
 * setupViews has run, so setUserVisibleHint does nothing before that point. onResume refreshes
 * only while the user-visible hint is set.
 */
package com.welmenix.solnenia.ui.fragment.lesson;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.welmenix.solnenia.databinding.FragmentMyTestListNewBinding;
import com.welmenix.solnenia.entity.request.LessonRequest;
import com.welmenix.solnenia.entity.response.ProgressSummary;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.TestPresenter;
import com.welmenix.solnenia.ui.adapter.test.MyTestListExpandableListAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;

public class MyTestListFragment extends BaseFragment {

    FragmentMyTestListNewBinding binding;
    private MyTestListExpandableListAdapter adapter;
    TestPresenter presenter;
    private String lessonId;
    /**
     * Stays false until setupViews runs. setUserVisibleHint checks it because presenter and
     * adapter are still null before then.
     */
    private boolean initialized = false;


    private void setupViews(){
        initialized = true;
        lessonId = getArguments().getString("lessonId");
        adapter = new MyTestListExpandableListAdapter(getContext());
        binding.expandableList.setAdapter(adapter);
        presenter = new TestPresenter(getContext());
        adapter.setTestId(lessonId);
    }



    public static MyTestListFragment newInstance(String lessonId){
        MyTestListFragment fragment = new MyTestListFragment();
        Bundle b = new Bundle();
        b.putString("lessonId",lessonId);
        fragment.setArguments(b);
        return fragment;
    }





    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyTestListNewBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a page whose hint is visible reloads on resume. A hidden page waits for
        // setUserVisibleHint(true) instead.
        if(this.getUserVisibleHint()){
            refresh();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    /**
     * Each call builds a new LessonRequest from the current lessonId. Only onSuccess is overridden
     * here, so nothing in this class reacts to a failed request.
     */
    public void refresh(){
        LessonRequest request = new LessonRequest();
        request.lessonId = this.lessonId;
        presenter.getCenterExerciseList(request, new HandleErrorObserver<ApiResponse<ProgressSummary>>() {
            @Override
            public void onSuccess(ApiResponse<ProgressSummary> response) {
                ProgressSummary summary = response.getData();
                // A null summary or a null list leaves the groups already shown unchanged.
                if(summary != null && summary.list != null){
                    adapter.setGroups(summary.list);
                    if(adapter.getGroupCount() > 0){
                        // 默认展开第一项
                        binding.expandableList.expandGroup(0);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Calls that arrive before onViewCreated return here. The first load then comes from
        // onResume.
        if(!initialized){
            return;
        }
        if(isVisibleToUser){
            refresh();
        }
    }
}
