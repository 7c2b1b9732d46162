package com.welmenix.solnenia.contract.studycentre;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.LessonListRequest;
import com.welmenix.solnenia.entity.response.LiveDetailResponse;

import java.util.List;

/**
 * The study centre's lesson page: my recorded lessons still being studied, a page at a time.
 */
public interface LessonContract {
    interface LessonView extends BaseView {
        void onLessonsLoaded(List<LiveDetailResponse> lessons);
    }

    interface LessonPresenter {
        void loadLessons(LessonListRequest request);
    }
}
