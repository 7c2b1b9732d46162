/*
 * Holds one int status read from JSON, 0 when absent.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

public class StatusCheck {
    @SerializedName("status")
    public int status;
}
