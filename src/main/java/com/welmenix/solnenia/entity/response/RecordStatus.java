/*
 * A record id from key "rid" and an int status, both 0 when absent.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

public class RecordStatus {
    @SerializedName("rid")
    public int recordId;
    @SerializedName("status")
    public int status;
}
