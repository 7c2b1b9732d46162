/*
 * Live list tab built on the shared paged list: it supplies a live adapter, requests the current
 * page through a live presenter, and hands the results to showLessons for appending or replacing.
 */
package com.welmenix.solnenia.ui.fragment.studycentre;

import com.welmenix.solnenia.contract.studycentre.LiveContract.LivePresenter;
import com.welmenix.solnenia.contract.studycentre.LiveContract.LiveView;
import com.welmenix.solnenia.entity.request.PageNumRequest;
import com.welmenix.solnenia.entity.response.LiveDetailResponse;
import com.welmenix.solnenia.presenter.studycentre.LivePresenterImpl;
import com.welmenix.solnenia.ui.adapter.studycentre.StudyCentreLiveAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StudyCentreLiveFragment extends BaseStudyCentreLessonInfoFragment implements LiveView {

    public static StudyCentreLiveFragment newInstance() {
        return new StudyCentreLiveFragment();
    }

    @Override
    protected BaseQuickAdapter<LiveDetailResponse, BaseViewHolder> createAdapter() {
        return new StudyCentreLiveAdapter(new ArrayList<>());
    }

    private LivePresenter presenter;

    @Override
    protected void loadData() {
        super.loadData();
        if (presenter == null) {
            // Created lazily on the first load, then reused for later pages and refreshes.
            presenter = new LivePresenterImpl(this, context);
        }
        PageNumRequest req = new PageNumRequest();
        addRequest(req);
        // The page goes in as a number, unlike the text page of the lesson request.
        req.page = page;
        presenter.loadLives(req);
    }

    @Override
    public void onLivesLoaded(List<LiveDetailResponse> lessons) {
        // Delivers the live results to the shared list logic in the base class.
        showLessons(lessons);
    }
}
