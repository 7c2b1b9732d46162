/*
 * Lists a class's homework in the base fragment's list. createAdapter keeps the adapter it builds.
 * When the base class calls onClassInfoLoaded, the homework for classInfo.class_id is fetched and
 * replaces the adapter's data in one step, without paging.
 */
package com.welmenix.solnenia.ui.fragment.schoolClass;

import android.os.Bundle;

import com.welmenix.solnenia.entity.request.ClassUserRequest;
import com.welmenix.solnenia.entity.response.HomeworkResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.ui.adapter.schoolClass.SchoolClassHomeworkListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.model.UserInfo;

import java.util.ArrayList;

/**
 * 班级作业表
 */
public class SchoolClassHomeworkListFragment extends BaseSchoolClassFragment {

    private SchoolClassHomeworkListAdapter adapter;

    /**
     * 班级作业表
     */
    public static SchoolClassHomeworkListFragment newInstance(Bundle args) {
        SchoolClassHomeworkListFragment fragment = new SchoolClassHomeworkListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // Kept in a field so the request callback can fill it; the base class only receives it for
        // setup.
        adapter = new SchoolClassHomeworkListAdapter(new ArrayList<>());
        return adapter;
    }

    @Override
    protected void onClassInfoLoaded(UserInfo userInfo) {
        ClassUserRequest request = new ClassUserRequest();
        request.classId = classInfo.class_id;
        presenter.getHomeworkList(request, new HandleErrorObserver<ApiResponse<ArrayList<HomeworkResponse>>>() {
            @Override
            public void onSuccess(ApiResponse<ArrayList<HomeworkResponse>> response) {
                ArrayList<HomeworkResponse> homeworkResponses = response.getData();
                // A null list leaves the current rows in place. Errors get only
                // HandleErrorObserver's default handling.
                if (adapter != null && homeworkResponses != null) {
                    adapter.setNewData(homeworkResponses);
                }
            }
        });
    }
}
