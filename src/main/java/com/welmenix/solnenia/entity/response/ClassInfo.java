/*
 * A class entry parsed from JSON that can sit in a multi-type adapter list next to other item
 * types.
 */
package com.welmenix.solnenia.entity.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClassInfo implements Serializable, MultiItemEntity {

    /**
     * Must differ from every other item type shown in the same list, such as
     * SummaryItem.TYPE_SUMMARY, which is 2.
     */
    public final static int TYPE_CLASS = 1;

    @SerializedName("class_id")
    public String class_id;

    @SerializedName("title")
    public String title;

    @SerializedName("photo")
    public String photo;

    /**
     * start_time and end_time stay raw strings; nothing here parses them.
     */
    @SerializedName("start_time")
    public String start_time;

    @SerializedName("end_time")
    public String end_time;
    @SerializedName("qq")
    public String qq;

    @SerializedName("weixin")
    public String weixin;

    @SerializedName("head_teacher")
    public String head_teacher;

    @SerializedName("classQQ")
    public String classQQ;

    @SerializedName("tel")
    public String tel;

    @SerializedName("bg")
    public String bg;

    @SerializedName("ctype")
    public String ctype;

    /**
     * Returns the same constant for every instance, so the adapter picks one layout for all
     * ClassInfo rows.
     */
    @Override
    public int getItemType() {
        return TYPE_CLASS;
    }
}
