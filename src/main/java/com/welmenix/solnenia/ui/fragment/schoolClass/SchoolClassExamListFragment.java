/*
 * Lists a class's exams in the base fragment's list. createAdapter builds an exam adapter that
 * carries the overtime flag. When the base class calls onClassInfoLoaded, the whole exam list for
 * classInfo.class_id is fetched and replaces the adapter's data. There is no paging, so a pull-up
 * fetches the full list again.
 */
package com.welmenix.solnenia.ui.fragment.schoolClass;

import android.os.Bundle;

import com.welmenix.solnenia.entity.request.ClassRequest;
import com.welmenix.solnenia.entity.response.ExamResult;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.ui.adapter.schoolClass.SchoolClassExamListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.model.UserInfo;

import java.util.ArrayList;

/**
 * 班级考试
 */
public class SchoolClassExamListFragment extends BaseSchoolClassFragment {
    SchoolClassExamListAdapter adapter;

    private void onLoadMore() {
        loadData(); // 没有分页操作
    }

    /**
     * 班级考试
     */
    public static SchoolClassExamListFragment newInstance(Bundle args) {
        SchoolClassExamListFragment fragment = new SchoolClassExamListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        adapter = new SchoolClassExamListAdapter(new ArrayList<>());
        // overtime is already set here, because the base initView reads the arguments before it
        // calls createAdapter.
        adapter.classEnded = overtime;
        adapter.setOnLoadMoreListener(() -> onLoadMore());
        return adapter;
    }

    @Override
    protected void onClassInfoLoaded(UserInfo userInfo) {
        ClassRequest request = new ClassRequest();
        request.classId = classInfo.class_id;
        presenter.getClassExamList(request, new HandleErrorObserver<ApiResponse<ArrayList<ExamResult>>>() {
            @Override
            public void onSuccess(ApiResponse<ArrayList<ExamResult>> response) {
                ArrayList<ExamResult> examResults = response.getData();
                BaseQuickAdapter adapter = SchoolClassExamListFragment.this.adapter;
                // A null list leaves the current rows in place. Errors get only
                // HandleErrorObserver's default handling.
                if (adapter != null && examResults != null) {
                    adapter.setNewData(examResults);
                }
            }
        });
    }
}
