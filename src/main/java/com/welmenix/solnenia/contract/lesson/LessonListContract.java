/*
 * Lets a presenter fetch a video list with no arguments, while the view supplies the
 * VideoListRequest and an int type and receives the List<Video> through getVideList.
 */
package com.welmenix.solnenia.contract.lesson;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.VideoListRequest;
import com.welmenix.solnenia.entity.response.Video;

import java.util.List;

public interface LessonListContract {
    interface Presenter {
        void getList();
    }

    interface View extends BaseView{

        VideoListRequest getVideoListRequest();

        int getType();

        void getVideList(List<Video> videoList);
    }
}
