package com.welmenix.solnenia.entity.response;

/**
 * A collected item: id is the collection entry's item id (used to remove it), proid the lesson it
 * points to; aname, click and pinglun are a note's author, views and comment count.
 */
public class MyCollectInfoBean {
    private String id;
    private String proid;
    private String photo;
    private String title;
    private String aname;
    private String click;
    private String pinglun;

    public String getId() {
        return id;
    }

    public String getProid() {
        return proid;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTitle() {
        return title;
    }

    public String getAname() {
        return aname;
    }

    public String getClick() {
        return click;
    }

    public String getPinglun() {
        return pinglun;
    }
}
