/*
 * Lesson list tab built on the shared paged list: it supplies a lesson adapter, sends the current
 * page through a lesson presenter, and passes the loaded lessons back to showLessons, which
 * decides whether to append or replace.
 */
package com.welmenix.solnenia.ui.fragment.studycentre;

import com.welmenix.solnenia.contract.studycentre.LessonContract.LessonPresenter;
import com.welmenix.solnenia.contract.studycentre.LessonContract.LessonView;
import com.welmenix.solnenia.entity.request.LessonListRequest;
import com.welmenix.solnenia.entity.response.LiveDetailResponse;
import com.welmenix.solnenia.presenter.studycentre.LessonPresenterImpl;
import com.welmenix.solnenia.ui.adapter.studycentre.StudyCentreLessonAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StudyCentreLessonFragment extends BaseStudyCentreLessonInfoFragment implements LessonView {
    public static StudyCentreLessonFragment newInstance() {
        return new StudyCentreLessonFragment();
    }

    @Override
    protected BaseQuickAdapter<LiveDetailResponse, BaseViewHolder> createAdapter() {
        return new StudyCentreLessonAdapter(new ArrayList<>());
    }

    private LessonPresenter presenter;

    @Override
    protected void loadData() {
        super.loadData();
        if (presenter == null) {
            // The presenter is created on the first load and reused afterwards.
            presenter = new LessonPresenterImpl(this, context);
        }
        LessonListRequest req = new LessonListRequest();
        // This request carries the page as text, e.g. page 2 becomes "2".
        req.page = page + "";
        addRequest(req);
        presenter.loadLessons(req);
    }

    @Override
    public void onLessonsLoaded(List<LiveDetailResponse> lessons) {
        // A null list reaches showLessons, which rolls the page back.
        showLessons(lessons);
    }
}
