/*
 * Chapter record with id, name and list of Video entries as public fields.
 */
package com.welmenix.solnenia.entity.response;

import java.util.ArrayList;

/**
 * 视频章节列表
 */

public class VideoChapterData {

    public int vcid;
    public String vcname;
    public ArrayList<Video> vcvideo;


}
