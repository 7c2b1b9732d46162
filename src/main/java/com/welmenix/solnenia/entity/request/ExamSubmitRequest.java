/*
 * Submits an exam attempt: rid goes in directly, and the answer list is turned into a JSON string
 * by GsonUtil under the key submit_answer.
 */
package com.welmenix.solnenia.entity.request;

import com.solnenia.commonutil.GsonUtil;

import java.util.ArrayList;

public class ExamSubmitRequest extends MapParamsRequest {
    public int rid;
    public ArrayList<SubmitAnswer> submit_answer;

    @Override
    protected void putParams() {
        params.put("rid", rid);
        params.put("submit_answer", GsonUtil.toJsonStr(submit_answer));
    }


    /**
     * A per-question answer with its type, id, choices, image reference and float score.
     */
    public static class SubmitAnswer {
        public int type;
        public int id;
        public ArrayList<Object> user_choice;//就是如果没有选项（主观题）这里就是空数组
        public String image;
        public float score;
    }
}
