package com.welmenix.solnenia.contract.studycentre;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.PageNumRequest;
import com.welmenix.solnenia.entity.response.LiveDetailResponse;

import java.util.List;

/**
 * The study centre's live page: my live lessons, a page at a time.
 */
public interface LiveContract {
    interface LiveView extends BaseView {
        void onLivesLoaded(List<LiveDetailResponse> lessons);
    }

    interface LivePresenter {
        void loadLives(PageNumRequest request);
    }
}
