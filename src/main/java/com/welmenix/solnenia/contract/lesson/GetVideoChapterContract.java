/*
 * A presenter takes a GetVideoChapterRequest, and the view, built on BaseView, receives an
 * ArrayList of VideoChapterData through its one success callback.
 */
package com.welmenix.solnenia.contract.lesson;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.GetVideoChapterRequest;
import com.welmenix.solnenia.entity.response.VideoChapterData;

import java.util.ArrayList;

public interface GetVideoChapterContract {

    interface Presenter {
        void getVideoChapter(GetVideoChapterRequest request);
    }

    interface View extends BaseView {
        void getVideoChapterSuccess(ArrayList<VideoChapterData> data);
    }
}
