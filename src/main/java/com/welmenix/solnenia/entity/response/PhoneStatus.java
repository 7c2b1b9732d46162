/*
 * An int status and a phone string read from JSON; the same shape as PhoneVerify.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

public class PhoneStatus {
    @SerializedName("status")
    public int status;
    @SerializedName("phone")
    public String phone;
}
