package com.welmenix.solnenia.entity.response;

/**
 * One entry of the user's collection list; the collected item itself is in info.
 */
public class MyCollectListData {
    private MyCollectInfoBean info;

    public MyCollectInfoBean getInfo() {
        return info;
    }
}
