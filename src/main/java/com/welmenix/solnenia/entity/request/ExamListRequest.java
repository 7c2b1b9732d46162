/*
 * Sends type, page and search_text; type and page are put as int values rather than strings.
 */
package com.welmenix.solnenia.entity.request;

public class ExamListRequest extends MapParamsRequest {

    //0讲师考试 1历年真题 2专项练习 3模拟考试 4个人考试成绩展示
    public int type;

    //页面
    public int page;

    //试卷名称
    public String search_text;



    @Override
    protected void putParams() {
        params.put("type", type);
        params.put("page", page);
        params.put("search_text", search_text);
    }
}
