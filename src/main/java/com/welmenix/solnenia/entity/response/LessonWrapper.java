/*
 * Pairs an id under key "id" with a nested LessonInfo under "info"; the wrapper id and the info's
 * own id come from different JSON levels.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

public class LessonWrapper {

    @SerializedName("info")
    private LessonInfo info;
    @SerializedName("id")
    private String itemId;

    public String getItemId() {
        return itemId;
    }


    public LessonInfo getInfo() {
        return info;
    }
    public void setInfo(LessonInfo info) {
        this.info = info;
    }
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
