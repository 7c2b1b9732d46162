/*
 * Sends id, content and pictures under their own names; the strings are put without any empty
 * check.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class FeedbackRequest2 extends ParamsBuilder {
    public int id;
    public String content, pictures;

    @Override
    protected void addParams() {
        params.put("id", id);
        params.put("content", content);
        params.put("pictures", pictures);
    }
}
