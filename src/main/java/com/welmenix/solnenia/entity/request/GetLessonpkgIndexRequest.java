/*
 * Requests one page of lesson packages: type_id, page and app_recommend go in as given, plus a
 * fixed pagesize of 12.
 */
package com.welmenix.solnenia.entity.request;

public class GetLessonpkgIndexRequest extends MapParamsRequest {
    public int type_id;//分类id，0：全部）
    public int page;
    public int app_recommend;//1：首页推荐 0：全部
    @Override
    protected void putParams() {
        params.put("type_id",type_id);
        params.put("page",page);
        params.put("app_recommend",app_recommend);
        params.put("pagesize",12);
    }
}
