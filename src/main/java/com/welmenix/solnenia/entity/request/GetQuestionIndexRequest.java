/*
 * Pages through questions filtered by reply_type, twelve per page via the pagesize key.
 */
package com.welmenix.solnenia.entity.request;

public class GetQuestionIndexRequest extends MapParamsRequest {
    public int reply_type;
    public int page;

    @Override
    protected void putParams() {
        params.put("page",page);
        params.put("pagesize",12);
        params.put("reply_type",reply_type);
    }
}
