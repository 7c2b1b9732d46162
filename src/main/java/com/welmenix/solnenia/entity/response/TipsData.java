/*
 * Five int flags or counts from one reply, such as hasmsg and todayhassigned.
 */
package com.welmenix.solnenia.entity.response;

public class TipsData {
    public int todayhaslive;

    public int hasmsg;
    public int todayhassigned;
    public int record_marquee;
    public int live_marquee;
}
