/*
 * Submits a finished answer set: vid, eid and lid go in as they are, and dataList is turned into a
 * JSON string by GsonUtil under the key submit_answer.
 */
package com.welmenix.solnenia.entity.request;

import com.solnenia.commonutil.GsonUtil;

import java.util.ArrayList;

public class AnswerFinishRequest extends MapParamsRequest {
    public int vid;
    public int eid;
    public String lid;
    public ArrayList<SubmitData> dataList;

    @Override
    protected void putParams() {
        params.put("vid", vid);
        params.put("eid", eid);
        params.put("lid", lid);
        params.put("submit_answer", GsonUtil.toJsonStr(dataList));
    }

    /**
     * One submitted answer, with user_choice holding arbitrary choice values.
     */
    public static class SubmitData {
        public int type;
        public int choice_id;
        public ArrayList<Object> user_choice;
    }
}
