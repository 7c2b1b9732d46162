/*
 * One question with its options, answers and the user's choice, as parsed from JSON.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionItem implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("vid")
    public int vid;
    @SerializedName("title")
    public String title;
    /**
     * Untyped list: under Gson's default settings numbers arrive as Double, so an answer sent as 1
     * is read back as 1.0.
     */
    @SerializedName("answer")
    public ArrayList<Object> answer;
    @SerializedName("content")
    public String content;
    /**
     * status, qNum and score are boxed, so they are null when absent, unlike the int fields, which
     * default to 0.
     */
    @SerializedName("status")
    public Integer status;
    @SerializedName("type")
    public int type;
    @SerializedName("option")
    public ArrayList<String> option;
    @SerializedName("user_choice")
    public ArrayList<Object> user_choice;
    @SerializedName("qNum")
    public Integer qNum;
    @SerializedName("score")
    public Float score;
    @SerializedName("photo")
    public String photo;
    @SerializedName("image")
    public String image;
    @SerializedName("collect_status")
    public int collect_status;
    @SerializedName("ctype_title")
    public String ctype_title;
    @SerializedName("error_id")
    public int error_id;

    /**
     * Overwrites every field of this instance by plain assignment, so the lists answer, option and
     * user_choice end up shared with other, not duplicated. A null other throws
     * NullPointerException. Any new field must be added here too, or copies keep their old value.
     */
    public void copyFrom(QuestionItem other) {
        this.id = other.id;
        this.vid = other.vid;
        this.title = other.title;
        this.answer = other.answer;
        this.content = other.content;
        this.status = other.status;
        this.type = other.type;
        this.option = other.option;
        this.user_choice = other.user_choice;
        this.qNum = other.qNum;
        this.score = other.score;
        this.photo = other.photo;
        this.image = other.image;
        this.collect_status = other.collect_status;
        this.ctype_title = other.ctype_title;
        this.error_id = other.error_id;
    }
}
