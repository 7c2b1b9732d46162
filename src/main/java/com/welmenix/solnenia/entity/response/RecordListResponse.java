/*
 * Holds the pass mark and a list of records; RecordItem is Serializable too, so the whole response
 * can pass through Java serialization.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RecordListResponse implements Serializable {
    @SerializedName("pass")
    public float pass;
    @SerializedName("list")
    public ArrayList<RecordItem> list;

    public RecordListResponse() {
        // The empty list survives when the JSON has no list key.
        list = new ArrayList<>();
    }

    public class RecordItem implements Serializable {
        @SerializedName("record_id")
        public int recordId;
        @SerializedName("start_time")
        public long startTime;
        @SerializedName("score")
        public float score;
        @SerializedName("used_time")
        public int usedTime;
    }
}
