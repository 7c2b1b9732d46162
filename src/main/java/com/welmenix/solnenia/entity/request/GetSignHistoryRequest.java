/*
 * Asks for the sign history of one month; only month is put into params.
 */
package com.welmenix.solnenia.entity.request;

public class GetSignHistoryRequest extends MapParamsRequest {

    public int curYear;
    public int curMonth;
    public long month;

    @Override
    protected void putParams() {
        params.put("month",month);
    }
}
