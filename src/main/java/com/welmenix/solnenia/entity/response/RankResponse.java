/*
 * Holds the pass mark and a ranking list of RankItem entries.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 考试排名返回参数
 */
public class RankResponse {
    @SerializedName("pass")
    public float pass;//及格分
    @SerializedName("list")
    public ArrayList<RankItem> list;

    public RankResponse() {
        // Starting with an empty list means a reply without a list key leaves list empty rather
        // than null, since Gson keeps what the no-arg constructor set.
        list = new ArrayList<>();
    }

    public class RankItem {
        @SerializedName("used_time")
        public int usedTime;//考试用时
        @SerializedName("score")
        public float score;//考试得分
        @SerializedName("uid")
        public int uid;//用户id
        @SerializedName("uname")
        public String uname;//用户名
    }
}
