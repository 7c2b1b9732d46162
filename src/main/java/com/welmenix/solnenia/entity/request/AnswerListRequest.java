/*
 * Collects answer items and sends them as a single JSON string under the items parameter. Each
 * item's id, answer and images are written under the names in its SerializedName annotations.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;
import com.google.gson.annotations.SerializedName;
import com.solnenia.commonutil.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class AnswerListRequest extends ParamsBuilder {

    /**
     * Starts empty rather than null, so addParams always has a list to serialize.
     */
    public ArrayList<AnswerItem> answers = new ArrayList<>();

    @Override
    protected void addParams() {
        params.put("items", JsonUtils.toJson(this.answers));
    }

    public static class AnswerItem implements Serializable{
        @SerializedName("id") public int id;
        @SerializedName("answer") public String answer;
        @SerializedName("images") public ArrayList<String> images;
    }
}
