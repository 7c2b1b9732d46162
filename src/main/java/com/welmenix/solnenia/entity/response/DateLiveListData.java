package com.welmenix.solnenia.entity.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The sample's islive key has no field here, so it is not kept on this object.
 */
public class DateLiveListData implements Serializable {

//    0: {livedate: "2020-04-16", islive: 1,…}
//    islive: 1
//    livedate: "2020-04-16"
//    livelist: [{lid: "1790",…},…]
//    0: {lid: "1790",…}
//    end: 1588237200
//    photo: "Upload/file/lesson/2020042623284288347.png"
//    start: 1588230000
//    summary: "０分会计核算梳理下"
//    tid: "10"
//    title: "０分会计 核算基础 梳理 提升 干货满满  会计一月一个月就够了"// 标题
//    type: 1

    public String livedate;
    public ArrayList<LessonInfo> livelist;// 直播列表
}
