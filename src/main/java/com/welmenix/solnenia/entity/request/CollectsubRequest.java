package com.welmenix.solnenia.entity.request;

public class CollectsubRequest extends MapParamsRequest {
    //点击收藏请求参数
    public static final String LESSON = "1";// 课程
    public static final String INFO = "2";// 资讯
    public static final String ZHI_BO = "3";// 直播
    public static final String TIE_ZI = "4";// 帖子
    public String lid;
    //lid	课程（资讯、直播、课程）id
    public String type_id;
    //type_id	类型（1、课程  2、资讯  3、直播 4、帖子）

    @Override
    protected void putParams() {
        // type_id should be one of the constants above: LESSON, INFO, ZHI_BO or TIE_ZI.
        params.put("lid", lid);
        params.put("type_id", type_id);
    }
}
