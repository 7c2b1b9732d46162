/*
 * Sends an optional date range as the two longs datebegin and dateend.
 */
package com.welmenix.solnenia.entity.request;

/**
 * @Description:根据时间获取直播课程列表
 */
public class GetLiveByTimeRequest extends MapParamsRequest {

    public Long startDate;
    public Long endDate;

    @Override
    protected void putParams() {
        // The dates go out together or not at all; if either is null, neither key is added.
        if (startDate != null && endDate != null) {
            params.put("datebegin", startDate);
            params.put("dateend", endDate);
        }
    }
}
