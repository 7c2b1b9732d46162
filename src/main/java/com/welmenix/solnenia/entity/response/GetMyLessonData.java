/*
 * A page of the user's lessons as LessonInfo, with counts, page, total_page and limit for paging.
 */
package com.welmenix.solnenia.entity.response;

import java.util.ArrayList;

public class GetMyLessonData {

    /**
     * counts : 6
     * page : 1
     * total_page : 2
     * limit : 4
     * lessons : [{"title":"仙妮蓝花露","video_title":"视频标题","slid":"5432","cid":"123","photo":"访问路径","price":88,"is_living":1,"live_time":"2020-01-03 20：00：00","study_rate":88,"model":1},{"title":"仙妮蓝花露","video_title":"视频标题","slid":"0018","cid":"0018","photo":"访问路径","price":88,"is_living":1,"live_time":"2020-01-03 20：00：00","study_rate":88,"model":1},{"title":"仙妮蓝花露","video_title":"视频标题","slid":"0018","cid":"0018","photo":"访问路径","price":88,"is_living":1,"live_time":"2020-01-03 20：00：00","study_rate":88,"model":1},{"title":"仙妮蓝花露","video_title":"视频标题","slid":"0018","cid":"0018","photo":"访问路径","price":88,"is_living":1,"live_time":"2020-01-03 20：00：00","study_rate":88,"model":1}]
     */

    public int counts;
    public int page;
    /**
     * In the sample, 6 lessons at a limit of 4 give total_page 2, the ceiling of 6 / 4.
     */
    public int total_page;
    public int limit;
    /**
     * The sample's page 1 carries 4 lessons, equal to limit, which leaves 6 minus 4, i.e. 2, for
     * the second page.
     */
    public ArrayList<LessonInfo> lessons;

}
