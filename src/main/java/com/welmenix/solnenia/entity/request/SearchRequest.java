/*
 * Builds a paged search: ctype and kw are added only when StringUtils2 does not call them empty.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;
import com.solnenia.commonutil.StringUtils2;

public class SearchRequest extends ParamsBuilder {
    public String ctype, kw;
    public int page;

    @Override
    protected void addParams() {
        if (!StringUtils2.isEmpty(ctype))
            params.put("ctype", ctype);
        if (!StringUtils2.isEmpty(kw))
            params.put("kw", kw);
        // page goes as an int but limit as the string "12".
        params.put("page", page);
        params.put("limit", "12");
    }
}
