/*
 * Wraps one string read from JSON key "res" behind a getter and setter.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

public class ResponseText {

    @SerializedName("res")
    private String resText;

    public String getResText() {
        return resText;
    }

    public void setResText(String resText) {
        this.resText = resText;
    }

}
