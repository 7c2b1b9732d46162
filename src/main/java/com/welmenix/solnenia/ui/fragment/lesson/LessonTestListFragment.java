/*
 * Shows the test list for one lesson. The lesson id comes in through fragment arguments set by
 * setData. Once the view exists, init reads the id, gives it to the list adapter and builds the
 * presenter. refresh then asks the presenter for that lesson's exercises, and the results come
 * back through onGetExerciseListSuccess into the adapter. setData must run before the view is
 * created, because init reads the arguments bundle without a null check; until init has run,
 * refresh and setIsBuy do nothing.
 */
package com.welmenix.solnenia.ui.fragment.lesson;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.test.GetExercuseListContract;
import com.welmenix.solnenia.entity.request.GetExerciseListRequest;
import com.welmenix.solnenia.entity.response.LessonTestData;
import com.welmenix.solnenia.presenter.test.GetExercuseListPresenter;
import com.welmenix.solnenia.ui.adapter.lesson.LessonTestListAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;

import java.util.List;

/**
 * Describe 课程测试列表
 */

public class LessonTestListFragment extends BaseFragment implements GetExercuseListContract.View {
    @BindView(R.id.list_test_item)
    ListView listTestItem;
    private GetExercuseListContract.Presenter getExercuseListPresenter;
    private LessonTestListAdapter lessonTestListAdapter;
    private String lessonId;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_test_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Stores the id under the key "lessonId", the same key init reads back.
     */
    public void setData(String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString("lessonId", courseId);
        setArguments(bundle);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        Bundle bundle = getArguments();
        lessonId = bundle.getString("lessonId");

        lessonTestListAdapter = new LessonTestListAdapter(getContext());
        listTestItem.setAdapter(lessonTestListAdapter);

        // The presenter is created here, after the adapter, so refresh stays a no-op until both
        // the view and the adapter exist.
        getExercuseListPresenter = new GetExercuseListPresenter(this, getContext());
        lessonTestListAdapter.setLessonId(lessonId);
    }

    public void refresh() {
        if (getExercuseListPresenter != null) {
            GetExerciseListRequest getExerciseListRequest = new GetExerciseListRequest();
            getExerciseListRequest.lid = lessonId;
            getExercuseListPresenter.getExerciseList(getExerciseListRequest);
        }
    }

    public void setIsBuy(Boolean TF) {
        if (lessonTestListAdapter != null) {
            lessonTestListAdapter.setIsBuy(TF);
        }
    }

    @Override
    public void onGetExerciseListSuccess(List<LessonTestData> listData) {
        // A null or empty result leaves the adapter's current list as it is.
        if (listData == null || listData.isEmpty()) {

        } else {
            lessonTestListAdapter.setList(listData);
            lessonTestListAdapter.notifyDataSetChanged();
        }
    }
}
