/*
 * Holds one int read from key "overtime_count", 0 when absent.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

public class OvertimeCount {
    @SerializedName("overtime_count")
    public int overtimeCount;
}
