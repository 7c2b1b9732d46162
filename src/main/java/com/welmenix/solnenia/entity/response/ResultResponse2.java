/*
 * Holds one boolean from key "result", false when absent.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResultResponse2 implements Serializable {

    @SerializedName("result")
    public boolean result;

}
