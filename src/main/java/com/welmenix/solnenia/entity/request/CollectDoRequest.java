/*
 * Sends a question id and a status flag, with the id field going out under the key ques_id.
 */
package com.welmenix.solnenia.entity.request;

public class CollectDoRequest extends MapParamsRequest {
    public int id;
    public int status;//	status=0 取消，status=1 收藏
    @Override
    protected void putParams() {
        params.put("ques_id", id);
        params.put("status", status);
    }
}
