/*
 * A video chapter: its id, its name and the list of VideoInfo entries under "vcvideo", which is
 * null when absent.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VideoChapter {

    @SerializedName("vcid")
    public int videoChapterId;
    @SerializedName("vcname")
    public String videoChapterName;
    @SerializedName("vcvideo")
    public ArrayList<VideoInfo> videos;
}
