/*
 * Gson model of one course entry, with private string fields behind plain getters and setters.
 * Every field, including id, cid and price, is a String, so numeric JSON values arrive as text and
 * must be parsed before any arithmetic.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

public class CourseItem {

    /**
     * The annotations sit on the private fields, so Gson reads and writes these fields directly by
     * reflection and never goes through the accessors below.
     */
    @SerializedName("photo")
    private String photo;
    @SerializedName("price")
    private String price;
    @SerializedName("title")
    private String title;
    @SerializedName("id")
    private String id;
    @SerializedName("teacher")
    private String teacher;
    @SerializedName("cid")
    private String cid;

    public String getCid() {
        return cid;
    }

    public String getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getTitle() {
        return title;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
